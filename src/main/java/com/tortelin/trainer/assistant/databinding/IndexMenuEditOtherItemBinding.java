/*
 * Binds the index_menu_edit_other_item layout, which has the same shape as the edit item binding:
 * a ConstraintLayout root exposed as both rootView and cl, two ImageViews and a TextView. Callers
 * use inflate, which inflates and forwards to bind, or call bind on an existing tree. A failed
 * lookup raises NullPointerException with the resource name of that ID.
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

public final class IndexMenuEditOtherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tv;

  private IndexMenuEditOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv, @NonNull ImageView ivOperate,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.ivOperate = ivOperate;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuEditOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuEditOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself. The optional addView then attaches it, and that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.index_menu_edit_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuEditOtherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes every lookup, so a root of another type throws ClassCastException
      // before any ID is searched.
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

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views. The repeated cast yields the
      // same object already stored in cl.
      return new IndexMenuEditOtherItemBinding((ConstraintLayout) rootView, cl, iv, ivOperate, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
