/*
 * Binds the index_worktop_menu_item layout: the root ConstraintLayout plus four children found by
 * id. Both inflate methods end in bind, which throws on the first missing child and otherwise
 * builds the binding once. Unlike the other children, cl needs no lookup because it is the root.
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

public final class IndexWorktopMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own field name, so changes made through cl show up
   * on getRoot().
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private IndexWorktopMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv, @NonNull ImageView ivOperate,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.ivOperate = ivOperate;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexWorktopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexWorktopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated unattached so inflate returns it rather than parent; parent, when
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.index_worktop_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexWorktopMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Casting the root up front means a root of the wrong type fails with ClassCastException
      // before any id is looked up, and the later cast in the return can no longer fail once this
      // one passed.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new IndexWorktopMenuItemBinding((ConstraintLayout) rootView, cl, iv, ivOperate,
          tvTitle, vBg);
    }
    // Example: with v_bg missing, the first three lookups succeed, id is left at R.id.v_bg, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
