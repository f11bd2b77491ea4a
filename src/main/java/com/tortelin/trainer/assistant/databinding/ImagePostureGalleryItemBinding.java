/*
 * Binds the image_posture_gallery_item layout: a RelativeLayout root holding an ImageView and a
 * v_select view. bind checks iv and then v_select, and throws naming the first absent id before it
 * builds the binding.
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

public final class ImagePostureGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * This field is typed as plain View, so whatever widget the layout uses for v_select passes the
   * lookup without a class check.
   */
  @NonNull
  public final View vSelect;

  private ImagePostureGalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.iv = iv;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePostureGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePostureGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when attachment is asked for, addView below
    // does it, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.image_posture_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePostureGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException
      // even though both lookups succeeded.
      return new ImagePostureGalleryItemBinding((RelativeLayout) rootView, iv, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
