/*
 * Gives typed access to the views of the train_plan_manage_list_item layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen child ids in a
 * fixed order, then either returns an instance holding all of them or throws a
 * NullPointerException naming the first id it could not find. The fields are set once in the
 * private constructor, so each public field stays non-null for the life of the object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TrainPlanManageListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed ConstraintLayout because bind casts whatever root it receives
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTrainer;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTrainPlanName;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTrainPlan;

  @NonNull
  public final View vTraineeDetail;

  private TrainPlanManageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull ImageView ivCheck,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTrainer,
      @NonNull TextView tvCreateDate, @NonNull TextView tvExpiryDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTrainPlanName, @NonNull View vLine,
      @NonNull View vTrainPlan, @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.tvCourseName = tvCourseName;
    this.tvCourseTrainer = tvCourseTrainer;
    this.tvCreateDate = tvCreateDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTrainPlanName = tvTrainPlanName;
    this.vLine = vLine;
    this.vTrainPlan = vTrainPlan;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The flag is
    // fixed to false so that the call returns the layout's own root rather than the parent,
    // because that root is what bind searches.
    View root = inflater.inflate(R.layout.train_plan_manage_list_item, parent, false);
    // Attaching happens here, after inflation; a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. A view found under a listed id but of another class
   * fails the typed assignment with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static TrainPlanManageListItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_trainer;
      TextView tvCourseTrainer = rootView.findViewById(id);
      if (tvCourseTrainer == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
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

      id = R.id.tv_train_plan_name;
      TextView tvTrainPlanName = rootView.findViewById(id);
      if (tvTrainPlanName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_train_plan;
      View vTrainPlan = rootView.findViewById(id);
      if (vTrainPlan == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new TrainPlanManageListItemBinding((ConstraintLayout) rootView, itvHead, ivArrow,
          ivCheck, tvCourseName, tvCourseTrainer, tvCreateDate, tvExpiryDate, tvName, tvPhone,
          tvTrainPlanName, vLine, vTrainPlan, vTraineeDetail);
    }
    // Suppose tv_create_date is absent but the first five ids are present. id then still holds
    // R.id.tv_create_date, so the message ends with its full name in package:id/tv_create_date
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
