/*
 * Binds the views of the v2_training_result_image_item layout. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up four child views by ID and wraps them, together
 * with the RelativeLayout root, in a new instance. The private constructor is only reached from
 * bind, so each public field refers to a view that was found under the root.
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

public final class V2TrainingResultImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView rivPhoto;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private V2TrainingResultImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull RoundedImageView rivPhoto) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.rivPhoto = rivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachToRoot is false. When attachToParent
    // is true, parent must be non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_training_result_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast when building the instance throws
   * ClassCastException.
   */
  @NonNull
  public static V2TrainingResultImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rivPhoto;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      // The cast runs after the four lookups, so a missing child is reported first.
      return new V2TrainingResultImageItemBinding((RelativeLayout) rootView, ivAdd, ivDelete,
          ivPlay, rivPhoto);
    }
    // If ivAdd, ivDelete and ivPlay are found but rivPhoto is not, id still equals R.id.rivPhoto
    // here, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
