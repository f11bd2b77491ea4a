/*
 * Binds the widget_input_4 layout's LinearLayout top view and its six required children. Either
 * inflate overload inflates without attaching, optionally adds the result to the parent, and hands
 * it to bind. bind resolves the children by id in a fixed order and throws at the first absent
 * one, so every public field of an instance is non-null.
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

public final class WidgetInput4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private WidgetInput4Binding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv, @NonNull RelativeLayout rlItem, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInput4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated one that bind casts, not the
    // parent; attaching happens afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_input_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInput4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Last lookup; bind builds the instance only when tv_2 is also found, so an absent tv_2 is
      // reported even though the five earlier views were found.
      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new WidgetInput4Binding((LinearLayout) rootView, edt, iv, rlItem, tv, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
