/*
 * Binds the classification_combination_action_item layout, a SwipeLayout root with two ImageViews,
 * a LinearLayout, a RelativeLayout and four TextViews, to public final fields. Both inflate
 * overloads inflate the resource and delegate to bind, which can also wrap a root inflated
 * elsewhere. bind resolves the children in a fixed order and takes sl from the root itself rather
 * than by id. The first child not found ends binding with a NullPointerException naming that id.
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
import com.daimajia.swipe.SwipeLayout;

public final class ClassificationCombinationActionItemBinding implements ViewBinding {
  /**
   * Same object as sl; private here and returned by getRoot.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Taken from the root view rather than looked up, so it and getRoot's result are one
   * SwipeLayout.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, after each looked-up view was found, so every field is non-null.
   */
  private ClassificationCombinationActionItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvActionName, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.llSelect = llSelect;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvActionName = tvActionName;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationCombinationActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationCombinationActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the SwipeLayout root instead of parent. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.classification_combination_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationCombinationActionItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_decrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast directly, with no null check, and id still holds R.id.rl_item. A root of
      // another type throws ClassCastException here, so the four TextView ids after it are never
      // checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The lookup order decides the report: if tv_delete and tv_num are both absent, this break
      // fires first, and tv_delete is the name shown.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView is cast once more here; it is the same object already held in sl.
      return new ClassificationCombinationActionItemBinding((SwipeLayout) rootView, ivDecrease,
          ivIncrease, llSelect, rlItem, sl, tvActionName, tvDelete, tvEdit, tvNum);
    }
    // For example "com.tortelin.trainer.assistant:id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces a return, so no binding with missing views ever leaves this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
