/*
 * Binds the two text views of the space_breadcrumb_item layout to final fields so callers reach
 * them without repeated lookups; the layout's root is a LinearLayout. Each inflate overload ends
 * in bind. bind checks both ids in a fixed order and builds the instance through the private
 * constructor.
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

public final class SpaceBreadcrumbItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after it has confirmed both children exist, so these fields are
   * never null.
   */
  private SpaceBreadcrumbItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDivider,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDivider = tvDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the parent shape the root's layout params.
    // bind then receives the layout's own root rather than the parent. Because attaching is done
    // by hand, attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.space_breadcrumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBreadcrumbItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_divider;
      TextView tvDivider = (TextView) rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new SpaceBreadcrumbItemBinding((LinearLayout) rootView, tvDivider, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
