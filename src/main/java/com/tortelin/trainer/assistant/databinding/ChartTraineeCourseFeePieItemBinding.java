/*
 * Holds typed references to the views of the chart_trainee_course_fee_pie_item layout: a
 * ConstraintLayout root with a PieChart, a RecyclerView, two TextViews, a Placeholder and a plain
 * View. Both inflate overloads build the layout and hand its root to bind. bind finds each child
 * by id and only then calls the private constructor, so every public field of a returned instance
 * is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ChartTraineeCourseFeePieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Placeholder holder;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvPieTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view18;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ChartTraineeCourseFeePieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Placeholder holder, @NonNull PieChart pieChart, @NonNull RecyclerView rvDesc,
      @NonNull TextView tvPieTotal, @NonNull TextView tvTitle, @NonNull View view18) {
    this.rootView = rootView;
    this.holder = holder;
    this.pieChart = pieChart;
    this.rvDesc = rvDesc;
    this.tvPieTotal = tvPieTotal;
    this.tvTitle = tvTitle;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseFeePieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseFeePieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects, while parent still supplies layout params. If attachToParent is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.chart_trainee_course_fee_pie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseFeePieItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id that was not found.
    int id;
    missingId: {
      id = R.id.holder;
      Placeholder holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        // Lookups run top to bottom and the first null wins. With holder found but pie_chart
        // absent, id is R.id.pie_chart at this break, so only that name is reported even if
        // tv_title is also missing.
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pie_total;
      TextView tvPieTotal = rootView.findViewById(id);
      if (tvPieTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ChartTraineeCourseFeePieItemBinding((ConstraintLayout) rootView, holder, pieChart,
          rvDesc, tvPieTotal, tvTitle, view18);
    }
    // Gives "package:type/entry", e.g. "com.tortelin.trainer.assistant:id/holder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
