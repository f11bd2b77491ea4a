/*
 * Wraps the view tree inflated from the draw_index layout, giving typed, non-null handles to a
 * FreeDrawView, twelve ImageViews and one TextView under a RelativeLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only after all fourteen are found, so every
 * instance has all its fields set.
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
import com.rm.freedrawview.FreeDrawView;

public final class DrawIndexBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, whose return type is already narrowed
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to the view object inside the
   * inflated tree, so changes made through it show on screen.
   */
  @NonNull
  public final FreeDrawView fdv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivStroke1;

  @NonNull
  public final ImageView ivStroke2;

  @NonNull
  public final ImageView ivStroke3;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final ImageView ivYellow;

  @NonNull
  public final TextView tvSave;

  private DrawIndexBinding(@NonNull RelativeLayout rootView, @NonNull FreeDrawView fdv,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlack, @NonNull ImageView ivBlue,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGreen, @NonNull ImageView ivRed,
      @NonNull ImageView ivRedo, @NonNull ImageView ivStroke1, @NonNull ImageView ivStroke2,
      @NonNull ImageView ivStroke3, @NonNull ImageView ivUndo, @NonNull ImageView ivYellow,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.fdv = fdv;
    this.ivBack = ivBack;
    this.ivBlack = ivBlack;
    this.ivBlue = ivBlue;
    this.ivDelete = ivDelete;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.ivRedo = ivRedo;
    this.ivStroke1 = ivStroke1;
    this.ivStroke2 = ivStroke2;
    this.ivStroke3 = ivStroke3;
    this.ivUndo = ivUndo;
    this.ivYellow = ivYellow;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and comes back
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. A
    // given parent then only supplies layout params, and attaching is done by hand below so that
    // bind receives the right view.
    View root = inflater.inflate(R.layout.draw_index, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first absent one ends the search. If iv_back
      // and tv_save are both missing, only iv_back is reported.
      id = R.id.fdv;
      FreeDrawView fdv = rootView.findViewById(id);
      if (fdv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = rootView.findViewById(id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = rootView.findViewById(id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = rootView.findViewById(id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_stroke_1;
      ImageView ivStroke1 = rootView.findViewById(id);
      if (ivStroke1 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_2;
      ImageView ivStroke2 = rootView.findViewById(id);
      if (ivStroke2 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_3;
      ImageView ivStroke3 = rootView.findViewById(id);
      if (ivStroke3 == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.iv_yellow;
      ImageView ivYellow = rootView.findViewById(id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when every
      // child was found.
      return new DrawIndexBinding((RelativeLayout) rootView, fdv, ivBack, ivBlack, ivBlue, ivDelete,
          ivGreen, ivRed, ivRedo, ivStroke1, ivStroke2, ivStroke3, ivUndo, ivYellow, tvSave);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a "package:type/entry" name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
