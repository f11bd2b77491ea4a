/*
 * Binds the classification_action_item layout, whose root is a SwipeLayout, to typed fields for
 * its three ImageViews, LinearLayout, RelativeLayout and four TextViews. inflate builds the layout
 * and passes the root to bind, which checks each child id in turn and builds the object only when
 * all were found. The root is exposed twice, as getRoot and as the field sl, both holding the same
 * SwipeLayout. A missing child ends with a NullPointerException naming that id.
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

public final class ClassificationActionItemBinding implements ViewBinding {
  /**
   * The SwipeLayout passed to bind; the public field sl refers to the same object.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not looked up by id: bind takes it straight from the root view, so it is the same object
   * getRoot returns.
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

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind, which has already null-checked every looked-up child, is the only source of
   * instances.
   */
  private ClassificationActionItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvActionName, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvNum, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.llSelect = llSelect;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvActionName = tvActionName;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the SwipeLayout root rather than parent, so bind gets the view it
    // casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.classification_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationActionItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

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

      // The root is cast, not searched for, so there is no null check and id keeps R.id.rl_item.
      // If the root is not a SwipeLayout, ClassCastException is thrown here, before tv_action_name
      // and the later ids are looked up.
      SwipeLayout sl = (SwipeLayout) rootView;

      // Lookups resume after the cast. If tv_action_name and tv_tag are both missing, the break
      // here stops on tv_action_name, and only that name is reported.
      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The first argument and sl are the same cast root, so rootView and sl refer to one object.
      return new ClassificationActionItemBinding((SwipeLayout) rootView, ivAction, ivDecrease,
          ivIncrease, llSelect, rlItem, sl, tvActionName, tvDelete, tvEdit, tvNum, tvTag);
    }
    // Gives a name such as "com.tortelin.trainer.assistant:id/tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
