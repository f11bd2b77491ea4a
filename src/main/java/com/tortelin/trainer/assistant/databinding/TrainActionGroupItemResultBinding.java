/*
 * Binds the train_action_group_item_result layout: a RelativeLayout root with a
 * TrainingActionCustomEmojiView and four TextViews. The inflate overloads produce the view tree
 * and pass it to bind, and bind alone constructs the binding after confirming all five children by
 * id. The first id that resolves to null ends bind with a NullPointerException carrying that id's
 * resource name.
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
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;

public final class TrainActionGroupItemResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainingActionCustomEmojiView taev;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so an instance only comes from bind, which passes only non-null views.
   */
  private TrainActionGroupItemResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainingActionCustomEmojiView taev, @NonNull TextView tvApparatus,
      @NonNull TextView tvNum, @NonNull TextView tvRestTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.taev = taev;
    this.tvApparatus = tvApparatus;
    this.tvNum = tvNum;
    this.tvRestTime = tvRestTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainActionGroupItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainActionGroupItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params here; attaching is done by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.train_action_group_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionGroupItemResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView and its whole subtree; a view of the wrong class under a
      // matching id throws ClassCastException instead of taking the missing-id path.
      id = R.id.taev;
      TrainingActionCustomEmojiView taev = rootView.findViewById(id);
      if (taev == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = rootView.findViewById(id);
      if (tvApparatus == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TrainActionGroupItemResultBinding((RelativeLayout) rootView, taev, tvApparatus,
          tvNum, tvRestTime, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
