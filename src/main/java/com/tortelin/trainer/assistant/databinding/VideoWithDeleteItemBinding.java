/*
 * Gives typed access to the video_with_delete_item layout: a ConstraintLayout root plus four child
 * views located by ID. Both inflate overloads go through bind. bind does every lookup once and
 * either returns a complete binding or throws, so no field is left null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#video_with_delete_item} layout
 * file.
 */
public final class VideoWithDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llRecordVideo;

  private VideoWithDeleteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull LinearLayout llRecordVideo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.llRecordVideo = llRecordVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWithDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container, so the caller must add it somewhere for it to
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWithDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_with_delete_item, parent, false);
    // addView is called on parent, so passing true with a null parent throws instead of returning
    // a binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWithDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target. Any failed lookup jumps past the return to the error code below,
    // and id still holds the ID that failed.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_record_video;
      LinearLayout llRecordVideo = rootView.findViewById(id);
      if (llRecordVideo == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass. A root that is not a ConstraintLayout then
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new VideoWithDeleteItemBinding((ConstraintLayout) rootView, iv, ivDelete, ivPlay,
          llRecordVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
