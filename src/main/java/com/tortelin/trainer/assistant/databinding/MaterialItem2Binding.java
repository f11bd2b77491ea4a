/*
 * Inflates the material_item_2 layout and keeps final references to its root and eight views
 * inside it, so callers reach them through fields instead of id lookups. Both inflate overloads
 * build the tree with the LayoutInflater and pass the root to bind. bind can also be called on a
 * tree inflated elsewhere. bind builds the binding only when every id is found, so a returned
 * instance holds no null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.SquareRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MaterialItem2Binding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the inflated root to SquareRelativeLayout, so the layout's
   * top element must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind after all eight lookups succeeded; the arguments are
   * stored without further checks.
   */
  private MaterialItem2Binding(@NonNull SquareRelativeLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlItem,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivPlay = ivPlay;
    this.rlBottom = rlBottom;
    this.rlItem = rlItem;
    this.tv = tv;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from the XML, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root rather than parent, which
    // bind needs for its cast; parent still supplies layout params. Attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.material_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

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

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new MaterialItem2Binding((SquareRelativeLayout) rootView, iv, ivCheck, ivDelete,
          ivEdit, ivPlay, rlBottom, rlItem, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
