/*
 * Bundles the LinearLayout root of the widget_range_bar_4 layout with fifteen of its child views
 * (two ImageViews, a nested LinearLayout, one PercentProgressView and eleven TextViews) as
 * non-null final fields. There is one way to build it: an inflate overload inflates the layout and
 * calls bind, or a caller calls bind on a view it already has. bind resolves every id before the
 * constructor runs, so a partly filled instance cannot exist. A missing view instead ends bind
 * with a NullPointerException that names the id.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PercentProgressView;

public final class WidgetRangeBar4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentWeight;

  @NonNull
  public final ImageView ivTarget;

  /**
   * This LinearLayout is found by id inside the tree and is a separate field from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llVal;

  @NonNull
  public final PercentProgressView ppvBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  /**
   * The constructor is private, and bind is its only caller, after all fifteen lookups have
   * succeeded.
   */
  private WidgetRangeBar4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentWeight, @NonNull ImageView ivTarget,
      @NonNull LinearLayout llVal, @NonNull PercentProgressView ppvBar, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
      @NonNull TextView tvDesc5, @NonNull TextView tvTitle, @NonNull TextView tvVal,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2, @NonNull TextView tvVal3,
      @NonNull TextView tvVal4) {
    this.rootView = rootView;
    this.ivCurrentWeight = ivCurrentWeight;
    this.ivTarget = ivTarget;
    this.llVal = llVal;
    this.ppvBar = ppvBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvVal4 = tvVal4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBar4Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout_ attributes are dropped and the
    // returned root is not attached; the caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while
    // inflate still returns the inflated root rather than parent, which bind requires. Attachment
    // is then done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_range_bar_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBar4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The fifteen lookups run in a fixed order within rootView's own tree. The first one that
    // returns null breaks out, and the ids after it are never tried.
    missingId: {
      id = R.id.iv_current_weight;
      ImageView ivCurrentWeight = rootView.findViewById(id);
      if (ivCurrentWeight == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = rootView.findViewById(id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.ll_val;
      // findViewById takes its type from the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of being reported as missing.
      LinearLayout llVal = rootView.findViewById(id);
      if (llVal == null) {
        break missingId;
      }

      id = R.id.ppv_bar;
      PercentProgressView ppvBar = rootView.findViewById(id);
      if (ppvBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_5;
      TextView tvDesc5 = rootView.findViewById(id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val_3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      id = R.id.tv_val_4;
      TextView tvVal4 = rootView.findViewById(id);
      if (tvVal4 == null) {
        break missingId;
      }

      // This point is reached only when all fifteen views were found. A root that is not a
      // LinearLayout throws ClassCastException here rather than the NullPointerException below.
      return new WidgetRangeBar4Binding((LinearLayout) rootView, ivCurrentWeight, ivTarget, llVal,
          ppvBar, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvTitle, tvVal, tvVal1, tvVal2,
          tvVal3, tvVal4);
    }
    // id still holds the failed lookup's id, and getResourceName gives its package:type/entry
    // form, for example one ending in id/tv_val_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
