/*
 * Wraps the widget_range_bar_2 layout in one object that holds its LinearLayout root and eight
 * child views as typed, non-null fields. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated view to bind directly. bind looks up each child by
 * id and stops at the first one it cannot find, so any instance it returns has every field set.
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

public final class WidgetRangeBar2Binding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout there, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final PercentProgressView ppvBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvRbvVal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal1;

  /**
   * The constructor is private, so instances come only from bind, after all eight lookups have
   * succeeded.
   */
  private WidgetRangeBar2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull PercentProgressView ppvBar, @NonNull TextView tvDesc, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvRbvVal, @NonNull TextView tvTitle,
      @NonNull TextView tvVal1) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.ppvBar = ppvBar;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvRbvVal = tvRbvVal;
    this.tvTitle = tvTitle;
    this.tvVal1 = tvVal1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches by hand below, while passing
    // parent still lets the root get layout params from it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_range_bar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBar2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ppv_bar;
      PercentProgressView ppvBar = rootView.findViewById(id);
      if (ppvBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      id = R.id.tv_rbv_val;
      TextView tvRbvVal = rootView.findViewById(id);
      if (tvRbvVal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetRangeBar2Binding((LinearLayout) rootView, ivHint, ppvBar, tvDesc, tvDesc1,
          tvDesc2, tvRbvVal, tvTitle, tvVal1);
    }
    // This point is reached only through a break, so id holds the first missing view's id, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
