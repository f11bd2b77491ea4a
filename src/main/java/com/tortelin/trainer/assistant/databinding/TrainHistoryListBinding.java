/*
 * Holds typed references to the views of the train_history_list layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind directly on a view already inflated from that layout.
 * bind looks up each child id in a fixed order and wraps the only_mine view in its own
 * OnlyMineBinding. It then either builds the binding with every reference filled or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor,
 * which only bind calls, so an instance cannot point at a partly bound layout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class TrainHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart chart;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llWeightRecord;

  /**
   * Holds the OnlyMineBinding that bind built from the view with id only_mine, not that view
   * itself.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlChart;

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
  public final RecyclerView rvChartDesc;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as plain View, so a view of any type with id v_mask satisfies bind.
   */
  @NonNull
  public final View vMask;

  private TrainHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart chart, @NonNull EmptyLayout el, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llWeightRecord,
      @NonNull OnlyMineBinding onlyMine, @NonNull RelativeLayout rlChart,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlSortTime, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvChartDesc,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.chart = chart;
    this.el = el;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.llWeightRecord = llWeightRecord;
    this.onlyMine = onlyMine;
    this.rlChart = rlChart;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rvChartDesc = rvChartDesc;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view's layout_ attributes have no container to interpret them
    // and are dropped; callers that will place the view in a container can use the three-argument
    // form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params for the root's layout_ attributes, and inflate returns the layout root rather than
    // the parent; the view is added by hand below.
    View root = inflater.inflate(R.layout.train_history_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null, this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainHistoryListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, and the code below can name it.
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null breaks out of
    // this block, skipping the remaining lookups and the return. For example, if chart and el are
    // found but fl_container is not, id equals R.id.fl_container at the break and the exception
    // names that id.
    missingId: {
      id = R.id.chart;
      HorizontalBarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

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

      id = R.id.ll_weight_record;
      LinearLayout llWeightRecord = rootView.findViewById(id);
      if (llWeightRecord == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // Fetched as a plain View and passed to OnlyMineBinding.bind only after the null check, so
      // that call is never given null.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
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

      id = R.id.rv_chart_desc;
      RecyclerView rvChartDesc = rootView.findViewById(id);
      if (rvChartDesc == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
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

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view of another type
      // throws ClassCastException here, after all lookups succeeded.
      return new TrainHistoryListBinding((RelativeLayout) rootView, chart, el, flContainer,
          ivArrow, llWeightRecord, binding_onlyMine, rlChart, rlDate, rlEndTime, rlSortTime,
          rlStartTime, rlTime, rvChartDesc, rvList, srfList, toolbar, tvConfirm, tvDate, tvEmpty,
          tvEndTime, tvStartTime, vMask);
    }
    // getResourceName resolves the numeric id through the root view's Resources into a name of the
    // form package:type/entry, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
