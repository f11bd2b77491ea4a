/*
 * Binds the material_folder_item layout, whose ConstraintLayout root is kept twice, as the root
 * and as clItem, alongside seven looked-up views. inflate builds the tree from that layout and
 * hands its root to bind. bind casts the root first, then searches for each view by ID in a fixed
 * order, throwing on the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MaterialFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root directly instead of searching for it by
   * ID.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts a view of any type under the IDs v_mask, v_mask_2 and
   * v_mask_disable.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final View vMask2;

  @NonNull
  public final View vMaskDisable;

  private MaterialFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull RoundedImageView riv, @NonNull TextView tvTitle, @NonNull View vMask,
      @NonNull View vMask2, @NonNull View vMaskDisable) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.riv = riv;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
    this.vMask2 = vMask2;
    this.vMaskDisable = vMaskDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every ID is present; no break can happen before id is first
      // assigned at iv_delete.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_mask_2;
      View vMask2 = rootView.findViewById(id);
      if (vMask2 == null) {
        break missingId;
      }

      id = R.id.v_mask_disable;
      View vMaskDisable = rootView.findViewById(id);
      if (vMaskDisable == null) {
        break missingId;
      }

      // Both casts of rootView yield the same object, so getRoot and clItem return one view.
      return new MaterialFolderItemBinding((ConstraintLayout) rootView, clItem, ivDelete, ivEdit,
          riv, tvTitle, vMask, vMask2, vMaskDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if v_mask_2 is missing, the five earlier lookups succeed, id holds R.id.v_mask_2,
    // and the message carries that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
