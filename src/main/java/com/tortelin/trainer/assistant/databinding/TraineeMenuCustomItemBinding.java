/*
 * Binds the trainee_menu_custom_item layout. The cl field is not looked up by ID: bind casts the
 * root view itself to ConstraintLayout, so cl and getRoot return the same object. bind then
 * requires the children iv, iv_operate and tv, in that order, and throws naming the first one
 * absent.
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

public final class TraineeMenuCustomItemBinding implements ViewBinding {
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

  private TraineeMenuCustomItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TraineeMenuCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeMenuCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root is returned; attaching is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.trainee_menu_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeMenuCustomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before any
      // missing-ID check; the same object is cast again for rootView in the constructor call.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = (ImageView) rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // cl and rootView receive the same view.
      return new TraineeMenuCustomItemBinding((ConstraintLayout) rootView, cl, iv, ivOperate, tv);
    }
    // If tv is the only absent child, id holds R.id.tv and the message names id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
