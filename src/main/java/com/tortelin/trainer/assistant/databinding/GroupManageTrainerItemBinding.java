/*
 * Wraps the group_manage_trainer_item layout, a SwipeLayout row holding an ImageTextView, a
 * RelativeLayout and five TextViews. Either inflate overload parses the layout and passes its root
 * to bind, which resolves each child in a fixed order and reuses the root as sl. If any child is
 * missing, the binding is never built, and a NullPointerException names the first absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class GroupManageTrainerItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetLeader;

  private GroupManageTrainerItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvDelete, @NonNull TextView tvLeader, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSetLeader) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvLeader = tvLeader;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSetLeader = tvSetLeader;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_manage_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageTrainerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides what is reported. With itv_head present but rl_item and
      // tv_phone both absent, id is R.id.rl_item at the break, so tv_phone is never checked or
      // named.
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // sl is the root itself cast to SwipeLayout, so it is the same object returned by getRoot()
      // and takes no id. A root that is not a SwipeLayout throws ClassCastException here.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = rootView.findViewById(id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_leader;
      TextView tvSetLeader = rootView.findViewById(id);
      if (tvSetLeader == null) {
        break missingId;
      }

      return new GroupManageTrainerItemBinding((SwipeLayout) rootView, itvHead, rlItem, sl,
          tvDelete, tvLeader, tvName, tvPhone, tvSetLeader);
    }
    // getResourceName turns the id left by the break into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
