/*
 * Binds the plan-list row, rooted at a SwipeLayout. Its fields cover the row's ConstraintLayout
 * content, trainer avatar, nested trainer RecyclerView, plan icon and progress view. They also
 * cover the text views for title, course, dates, status, progress, unit and the delete action.
 * Both inflate overloads end in bind, which searches for each child by ID in a fixed order and
 * throws with the resource name of the first one missing. On success the private constructor
 * stores every view. The root SwipeLayout is reachable both as getRoot() and as sl.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.daimajia.swipe.SwipeLayout;

public final class V2TrainPlanListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageTextView itvTrainerAvatar;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final ProgressView pvProgress;

  /**
   * A nested RecyclerView inside the row; this binding only finds it and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvTrainer;

  /**
   * Same instance as rootView, filled from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValidTimeStatus;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private V2TrainPlanListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageTextView itvTrainerAvatar,
      @NonNull ImageView ivPlanIcon, @NonNull ProgressView pvProgress,
      @NonNull RecyclerView rvTrainer, @NonNull SwipeLayout sl, @NonNull TextView tvCourseName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvDelete, @NonNull TextView tvEndDate, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvTrainerName, @NonNull TextView tvUnit,
      @NonNull TextView tvValidTimeStatus) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.itvTrainerAvatar = itvTrainerAvatar;
    this.ivPlanIcon = ivPlanIcon;
    this.pvProgress = pvProgress;
    this.rvTrainer = rvTrainer;
    this.sl = sl;
    this.tvCourseName = tvCourseName;
    this.tvCreateTime = tvCreateTime;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvDelete = tvDelete;
    this.tvEndDate = tvEndDate;
    this.tvPlanTitle = tvPlanTitle;
    this.tvStatus = tvStatus;
    this.tvTrainerName = tvTrainerName;
    this.tvUnit = tvUnit;
    this.tvValidTimeStatus = tvValidTimeStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against; prefer
    // the parent-aware overload inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the row root, which bind then casts.
    View root = inflater.inflate(R.layout.v2_train_plan_list_item, parent, false);
    // Attaching requires a non-null parent; otherwise the addView call has no receiver.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanListItemBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so a failed lookup can be reported by name after leaving the block.
    int id;
    // Lookups run top to bottom, and the first null exits the block. For example, a layout lacking
    // both pv_progress and tv_unit reports pv_progress.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.itv_trainer_avatar;
      ImageTextView itvTrainerAvatar = rootView.findViewById(id);
      if (itvTrainerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_plan_icon;
      ImageView ivPlanIcon = rootView.findViewById(id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rv_trainer;
      RecyclerView rvTrainer = rootView.findViewById(id);
      if (rvTrainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so a layout whose root is another type fails here
      // with ClassCastException rather than the missing-ID exception.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_valid_time_status;
      TextView tvValidTimeStatus = rootView.findViewById(id);
      if (tvValidTimeStatus == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and for sl, instead of reusing the local sl. Both
      // give the same object, so getRoot() == sl still holds.
      return new V2TrainPlanListItemBinding((SwipeLayout) rootView, clItem, itvTrainerAvatar,
          ivPlanIcon, pvProgress, rvTrainer, (SwipeLayout) rootView, tvCourseName, tvCreateTime,
          tvCurrentProgress, tvDelete, tvEndDate, tvPlanTitle, tvStatus, tvTrainerName, tvUnit,
          tvValidTimeStatus);
    }
    // Builds the exception text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
