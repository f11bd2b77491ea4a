/*
 * Binds the action_set_tag_item layout: a RelativeLayout root with an ImageView of id
 * iv_check_status and a TextView of id tv. Both inflate overloads end in bind. bind looks up the
 * two children in that order and returns a binding holding them. If a lookup fails, it throws a
 * NullPointerException naming the first id not found.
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

public final class ActionSetTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tv;

  /**
   * bind is the only caller and checks both children first, so the fields are never null.
   */
  private ActionSetTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSetTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSetTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is added afterwards when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.action_set_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the exception names iv_check_status, because it is looked up
   * first.
   */
  @NonNull
  public static ActionSetTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActionSetTagItemBinding((RelativeLayout) rootView, ivCheckStatus, tv);
    }
    // Only reached after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
