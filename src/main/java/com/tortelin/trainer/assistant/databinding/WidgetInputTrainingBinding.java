/*
 * Binds the widget_input_training layout: an EditText, an ImageView, a RelativeLayout, two
 * TextViews and two plain Views, all under a LinearLayout root. Either inflate overload creates
 * the root and hands it to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent, so a returned binding always has every field filled.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetInputTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Typed as plain View, so any view class with the v_bg id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Also a plain View; only the id matters for this lookup, not the widget class.
   */
  @NonNull
  public final View vLine;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private WidgetInputTrainingBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlItem, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull View vBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivArrow = ivArrow;
    this.rlItem = rlItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the return value is the layout root itself; parent, if given,
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.widget_input_training, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputTrainingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run edt, iv_arrow, rl_item, tv_1, tv_2, v_bg, v_line. For example, if v_bg and
    // v_line are both absent, the break leaves id at v_bg and only that id is reported.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails even though all children were
      // found.
      return new WidgetInputTrainingBinding((LinearLayout) rootView, edt, ivArrow, rlItem, tv1,
          tv2, vBg, vLine);
    }
    // Reached only through a break, when id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
