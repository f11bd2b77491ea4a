/*
 * Binds the body_check_history_list layout under a ConstraintLayout root: toolbar, line chart,
 * swipe-refresh list, add and compare controls, date text and a nested included layout. The
 * only_mine include is not stored as a View but wrapped in its own OnlyMineBinding, so this
 * binding contains another binding. inflate produces the detached tree, optionally attaches it,
 * and calls bind. bind resolves fourteen IDs in a fixed order and throws on the first missing one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.github.mikephil.charting.charts.LineChart;

public final class BodyCheckHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llWeightRecord;

  /**
   * Holds the nested binding rather than the included view. The view found under R.id.only_mine is
   * not kept as a separate field.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final SuperTextView stvAddSchedule;

  @NonNull
  public final SuperTextView stvCompare;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so any view type declared under R.id.view satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View view;

  private BodyCheckHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LineChart lineChart, @NonNull LinearLayout llWeightRecord,
      @NonNull OnlyMineBinding onlyMine, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlChart, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull SuperTextView stvAddSchedule,
      @NonNull SuperTextView stvCompare, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCompare, @NonNull TextView tvDate, @NonNull View view) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.lineChart = lineChart;
    this.llWeightRecord = llWeightRecord;
    this.onlyMine = onlyMine;
    this.rlAdd = rlAdd;
    this.rlChart = rlChart;
    this.rvList = rvList;
    this.srfList = srfList;
    this.stvAddSchedule = stvAddSchedule;
    this.stvCompare = stvCompare;
    this.toolbar = toolbar;
    this.tvCompare = tvCompare;
    this.tvDate = tvDate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The returned root is always this layout's
    // ConstraintLayout, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.body_check_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so the error names the earliest missing ID. If both rl_add and
    // tv_date are absent, only rl_add is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_weight_record;
      LinearLayout llWeightRecord = rootView.findViewById(id);
      if (llWeightRecord == null) {
        break missingId;
      }

      // The include is first found as a plain View so that its own absence is reported under
      // R.id.only_mine.
      id = R.id.only_mine;
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // OnlyMineBinding.bind then does its own lookups inside that subtree. It may throw on its
      // own before any of the remaining IDs below are checked.
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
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

      id = R.id.stv_add_schedule;
      SuperTextView stvAddSchedule = rootView.findViewById(id);
      if (stvAddSchedule == null) {
        break missingId;
      }

      id = R.id.stv_compare;
      SuperTextView stvCompare = rootView.findViewById(id);
      if (stvCompare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = rootView.findViewById(id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The nested binding, not the raw include view,
      // is what gets stored.
      return new BodyCheckHistoryListBinding((ConstraintLayout) rootView, ivAdd, lineChart,
          llWeightRecord, binding_onlyMine, rlAdd, rlChart, rvList, srfList, stvAddSchedule,
          stvCompare, toolbar, tvCompare, tvDate, view);
    }
    // id holds whichever lookup failed last, so the message names that single ID; failures from
    // the nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
