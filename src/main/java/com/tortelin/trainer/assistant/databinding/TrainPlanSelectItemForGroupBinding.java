/*
 * Gives typed access to the two child views of the train_plan_select_item_for_group layout, rooted
 * at a RelativeLayout. inflate builds that layout and passes it to bind, which finds
 * iv_check_status and then tv_name. If either is missing, bind throws a NullPointerException
 * naming the id.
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

public final class TrainPlanSelectItemForGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvName;

  private TrainPlanSelectItemForGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanSelectItemForGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params, while false keeps the returned view the layout's
   * root for bind; attaching with a null parent throws NullPointerException in addView.
   */
  @NonNull
  public static TrainPlanSelectItemForGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_plan_select_item_for_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanSelectItemForGroupBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names iv_check_status.
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new TrainPlanSelectItemForGroupBinding((RelativeLayout) rootView, ivCheckStatus,
          tvName);
    }
    // For example, with tv_name missing, id is R.id.tv_name and the message ends in
    // package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
