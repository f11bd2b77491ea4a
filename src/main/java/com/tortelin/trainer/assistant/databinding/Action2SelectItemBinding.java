/*
 * Binds the views of the action2_select_item layout: two images, an edit container and three text
 * views under a RelativeLayout root. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up six child views by id in a fixed order and throws, naming the first
 * absent one. Otherwise it hands them to the private constructor, which only stores them. rlItem
 * is the root itself, so it and getRoot() are the same object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Instances exist only through bind, since the constructor is private. Each holds its view
 * references for as long as the binding is kept.
 */
public final class Action2SelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAddHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private Action2SelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAddHint, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.llEdit = llEdit;
    this.rlItem = rlItem;
    this.tvAddHint = tvAddHint;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The inflater
   * itself is always told not to attach, so bind gets the RelativeLayout root.
   */
  @NonNull
  public static Action2SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action2_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2SelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report exactly which view
      // was missing. tv_add_hint is checked between ll_edit and tv_name, so it wins over both when
      // several are absent.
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

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // rlItem needs no lookup or null check: it is the root cast to RelativeLayout, which throws
      // a ClassCastException if the layout root is another type.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_add_hint;
      TextView tvAddHint = rootView.findViewById(id);
      if (tvAddHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new Action2SelectItemBinding((RelativeLayout) rootView, iv, ivDelete, llEdit, rlItem,
          tvAddHint, tvName, tvTag);
    }
    // Reached only through a break. getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
