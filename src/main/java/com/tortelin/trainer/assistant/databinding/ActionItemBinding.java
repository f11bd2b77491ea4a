/*
 * Binds the views of the action_item layout, whose root is a SwipeLayout, to twelve public final
 * fields. The two inflate methods build the layout and pass its root to bind. bind looks up eleven
 * children by id and throws on the first that is missing. The twelfth field, sl, is the root
 * itself, so sl and getRoot return the same object.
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

public final class ActionItemBinding implements ViewBinding {
  /**
   * The same object as the public field sl, because bind passes the root for both.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSetTag;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only source of instances, and its argument order must match this
   * parameter list.
   */
  private ActionItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvSetTag, @NonNull TextView tvShareType, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.llSelect = llSelect;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSetTag = tvSetTag;
    this.tvShareType = tvShareType;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container, and the caller must add it
   * somewhere itself.
   */
  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so root is the item view itself
    // rather than the parent; bind depends on this because it casts root to SwipeLayout.
    View root = inflater.inflate(R.layout.action_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here to the throw below, with id still holding that view's id.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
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

      // No lookup is needed because sl is the root itself, so id is left unchanged. A root that is
      // not a SwipeLayout fails this cast with ClassCastException before the remaining lookups
      // run.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_set_tag;
      TextView tvSetTag = rootView.findViewById(id);
      if (tvSetTag == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = rootView.findViewById(id);
      if (tvShareType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as sl, so both fields refer to one view.
      return new ActionItemBinding((SwipeLayout) rootView, iv, ivDecrease, ivIncrease, llSelect,
          rlItem, sl, tvDelete, tvName, tvNum, tvSetTag, tvShareType, tvTag);
    }
    // e.g. "com.tortelin.trainer.assistant:id/tv_share_type" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id in lookup order, so a missing iv is reported before any later
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
