/*
 * Wraps the image_detail_fragment layout so callers reach its five child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands the
 * root to bind. bind looks up each child by id in a fixed order and constructs the object only
 * once all five are found. The first id that cannot be found is turned into its resource name and
 * reported in a NullPointerException, so a layout edit that drops or renames a view fails here
 * rather than at a later use.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.GuideLineView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class ImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuideLineView glv;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final SubsamplingScaleImageView ssiv;

  private ImageDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull GuideLineView glv,
      @NonNull PhotoView image, @NonNull ImageView ivPlay, @NonNull RingProgressBar progressBar,
      @NonNull SubsamplingScaleImageView ssiv) {
    this.rootView = rootView;
    this.glv = glv;
    this.image = image;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.ssiv = ssiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is left
    // to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was just tried, which is the
    // id the message below names.
    missingId: {
      id = R.id.glv;
      GuideLineView glv = rootView.findViewById(id);
      if (glv == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ssiv;
      SubsamplingScaleImageView ssiv = rootView.findViewById(id);
      if (ssiv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all five lookups succeeded.
      return new ImageDetailFragmentBinding((FrameLayout) rootView, glv, image, ivPlay,
          progressBar, ssiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
