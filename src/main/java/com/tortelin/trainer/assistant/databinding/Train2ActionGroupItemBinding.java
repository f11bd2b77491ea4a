/*
 * Binds R.layout.train2_action_group_item, whose root is a SwipeLayout. It exposes an ImageView, a
 * TrainingActionEmojiView, six TextViews and a plain View, all found by ID. Either inflate
 * overload leads to bind, which resolves the children in a fixed order and builds the instance
 * only when every lookup succeeds. The sl field is not looked up by ID but taken from the root
 * itself, so sl and getRoot() refer to one object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;
import com.daimajia.swipe.SwipeLayout;

public final class Train2ActionGroupItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout so getRoot returns it without a cast. bind requires the passed root to be
   * one.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivChronograph;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TrainingActionEmojiView taev;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only a View is needed here, so bind stores the lookup result without any cast.
   */
  @NonNull
  public final View vMask;

  private Train2ActionGroupItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivChronograph, @NonNull SwipeLayout sl, @NonNull TrainingActionEmojiView taev,
      @NonNull TextView tvApparatus, @NonNull TextView tvDelete, @NonNull TextView tvGroup,
      @NonNull TextView tvNum, @NonNull TextView tvRestTime, @NonNull TextView tvWeight,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivChronograph = ivChronograph;
    this.sl = sl;
    this.taev = taev;
    this.tvApparatus = tvApparatus;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvNum = tvNum;
    this.tvRestTime = tvRestTime;
    this.tvWeight = tvWeight;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train2ActionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train2ActionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SwipeLayout root and not the parent. The
    // parent, if there is one, still supplies layout params.
    View root = inflater.inflate(R.layout.train2_action_group_item, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train2ActionGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_chronograph, taev, tv_apparatus, tv_delete, tv_group, tv_num,
    // tv_rest_time, tv_weight, v_mask. The first null stops the search, and that ID is the one
    // reported.
    missingId: {
      id = R.id.iv_chronograph;
      ImageView ivChronograph = (ImageView) rootView.findViewById(id);
      if (ivChronograph == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeLayout sl = (SwipeLayout) rootView;

      // The root cast above runs before any further lookups. A root that is not a SwipeLayout
      // therefore throws ClassCastException right after iv_chronograph is found and never reaches
      // the missing-view error.
      id = R.id.taev;
      TrainingActionEmojiView taev = (TrainingActionEmojiView) rootView.findViewById(id);
      if (taev == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = (TextView) rootView.findViewById(id);
      if (tvApparatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = (TextView) rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = (TextView) rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already held in sl.
      return new Train2ActionGroupItemBinding((SwipeLayout) rootView, ivChronograph, sl, taev,
          tvApparatus, tvDelete, tvGroup, tvNum, tvRestTime, tvWeight, vMask);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
