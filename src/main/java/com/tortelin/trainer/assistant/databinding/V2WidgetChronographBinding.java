/*
 * Inflates the v2_widget_chronograph layout and binds eight views under its ConstraintLayout root:
 * a CircleProgressView from an outside library, an ImageView, two TextViews and four plain Views.
 * inflate passes the tree to bind, which looks the ids up in a fixed order and throws, naming the
 * first one not found; otherwise every reference is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.king.view.circleprogressview.CircleProgressView;

public final class V2WidgetChronographBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view with id cpv to be a CircleProgressView; a view of another class throws
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public final CircleProgressView cpv;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTarget;

  /**
   * Typed as plain View, so any view class carrying v_bottom passes bind; the same holds for
   * vLeft, vRight and vTop.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTop;

  private V2WidgetChronographBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpv, @NonNull ImageView ivTime, @NonNull TextView tvCenter,
      @NonNull TextView tvTarget, @NonNull View vBottom, @NonNull View vLeft,
      @NonNull View vRight, @NonNull View vTop) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.ivTime = ivTime;
    this.tvCenter = tvCenter;
    this.tvTarget = tvTarget;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2WidgetChronographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2WidgetChronographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters for that parent;
    // with attachToParent true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_widget_chronograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2WidgetChronographBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // Checks cpv, iv_time, tv_center and tv_target, then the four v_ ids. For example, with
    // iv_time missing the block is left with id at R.id.iv_time and the other six are never looked
    // up.
    missingId: {
      id = R.id.cpv;
      CircleProgressView cpv = rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only after all eight children were found.
      return new V2WidgetChronographBinding((ConstraintLayout) rootView, cpv, ivTime, tvCenter,
          tvTarget, vBottom, vLeft, vRight, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
