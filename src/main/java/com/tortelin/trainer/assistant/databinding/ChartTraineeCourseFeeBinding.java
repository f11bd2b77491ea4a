/*
 * Wraps the chart_trainee_course_fee layout, a ConstraintLayout root with twenty-two required
 * child views, and exposes each child as a public final field. Inflation and binding are separate
 * steps: the inflate overloads create the tree and delegate to bind, while bind alone accepts a
 * root inflated elsewhere. bind looks up every child in a fixed sequence and builds the instance
 * only when none is absent. The first absent child aborts the bind with a NullPointerException
 * whose message names that child's resource id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ChartTraineeCourseFeeBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is stored with the concrete ConstraintLayout
   * type produced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrainPlanName;

  @NonNull
  public final View vMask;

  @NonNull
  public final View view9;

  /**
   * Private so that bind, after checking every child for null, is the only path to an instance.
   * The twenty-two arguments follow the same order as the lookups in bind.
   */
  private ChartTraineeCourseFeeBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull RecyclerView rvChart, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourseCount, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTrainPlanName, @NonNull View vMask,
      @NonNull View view9) {
    this.rootView = rootView;
    this.el = el;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rvChart = rvChart;
    this.rvDate = rvDate;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseCount = tvCourseCount;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalNum = tvTotalNum;
    this.tvTrainPlanName = tvTrainPlanName;
    this.vMask = vMask;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes are therefore not
    // applied until the caller adds the view to a container with suitable layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still decides
    // which layout params the root gets. Because attaching is done by the explicit addView below,
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.chart_trainee_course_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break out of this block leaves id naming
    // exactly the child that was not found, and the code after the block turns that into the
    // exception message.
    missingId: {
      id = R.id.el;
      // findViewById searches the root itself and all its descendants, returning the first match.
      // A duplicated id binds only that first view, and a view whose class does not fit the
      // variable type throws ClassCastException here.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      // Example trace: el, fl_container, iv_arrow, rl_end_time, rl_sort_time and rl_start_time are
      // checked before this. If rl_time is absent, six lookups succeed, this seventh returns null,
      // and the exception names rl_time.
      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_chart;
      RecyclerView rvChart = rootView.findViewById(id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_train_plan_name;
      TextView tvTrainPlanName = rootView.findViewById(id);
      if (tvTrainPlanName == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Final lookup; an absent view9 is reported only if all twenty-one earlier children were
      // present.
      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // All children are known non-null at this point. The only remaining failure is the cast,
      // which throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ChartTraineeCourseFeeBinding((ConstraintLayout) rootView, el, flContainer, ivArrow,
          rlEndTime, rlSortTime, rlStartTime, rlTime, rvChart, rvDate, rvList, srfList, toolbar,
          tvConfirm, tvCourseCount, tvDate, tvEndTime, tvStartTime, tvTotalFee, tvTotalNum,
          tvTrainPlanName, vMask, view9);
    }
    // Only reachable through a break, so id is the first absent child in lookup order.
    // getResourceName turns it into a name of the form package:id/entry for the message. Children
    // after the failing one are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
