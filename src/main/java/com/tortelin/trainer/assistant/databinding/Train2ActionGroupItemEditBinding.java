/*
 * Binds R.layout.train2_action_group_item_edit, a LinearLayout-rooted view that exposes an
 * ImageView, a TrainingActionEmojiView, four TextViews and a plain View, all found by ID. The
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * call bind. bind checks the seven children in a fixed order and returns an instance only when all
 * of them exist. Otherwise it throws with the resource name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;

public final class Train2ActionGroupItemEditBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot needs no cast. bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TrainingActionEmojiView taev;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Held as a plain View, so any view class carrying the v_mask ID is accepted.
   */
  @NonNull
  public final View vMask;

  private Train2ActionGroupItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TrainingActionEmojiView taev,
      @NonNull TextView tvApparatus, @NonNull TextView tvNum, @NonNull TextView tvRestTime,
      @NonNull TextView tvWeight, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.taev = taev;
    this.tvApparatus = tvApparatus;
    this.tvNum = tvNum;
    this.tvRestTime = tvRestTime;
    this.tvWeight = tvWeight;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train2ActionGroupItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train2ActionGroupItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.train2_action_group_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train2ActionGroupItemEditBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_delete, taev, tv_apparatus, tv_num, tv_rest_time, tv_weight, v_mask. If
    // iv_delete and v_mask are both absent, only iv_delete is reported, because the break happens
    // at the first null.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // All seven lookups succeeded by this point. A root that is not a LinearLayout now throws
      // ClassCastException rather than the missing-view error.
      return new Train2ActionGroupItemEditBinding((LinearLayout) rootView, ivDelete, taev,
          tvApparatus, tvNum, tvRestTime, tvWeight, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
