/*
 * Binds the train_action_group_item_result_compound layout, a RelativeLayout root holding a
 * RecyclerView, a TrainingActionCustomEmojiView and two TextViews. Inflation and binding follow
 * one path: inflate builds the tree detached, optionally adds it to the parent, and calls bind,
 * which resolves the four ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;

public final class TrainActionGroupItemResultCompoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCompoundActionList;

  @NonNull
  public final TrainingActionCustomEmojiView taev;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTime;

  /**
   * Called only from bind after all four lookups returned non-null views.
   */
  private TrainActionGroupItemResultCompoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCompoundActionList, @NonNull TrainingActionCustomEmojiView taev,
      @NonNull TextView tvNum, @NonNull TextView tvRestTime) {
    this.rootView = rootView;
    this.rvCompoundActionList = rvCompoundActionList;
    this.taev = taev;
    this.tvNum = tvNum;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainActionGroupItemResultCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainActionGroupItemResultCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.train_action_group_item_result_compound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionGroupItemResultCompoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // rv_compound_action_list is checked first, so it is the id reported when several children
      // are absent.
      id = R.id.rv_compound_action_list;
      RecyclerView rvCompoundActionList = rootView.findViewById(id);
      if (rvCompoundActionList == null) {
        break missingId;
      }

      id = R.id.taev;
      TrainingActionCustomEmojiView taev = rootView.findViewById(id);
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

      // The RelativeLayout cast throws ClassCastException on any other root type, after all
      // children were already found.
      return new TrainActionGroupItemResultCompoundBinding((RelativeLayout) rootView,
          rvCompoundActionList, taev, tvNum, tvRestTime);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not known to the view's
    // resources, replacing the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
