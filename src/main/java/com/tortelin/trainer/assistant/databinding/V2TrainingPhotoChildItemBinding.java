/*
 * Binds the v2_training_photo_child_item layout, whose root is a SquareRelativeLayout holding a
 * RoundedImageView and two ImageViews. inflate creates the tree and delegates to bind, which
 * checks the three IDs and constructs the binding only if all of them exist.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.SquareRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * {@link ViewBinding} 表示XML文件里R.layout.v2_training_photo_child_item
 */
public final class V2TrainingPhotoChildItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlay;

  private V2TrainingPhotoChildItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundedImageView iv, @NonNull ImageView ivCheck, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingPhotoChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingPhotoChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this item's root rather than parent. Attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_training_photo_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingPhotoChildItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    // Checks run on iv, iv_check and iv_play in that order. With iv_check absent, id holds
    // R.id.iv_check when the block breaks, and that name goes into the exception.
    missingId: {
      id = R.id.iv;
      // The result is cast to RoundedImageView, so a plain ImageView declared under this ID would
      // throw ClassCastException rather than break out of the block.
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root cast requires the layout to use SquareRelativeLayout as its root tag.
      return new V2TrainingPhotoChildItemBinding((SquareRelativeLayout) rootView, iv, ivCheck,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
