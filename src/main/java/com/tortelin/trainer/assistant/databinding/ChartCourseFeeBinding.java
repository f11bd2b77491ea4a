/*
 * Binds the R.layout.chart_course_fee tree: a ConstraintLayout root plus twenty-one child views,
 * each held in a public final field. These include three RecyclerViews, a SwipeRefreshLayout and
 * seven TextViews. The inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves every child by ID in one fixed
 * sequence and stops at the first absent one with a NullPointerException naming it, so a returned
 * binding never holds a null field.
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

public final class ChartCourseFeeBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a ConstraintLayout, the root type that the cast in bind
   * demands.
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
  public final TextView tvCourseFee;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final View vMask;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, so each field is set once from a lookup already checked against null.
   */
  private ChartCourseFeeBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull RecyclerView rvChart, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourseCount, @NonNull TextView tvCourseFee,
      @NonNull TextView tvDate, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalNum, @NonNull View vMask, @NonNull View view9) {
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
    this.tvCourseFee = tvCourseFee;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalNum = tvTotalNum;
    this.vMask = vMask;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created without a parent or
   * parent-derived layout parameters, and nothing attaches it.
   */
  @NonNull
  public static ChartCourseFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout root rather than
   * parent; parent, if given, only supplies layout parameters. Attaching is then done by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ChartCourseFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_course_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCourseFeeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is broken it still identifies the view
    // that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the IDs below may sit at any
      // depth. Lookups follow the field order, and only the first missing ID is reported even if
      // more are absent.
      id = R.id.el;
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

      // findViewById's generic result is cast to CustomToolBar on assignment. So, as with every
      // typed lookup here, a view with this ID but a different class makes bind throw
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.tv_course_fee;
      TextView tvCourseFee = rootView.findViewById(id);
      if (tvCourseFee == null) {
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

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // vMask and view9 are typed as plain View, so a view of any class under these IDs passes.
      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; rootView is never
      // looked up by ID here.
      return new ChartCourseFeeBinding((ConstraintLayout) rootView, el, flContainer, ivArrow,
          rlEndTime, rlSortTime, rlStartTime, rlTime, rvChart, rvDate, rvList, srfList, toolbar,
          tvConfirm, tvCourseCount, tvCourseFee, tvDate, tvEndTime, tvStartTime, tvTotalNum, vMask,
          view9);
    }
    // Reached only through a break. Example: with rl_sort_time absent, id equals
    // R.id.rl_sort_time, getResourceName yields its package:id/rl_sort_time name, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
