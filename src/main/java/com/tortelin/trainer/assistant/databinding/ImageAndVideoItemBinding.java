/*
 * Binds the image_and_video_item layout: a RelativeLayout root with an image view, a play image
 * view and a download container. bind looks up iv, iv_play and rl_download, uses the root itself
 * as rl, and throws naming the first missing ID.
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

public final class ImageAndVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Same object as the root returned by getRoot; it is taken from the root, not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDownload;

  private ImageAndVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlDownload) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.rl = rl;
    this.rlDownload = rlDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAndVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAndVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout parameters come from parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.image_and_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAndVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so it can never trigger the missing-ID path; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_download;
      RelativeLayout rlDownload = rootView.findViewById(id);
      if (rlDownload == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as rl.
      return new ImageAndVideoItemBinding((RelativeLayout) rootView, iv, ivPlay, rl, rlDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
