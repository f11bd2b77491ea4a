/*
 * Wraps the v2_add_group_footer layout so callers reach its root ConstraintLayout, image and text
 * through typed fields. Both inflate overloads build the view tree and hand it to bind. Callers
 * that already hold an inflated view can call bind directly, and it casts the root and finds the
 * two children.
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

public final class V2AddGroupFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field, so clAdd and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  private V2AddGroupFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ImageView ivAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AddGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AddGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; parent is passed only so
    // the inflater can build layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.v2_add_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AddGroupFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    ConstraintLayout clAdd = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new V2AddGroupFooterBinding((ConstraintLayout) rootView, clAdd, ivAdd, tvAdd);
    }
    // Reached only through a break, with id holding the last ID assigned; if both iv_add and
    // tv_add are absent, the message names iv_add alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
