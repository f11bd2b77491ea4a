/*
 * Gives typed access to the twenty-two child views of the train_plan_manage_sort layout, whose
 * root is a LinearLayout. Callers either inflate the layout or hand an existing root to bind, and
 * both inflate overloads finish in bind. bind searches the root's subtree for each id in a fixed
 * order and stops at the first one it cannot find, so a layout lacking several ids reports only
 * the earliest in that order. On success, the private constructor stores every reference once.
 * Nothing is looked up again afterwards, so views added to or removed from the tree later are not
 * reflected in the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

public final class TrainPlanManageSortBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowCourseType;

  @NonNull
  public final ImageView ivArrowTrainPlan;

  @NonNull
  public final ImageView ivArrowTrainer;

  /**
   * The llBottom and llContent containers are looked up by id like any leaf view, so their depth
   * in the tree does not matter to bind.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCourseType;

  @NonNull
  public final LinearLayout llFilterCourseType;

  @NonNull
  public final LinearLayout llFilterTrainPlan;

  @NonNull
  public final LinearLayout llTrainPlan;

  @NonNull
  public final LinearLayout llTrainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTrainPlan;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final View vMask;

  /**
   * The five WidgetFilterView fields are typed to that widget class. A view with a matching id but
   * a different class makes bind fail with ClassCastException.
   */
  @NonNull
  public final WidgetFilterView wfvAddTime;

  @NonNull
  public final WidgetFilterView wfvCourseList;

  @NonNull
  public final WidgetFilterView wfvCourseType;

  @NonNull
  public final WidgetFilterView wfvRemainderCourseNum;

  @NonNull
  public final WidgetFilterView wfvValidTime;

  /**
   * Private, so an instance exists only when bind has found all twenty-two views; the arguments
   * arrive in bind's lookup order.
   */
  private TrainPlanManageSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowCourseType, @NonNull ImageView ivArrowTrainPlan,
      @NonNull ImageView ivArrowTrainer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCourseType,
      @NonNull LinearLayout llFilterCourseType, @NonNull LinearLayout llFilterTrainPlan,
      @NonNull LinearLayout llTrainPlan, @NonNull LinearLayout llTrainer, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourseType, @NonNull TextView tvReset,
      @NonNull TextView tvTrainPlan, @NonNull TextView tvTrainer, @NonNull View vMask,
      @NonNull WidgetFilterView wfvAddTime, @NonNull WidgetFilterView wfvCourseList,
      @NonNull WidgetFilterView wfvCourseType, @NonNull WidgetFilterView wfvRemainderCourseNum,
      @NonNull WidgetFilterView wfvValidTime) {
    this.rootView = rootView;
    this.ivArrowCourseType = ivArrowCourseType;
    this.ivArrowTrainPlan = ivArrowTrainPlan;
    this.ivArrowTrainer = ivArrowTrainer;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llCourseType = llCourseType;
    this.llFilterCourseType = llFilterCourseType;
    this.llFilterTrainPlan = llFilterTrainPlan;
    this.llTrainPlan = llTrainPlan;
    this.llTrainer = llTrainer;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvCourseType = tvCourseType;
    this.tvReset = tvReset;
    this.tvTrainPlan = tvTrainPlan;
    this.tvTrainer = tvTrainer;
    this.vMask = vMask;
    this.wfvAddTime = wfvAddTime;
    this.wfvCourseList = wfvCourseList;
    this.wfvCourseType = wfvCourseType;
    this.wfvRemainderCourseNum = wfvRemainderCourseNum;
    this.wfvValidTime = wfvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and the false flag means nothing is attached.
   */
  @NonNull
  public static TrainPlanManageSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanManageSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a hard-coded false lets the inflater size the root for that parent,
    // while still returning the layout's root instead of the parent. bind has to search that root,
    // not the container.
    View root = inflater.inflate(R.layout.train_plan_manage_sort, parent, false);
    // The root is attached separately here; a true flag with a null parent fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only presence and type of the listed ids are checked; any extra views in the layout are
   * ignored. The order of the blocks below decides which id the exception names when more than one
   * is missing.
   */
  @NonNull
  public static TrainPlanManageSortBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_arrow_course_type;
      ImageView ivArrowCourseType = rootView.findViewById(id);
      if (ivArrowCourseType == null) {
        break missingId;
      }

      id = R.id.iv_arrow_train_plan;
      ImageView ivArrowTrainPlan = rootView.findViewById(id);
      if (ivArrowTrainPlan == null) {
        break missingId;
      }

      id = R.id.iv_arrow_trainer;
      ImageView ivArrowTrainer = rootView.findViewById(id);
      if (ivArrowTrainer == null) {
        break missingId;
      }

      // If both ll_bottom and tv_reset are absent, the exception names ll_bottom, because it is
      // checked first and the block is left immediately.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_course_type;
      LinearLayout llCourseType = rootView.findViewById(id);
      if (llCourseType == null) {
        break missingId;
      }

      id = R.id.ll_filter_course_type;
      LinearLayout llFilterCourseType = rootView.findViewById(id);
      if (llFilterCourseType == null) {
        break missingId;
      }

      id = R.id.ll_filter_train_plan;
      LinearLayout llFilterTrainPlan = rootView.findViewById(id);
      if (llFilterTrainPlan == null) {
        break missingId;
      }

      id = R.id.ll_train_plan;
      LinearLayout llTrainPlan = rootView.findViewById(id);
      if (llTrainPlan == null) {
        break missingId;
      }

      id = R.id.ll_trainer;
      LinearLayout llTrainer = rootView.findViewById(id);
      if (llTrainer == null) {
        break missingId;
      }

      // R.id.rv is also looked up by TrainPlanSearchBinding. Each lookup is scoped to the rootView
      // passed in, so the two layouts never see each other's views.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_train_plan;
      TextView tvTrainPlan = rootView.findViewById(id);
      if (tvTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      // vMask is held as a plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.wfv_add_time;
      WidgetFilterView wfvAddTime = rootView.findViewById(id);
      if (wfvAddTime == null) {
        break missingId;
      }

      id = R.id.wfv_course_list;
      WidgetFilterView wfvCourseList = rootView.findViewById(id);
      if (wfvCourseList == null) {
        break missingId;
      }

      id = R.id.wfv_course_type;
      WidgetFilterView wfvCourseType = rootView.findViewById(id);
      if (wfvCourseType == null) {
        break missingId;
      }

      id = R.id.wfv_remainder_course_num;
      WidgetFilterView wfvRemainderCourseNum = rootView.findViewById(id);
      if (wfvRemainderCourseNum == null) {
        break missingId;
      }

      id = R.id.wfv_valid_time;
      WidgetFilterView wfvValidTime = rootView.findViewById(id);
      if (wfvValidTime == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TrainPlanManageSortBinding((LinearLayout) rootView, ivArrowCourseType,
          ivArrowTrainPlan, ivArrowTrainer, llBottom, llContent, llCourseType, llFilterCourseType,
          llFilterTrainPlan, llTrainPlan, llTrainer, rv, tvConfirm, tvCourseType, tvReset,
          tvTrainPlan, tvTrainer, vMask, wfvAddTime, wfvCourseList, wfvCourseType,
          wfvRemainderCourseNum, wfvValidTime);
    }
    // id is left at the failed lookup. For example, if everything through tv_trainer exists but
    // v_mask does not, the message ends with the full name package:id/v_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
