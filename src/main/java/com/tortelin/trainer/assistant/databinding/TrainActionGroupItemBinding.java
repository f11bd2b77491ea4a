/*
 * Gives typed references to the train_action_group_item layout, whose root is a SwipeLayout, plus
 * an ImageView, a TrainingActionEmojiView, six TextViews and a plain View. inflate creates the
 * tree detached and optionally adds it to a parent, then bind resolves each child by id. The
 * SwipeLayout appears twice, as getRoot() and as sl, because bind takes sl from the root instead
 * of by lookup. A missing child stops bind with a NullPointerException naming its id.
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

public final class TrainActionGroupItemBinding implements ViewBinding {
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

  @NonNull
  public final View vMask;

  /**
   * rootView and sl are the same object whenever bind builds the binding.
   */
  private TrainActionGroupItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivChronograph, @NonNull SwipeLayout sl,
      @NonNull TrainingActionEmojiView taev, @NonNull TextView tvApparatus,
      @NonNull TextView tvDelete, @NonNull TextView tvGroup, @NonNull TextView tvNum,
      @NonNull TextView tvRestTime, @NonNull TextView tvWeight, @NonNull View vMask) {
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
  public static TrainActionGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainActionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so addView below is the only attachment; attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.train_action_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_chronograph;
      ImageView ivChronograph = rootView.findViewById(id);
      if (ivChronograph == null) {
        break missingId;
      }

      // sl needs no lookup or null check; the cast throws ClassCastException if the root is not a
      // SwipeLayout, which can happen only after iv_chronograph was found.
      SwipeLayout sl = (SwipeLayout) rootView;

      // Lookups continue in declaration order, so with both taev and tv_weight absent the message
      // names taev.
      id = R.id.taev;
      TrainingActionEmojiView taev = rootView.findViewById(id);
      if (taev == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = rootView.findViewById(id);
      if (tvApparatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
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

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast repeats the one made for sl and cannot fail here, since that earlier cast
      // already succeeded.
      return new TrainActionGroupItemBinding((SwipeLayout) rootView, ivChronograph, sl, taev,
          tvApparatus, tvDelete, tvGroup, tvNum, tvRestTime, tvWeight, vMask);
    }
    // id holds the id whose lookup returned null; getResourceName renders it as a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
