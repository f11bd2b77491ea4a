/*
 * Inflates the video_and_photo layout and binds four views under a RelativeLayout root: two
 * ImageViews, a JCameraView from a camera library and the RelativeLayout rlGuideline. inflate
 * hands the tree to bind, which looks up the four ids in order and throws, naming the first one
 * missing. A returned instance therefore never has a null field.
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

public final class VideoAndPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleWhite;

  @NonNull
  public final ImageView ivSpirit;

  /**
   * Found by the jcameraview id, which VideoAndPhotoForIdCardBinding also reads; the view must be
   * a JCameraView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JCameraView jcameraview;

  @NonNull
  public final RelativeLayout rlGuideline;

  private VideoAndPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircleWhite, @NonNull ImageView ivSpirit,
      @NonNull JCameraView jcameraview, @NonNull RelativeLayout rlGuideline) {
    this.rootView = rootView;
    this.ivCircleWhite = ivCircleWhite;
    this.ivSpirit = ivSpirit;
    this.jcameraview = jcameraview;
    this.rlGuideline = rlGuideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for it;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_and_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAndPhotoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.iv_circle_white;
      ImageView ivCircleWhite = rootView.findViewById(id);
      if (ivCircleWhite == null) {
        break missingId;
      }

      id = R.id.iv_spirit;
      ImageView ivSpirit = rootView.findViewById(id);
      if (ivSpirit == null) {
        break missingId;
      }

      id = R.id.jcameraview;
      JCameraView jcameraview = rootView.findViewById(id);
      if (jcameraview == null) {
        break missingId;
      }

      id = R.id.rl_guideline;
      RelativeLayout rlGuideline = rootView.findViewById(id);
      if (rlGuideline == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children were found; a root of
      // another class throws ClassCastException here.
      return new VideoAndPhotoBinding((RelativeLayout) rootView, ivCircleWhite, ivSpirit,
          jcameraview, rlGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
