/*
 * Binds the thirteen required children of the unusual_data_trainer_item layout to final fields.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind.
 * bind finds the ImageTextView, then five LinearLayouts, then seven TextViews. It stops at the
 * first id that yields null and throws NullPointerException with that id's resource name. Only
 * when every lookup succeeds does it cast the root to ConstraintLayout and build the holder, whose
 * fields all point into that one view tree.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class UnusualDataTrainerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final LinearLayout llBodyCheck;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final LinearLayout llPlanCourse;

  @NonNull
  public final LinearLayout llTrainProgramme;

  @NonNull
  public final LinearLayout llTrialCourse;

  @NonNull
  public final TextView tvBodyCheck;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvPlanCourse;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrainProgramme;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvTrialCourse;

  private UnusualDataTrainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull LinearLayout llBodyCheck,
      @NonNull LinearLayout llPatrol, @NonNull LinearLayout llPlanCourse,
      @NonNull LinearLayout llTrainProgramme, @NonNull LinearLayout llTrialCourse,
      @NonNull TextView tvBodyCheck, @NonNull TextView tvPatrol, @NonNull TextView tvPlanCourse,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTrainProgramme,
      @NonNull TextView tvTrainerName, @NonNull TextView tvTrialCourse) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.llBodyCheck = llBodyCheck;
    this.llPatrol = llPatrol;
    this.llPlanCourse = llPlanCourse;
    this.llTrainProgramme = llTrainProgramme;
    this.llTrialCourse = llTrialCourse;
    this.tvBodyCheck = tvBodyCheck;
    this.tvPatrol = tvPatrol;
    this.tvPlanCourse = tvPlanCourse;
    this.tvTotalNum = tvTotalNum;
    this.tvTrainProgramme = tvTrainProgramme;
    this.tvTrainerName = tvTrainerName;
    this.tvTrialCourse = tvTrialCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static UnusualDataTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses the parent for layout params; inflating with attach true would return
   * parent instead of the root bind needs, so addView is called here. A true attachToParent with a
   * null parent would call addView on null.
   */
  @NonNull
  public static UnusualDataTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unusual_data_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so an id anywhere in the tree satisfies a
   * lookup. Order decides which id is reported when several are absent: with both ll_patrol and
   * tv_total_num missing, the block breaks at ll_patrol and tv_total_num is never looked up.
   */
  @NonNull
  public static UnusualDataTrainerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.ll_body_check;
      LinearLayout llBodyCheck = rootView.findViewById(id);
      if (llBodyCheck == null) {
        break missingId;
      }

      id = R.id.ll_patrol;
      LinearLayout llPatrol = rootView.findViewById(id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.ll_plan_course;
      LinearLayout llPlanCourse = rootView.findViewById(id);
      if (llPlanCourse == null) {
        break missingId;
      }

      id = R.id.ll_train_programme;
      LinearLayout llTrainProgramme = rootView.findViewById(id);
      if (llTrainProgramme == null) {
        break missingId;
      }

      id = R.id.ll_trial_course;
      LinearLayout llTrialCourse = rootView.findViewById(id);
      if (llTrialCourse == null) {
        break missingId;
      }

      id = R.id.tv_body_check;
      TextView tvBodyCheck = rootView.findViewById(id);
      if (tvBodyCheck == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = rootView.findViewById(id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_plan_course;
      TextView tvPlanCourse = rootView.findViewById(id);
      if (tvPlanCourse == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_train_programme;
      TextView tvTrainProgramme = rootView.findViewById(id);
      if (tvTrainProgramme == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_trial_course;
      TextView tvTrialCourse = rootView.findViewById(id);
      if (tvTrialCourse == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new UnusualDataTrainerItemBinding((ConstraintLayout) rootView, itvHead, llBodyCheck,
          llPatrol, llPlanCourse, llTrainProgramme, llTrialCourse, tvBodyCheck, tvPatrol,
          tvPlanCourse, tvTotalNum, tvTrainProgramme, tvTrainerName, tvTrialCourse);
    }
    // id is the one whose lookup just failed, since each assignment comes directly before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
