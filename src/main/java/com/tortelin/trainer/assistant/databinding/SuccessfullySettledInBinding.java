/*
 * Holds typed references to the fourteen views of the successfully_settled_in layout under a
 * ConstraintLayout root: five ImageViews, a LinearLayout, a CustomToolBar, three TextViews and
 * four plain Views. inflate creates the layout and passes its root to bind. bind looks up each id
 * in a fixed order and builds the instance only when every lookup succeeds. If one fails, it
 * throws a NullPointerException carrying the resource name of that id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class SuccessfullySettledInBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is found by id inside this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout ll;

  /**
   * findViewById returns its result as the declared type, so the view with id toolbar must be a
   * CustomToolBar or a subclass. Any other class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final View vBlueCircle1;

  @NonNull
  public final View vBlueCircle2;

  @NonNull
  public final View vBlueCircle3;

  @NonNull
  public final View vLine;

  /**
   * Takes the fourteen views in the order bind finds them. It is private, so only bind can call
   * it, once its checks have passed.
   */
  private SuccessfullySettledInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull LinearLayout ll, @NonNull CustomToolBar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvGuide,
      @NonNull View vBlueCircle1, @NonNull View vBlueCircle2, @NonNull View vBlueCircle3,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ll = ll;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGuide = tvGuide;
    this.vBlueCircle1 = vBlueCircle1;
    this.vBlueCircle2 = vBlueCircle2;
    this.vBlueCircle3 = vBlueCircle3;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfullySettledInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfullySettledInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but the false argument keeps the inflater from adding
    // the view. The addView below does that only on request, and attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.successfully_settled_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfullySettledInBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both iv_2 and
      // tv_guide are absent, the error names iv_2, because it is checked first and the block is
      // left at once.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.v_blue_circle_1;
      View vBlueCircle1 = rootView.findViewById(id);
      if (vBlueCircle1 == null) {
        break missingId;
      }

      id = R.id.v_blue_circle_2;
      View vBlueCircle2 = rootView.findViewById(id);
      if (vBlueCircle2 == null) {
        break missingId;
      }

      id = R.id.v_blue_circle_3;
      View vBlueCircle3 = rootView.findViewById(id);
      if (vBlueCircle3 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes only after all fourteen lookups succeed. A root of the wrong type
      // therefore shows up as a ClassCastException, not as the missing-view error.
      return new SuccessfullySettledInBinding((ConstraintLayout) rootView, iv, iv1, iv2, iv3, iv4,
          ll, toolbar, tv1, tv2, tvGuide, vBlueCircle1, vBlueCircle2, vBlueCircle3, vLine);
    }
    // getResourceName turns the int id left by the failed lookup into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
