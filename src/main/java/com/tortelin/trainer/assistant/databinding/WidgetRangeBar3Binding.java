/*
 * Gives typed access to the widget_range_bar_3 layout: a LinearLayout root, one
 * PercentProgressView and seven TextViews. Both inflate overloads inflate the layout and pass the
 * result to bind, which can also be called on a view inflated elsewhere. bind checks the ids in a
 * fixed order and throws on the first one that is absent, so a returned binding never holds a null
 * view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PercentProgressView;

public final class WidgetRangeBar3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentProgressView ppvBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvRbvVal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  /**
   * Only bind calls this, and it passes views that have already been checked for null.
   */
  private WidgetRangeBar3Binding(@NonNull LinearLayout rootView,
      @NonNull PercentProgressView ppvBar, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvRbvVal, @NonNull TextView tvTitle,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2) {
    this.rootView = rootView;
    this.ppvBar = ppvBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvRbvVal = tvRbvVal;
    this.tvTitle = tvTitle;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBar3Binding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching, so the root's layout_
    // attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root rather than parent, and the root is what bind needs. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_range_bar_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBar3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants, and the first null ends the block, so
      // later ids are not checked. For example, if tv_desc_3 and tv_val_2 are both absent, only
      // tv_desc_3 is named.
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

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      return new WidgetRangeBar3Binding((LinearLayout) rootView, ppvBar, tvDesc1, tvDesc2, tvDesc3,
          tvRbvVal, tvTitle, tvVal1, tvVal2);
    }
    // The message carries the full resource name, for example one ending in :id/tv_desc_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
