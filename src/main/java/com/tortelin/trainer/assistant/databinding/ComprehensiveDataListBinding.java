/*
 * Wraps the view tree of the comprehensive_data_list layout and holds typed references to
 * seventeen child views plus the root. Both inflate methods end in bind, and callers can also pass
 * an already inflated tree to bind directly. bind looks up every child by ID and throws an
 * exception naming the first ID it cannot find. Otherwise it builds an instance whose fields are
 * final and never change afterwards.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private, and each public field points
 * at a view inside the tree held by rootView.
 */
public final class ComprehensiveDataListBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree; it stays private and is reached through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWeightRecord;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sbOnlyMine;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddCompare;

  @NonNull
  public final TextView tvAddSchedule;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOnlyMine;

  private ComprehensiveDataListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull LineChart lineChart, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llWeightRecord, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlChart, @NonNull RecyclerView rvList,
      @NonNull SwitchButton sbOnlyMine, @NonNull SwipeRefreshLayout srfList, @NonNull TabLayout tl,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvAdd, @NonNull TextView tvAddCompare,
      @NonNull TextView tvAddSchedule, @NonNull TextView tvCompare, @NonNull TextView tvDate,
      @NonNull TextView tvOnlyMine) {
    this.rootView = rootView;
    this.el = el;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llWeightRecord = llWeightRecord;
    this.rlAdd = rlAdd;
    this.rlChart = rlChart;
    this.rvList = rvList;
    this.sbOnlyMine = sbOnlyMine;
    this.srfList = srfList;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddCompare = tvAddCompare;
    this.tvAddSchedule = tvAddSchedule;
    this.tvCompare = tvCompare;
    this.tvDate = tvDate;
    this.tvOnlyMine = tvOnlyMine;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout parameters and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ComprehensiveDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates comprehensive_data_list, using parent (when given) only to build the root's layout
   * parameters, then optionally attaches the root before binding it.
   */
  @NonNull
  public static ComprehensiveDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent; bind needs that root to search for the children and to cast it.
    View root = inflater.inflate(R.layout.comprehensive_data_list, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException; the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all seventeen IDs, wherever
   * it was inflated; it creates no views and only collects references.
   */
  @NonNull
  public static ComprehensiveDataListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order and the first miss ends the block, so if both tv_add and tv_date
    // are absent the error names tv_add; reaching the return means every lookup found a view.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_weight_record;
      LinearLayout llWeightRecord = rootView.findViewById(id);
      if (llWeightRecord == null) {
        break missingId;
      }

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

      id = R.id.sb_only_mine;
      SwitchButton sbOnlyMine = rootView.findViewById(id);
      if (sbOnlyMine == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_compare;
      TextView tvAddCompare = rootView.findViewById(id);
      if (tvAddCompare == null) {
        break missingId;
      }

      id = R.id.tv_add_schedule;
      TextView tvAddSchedule = rootView.findViewById(id);
      if (tvAddSchedule == null) {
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

      id = R.id.tv_only_mine;
      TextView tvOnlyMine = rootView.findViewById(id);
      if (tvOnlyMine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type would
      // throw ClassCastException here, after all lookups have succeeded.
      return new ComprehensiveDataListBinding((ConstraintLayout) rootView, el, lineChart, llBottom,
          llWeightRecord, rlAdd, rlChart, rvList, sbOnlyMine, srfList, tl, toolbar, tvAdd,
          tvAddCompare, tvAddSchedule, tvCompare, tvDate, tvOnlyMine);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name; for
    // example, when tv_date is missing, the name ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
