/*
 * Binds the poster_train_bg_item layout, whose root is a RelativeLayout, to a RoundedImageView,
 * two ImageViews and the root again as rl. bind checks three descendants in order and then builds
 * the final holder; inflate only creates the tree first, optionally adding it to a parent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class PosterTrainBgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the RoundedImageView from the roundedimageview library, so the view with ID iv in
   * this layout must be of that class or the lookup's cast fails.
   */
  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RelativeLayout rl;

  private PosterTrainBgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView iv, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterTrainBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterTrainBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a true value with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.poster_train_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterTrainBgItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      // rl needs no lookup and cannot be missing: it is the root cast to RelativeLayout, so rl and
      // getRoot() return the same object.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new PosterTrainBgItemBinding((RelativeLayout) rootView, iv, ivDelete, ivPreview, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
