/*
 * Binds the train3_action_group_item_edit layout, whose root is a LinearLayout, to six required
 * child views, among them a RecyclerView and a TrainingActionEmojiView. inflate creates the layout
 * and hands it to bind. bind checks each id in order and either returns a fully populated instance
 * or throws for the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;

public final class Train3ActionGroupItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvChildActionList;

  /**
   * Looked up with its concrete type, so the view with id taev must be a TrainingActionEmojiView
   * or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final TrainingActionEmojiView taev;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final View vMask;

  /**
   * Only bind calls this, so an instance always holds six non-null views and its LinearLayout
   * root.
   */
  private Train3ActionGroupItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rvChildActionList,
      @NonNull TrainingActionEmojiView taev, @NonNull TextView tvNum, @NonNull TextView tvRestTime,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvChildActionList = rvChildActionList;
    this.taev = taev;
    this.tvNum = tvNum;
    this.tvRestTime = tvRestTime;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train3ActionGroupItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train3ActionGroupItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, when requested, happens in the next
    // step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.train3_action_group_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train3ActionGroupItemEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If iv_delete is missing, the block exits at once, so the error names iv_delete even when
      // later ids are also absent.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_child_action_list;
      RecyclerView rvChildActionList = rootView.findViewById(id);
      if (rvChildActionList == null) {
        break missingId;
      }

      id = R.id.taev;
      TrainingActionEmojiView taev = rootView.findViewById(id);
      if (taev == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new Train3ActionGroupItemEditBinding((LinearLayout) rootView, ivDelete,
          rvChildActionList, taev, tvNum, tvRestTime, vMask);
    }
    // Reached only by a break, so id is the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
