/*
 * Binds the train3_tab_item layout, a ConstraintLayout root with three ImageViews, a LinearLayout
 * and two TextViews, to final fields. inflate builds the view tree detached and, if asked, adds it
 * to the parent before calling bind. bind checks the six ids in declaration order and throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Train3TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivLooper;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvGroup;

  /**
   * Only reachable from bind, which guarantees every argument is non-null.
   */
  private Train3TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivLooper, @NonNull LinearLayout llName,
      @NonNull TextView tvActionName, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivLooper = ivLooper;
    this.llName = llName;
    this.tvActionName = tvActionName;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train3TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train3TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional parent still shapes the root's layout
    // params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.train3_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train3TabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // rootView.findViewById searches the whole subtree, so these views may sit at any depth, not
      // only as direct children.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_looper;
      ImageView ivLooper = rootView.findViewById(id);
      if (ivLooper == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new Train3TabItemBinding((ConstraintLayout) rootView, iv1, iv2, ivLooper, llName,
          tvActionName, tvGroup);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
