/*
 * Wraps the chart_trainee_course_fee_item layout, a ConstraintLayout root with ten required child
 * views, giving callers direct fields for each child. The inflate overloads build the view tree
 * and pass its root to bind, which can also be called on an existing root. bind checks the
 * children one by one in a fixed order and creates the instance only if all are present, otherwise
 * throwing with the id of the first absent one.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ChartTraineeCourseFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalCourseFee;

  @NonNull
  public final TextView tvTrainPlanName;

  @NonNull
  public final View vHolder;

  /**
   * Called only from bind once every child lookup has returned non-null, so no field can hold
   * null.
   */
  private ChartTraineeCourseFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
      @NonNull TextView tvCourseCount, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvTotalCourseFee,
      @NonNull TextView tvTrainPlanName, @NonNull View vHolder) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.stvNum = stvNum;
    this.tvCourseCount = tvCourseCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvTotalCourseFee = tvTotalCourseFee;
    this.tvTrainPlanName = tvTrainPlanName;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped by LayoutInflater, and the caller
    // must provide layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chart_trainee_course_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseFeeItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break exits the block with id still set to the failed child's id. A
    // successful bind returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.itv_head;
      // Found in the root or any descendant, first match winning when ids repeat. A view of an
      // incompatible class throws ClassCastException on this assignment.
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.stv_num;
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_total_course_fee;
      TextView tvTotalCourseFee = rootView.findViewById(id);
      if (tvTotalCourseFee == null) {
        break missingId;
      }

      id = R.id.tv_train_plan_name;
      TextView tvTrainPlanName = rootView.findViewById(id);
      if (tvTrainPlanName == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type, even when every child is present.
      return new ChartTraineeCourseFeeItemBinding((ConstraintLayout) rootView, itvHead, ivArrow,
          stvNum, tvCourseCount, tvName, tvNum, tvPhone, tvTotalCourseFee, tvTrainPlanName,
          vHolder);
    }
    // If tv_phone is absent, itv_head through tv_num (six lookups) succeed and the seventh fails.
    // id is then R.id.tv_phone, and the message ends in a name like package:id/tv_phone. Later
    // children stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
