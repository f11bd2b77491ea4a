/*
 * Gives typed access to the views of the reservation_attendance_statistics layout: a BarChart, an
 * EmptyLayout, containers, date and time rows, status labels, a RecyclerView and a mask view, plus
 * a nested binding for the view with id only_mine. Both inflate overloads create the layout and
 * pass its root to bind. bind walks twenty ids in a fixed order and wraps only_mine through
 * OnlyMineBinding.bind as soon as it is found. It builds the instance only once every lookup has
 * succeeded; a missing id ends the walk and is reported by resource name in a
 * NullPointerException. getRoot returns the RelativeLayout root, which is held privately.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.BarChart;

public final class ReservationAttendanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds the OnlyMineBinding built from the only_mine view rather than the view itself.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  /**
   * tv_finished, tv_pending, tv_pending_handle and tv_unfinished, like rv, reuse ids that
   * ReservationAttendanceItemBinding also binds; lookups here search only under the root passed to
   * this bind.
   */
  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPendingHandle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnfinished;

  @NonNull
  public final View vMask;

  /**
   * Reached only from bind after all twenty lookups succeed, so no field is null.
   */
  private ReservationAttendanceStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart chart, @NonNull EmptyLayout el, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivArrow, @NonNull OnlyMineBinding onlyMine, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvFinished, @NonNull TextView tvPending, @NonNull TextView tvPendingHandle,
      @NonNull TextView tvStartTime, @NonNull TextView tvUnfinished, @NonNull View vMask) {
    this.rootView = rootView;
    this.chart = chart;
    this.el = el;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.onlyMine = onlyMine;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvFinished = tvFinished;
    this.tvPending = tvPending;
    this.tvPendingHandle = tvPendingHandle;
    this.tvStartTime = tvStartTime;
    this.tvUnfinished = tvUnfinished;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the inflated root, which bind needs, instead of
    // the parent. When attachToParent is true the root is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.reservation_attendance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationAttendanceStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The first null lookup leaves the block with id still set to that view's id. For example, if
    // only v_mask is missing, all nineteen earlier lookups and the OnlyMineBinding.bind call have
    // already run when the exception is thrown.
    missingId: {
      id = R.id.chart;
      BarChart chart = (BarChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // only_mine and v_mask are the only lookups without a cast, so any view type satisfies them;
      // every other lookup throws ClassCastException if its id belongs to a view of another type.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // Wrapping happens at once, before rl_date is looked up, so OnlyMineBinding.bind runs on
      // this view even if a later id turns out to be missing.
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = (RelativeLayout) rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = (RelativeLayout) rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = (TextView) rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = (TextView) rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_pending_handle;
      TextView tvPendingHandle = (TextView) rootView.findViewById(id);
      if (tvPendingHandle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      TextView tvUnfinished = (TextView) rootView.findViewById(id);
      if (tvUnfinished == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, whether or not the children
      // were found.
      return new ReservationAttendanceStatisticsBinding((RelativeLayout) rootView, chart, el,
          flContainer, ivArrow, binding_onlyMine, rlDate, rlEndTime, rlSortTime, rlStartTime,
          rlTime, rv, tvConfirm, tvDate, tvEndTime, tvFinished, tvPending, tvPendingHandle,
          tvStartTime, tvUnfinished, vMask);
    }
    // Resolves the id to a package:id/entry name, so the message identifies which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
