/*
 * Inflates the video_and_photo_for_id_card layout and binds an ImageView and a JCameraView under a
 * RelativeLayout root. inflate passes the tree to bind, which checks iv_mask and then jcameraview
 * and throws, naming the first one not found.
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
import com.cjt2325.cameralibrary.JCameraView;

public final class VideoAndPhotoForIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final JCameraView jcameraview;

  private VideoAndPhotoForIdCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMask, @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAndPhotoForIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAndPhotoForIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for it;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_and_photo_for_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAndPhotoForIdCardBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // With iv_mask missing, the block is left before jcameraview is looked up, so the message
    // names iv_mask even if both are absent.
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.jcameraview;
      JCameraView jcameraview = rootView.findViewById(id);
      if (jcameraview == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another class throws
      // ClassCastException only after both children were found.
      return new VideoAndPhotoForIdCardBinding((RelativeLayout) rootView, ivMask, jcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
