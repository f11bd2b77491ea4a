/*
 * Binds the image_posture_compare_item layout: a RelativeLayout root with two ImageViews, iv and
 * iv_check_status. inflate creates the tree and defers to bind, which checks both ids in that
 * order and constructs the binding only when neither is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ImagePostureCompareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheckStatus;

  private ImagePostureCompareItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCheckStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheckStatus = ivCheckStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at construction, which neither inflate nor bind ever replaces.
    return rootView;
  }

  @NonNull
  public static ImagePostureCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePostureCompareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding the root to parent happens below
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.image_posture_compare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePostureCompareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // If iv was found but this view is absent, the exception names iv_check_status, because id
      // was just reassigned.
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      return new ImagePostureCompareItemBinding((RelativeLayout) rootView, iv, ivCheckStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
