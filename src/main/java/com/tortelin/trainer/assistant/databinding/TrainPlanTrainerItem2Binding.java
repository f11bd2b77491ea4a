/*
 * Gives typed access to three child views of the train_plan_trainer_item_2 layout, rooted at a
 * RelativeLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up itv_head, iv_authentication and tv_name in that order and either returns an instance holding
 * them or throws a NullPointerException naming the first id it did not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TrainPlanTrainerItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private TrainPlanTrainerItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivAuthentication,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivAuthentication = ivAuthentication;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanTrainerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanTrainerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; false makes the call return the layout root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.train_plan_trainer_item_2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanTrainerItem2Binding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is not found.
    int id;
    missingId: {
      // R.id.itv_head and R.id.tv_name also appear in TrainPlanManageListItemBinding. Lookups run
      // only inside this rootView, so the two layouts do not interfere.
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = rootView.findViewById(id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root has another class, even when
      // all three children exist.
      return new TrainPlanTrainerItem2Binding((RelativeLayout) rootView, itvHead, ivAuthentication,
          tvName);
    }
    // With iv_authentication absent, id is R.id.iv_authentication, so the message ends with its
    // full name in package:id/iv_authentication form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
