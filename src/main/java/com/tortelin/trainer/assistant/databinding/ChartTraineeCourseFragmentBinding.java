/*
 * Binds the chart_trainee_course_fragment layout, a ConstraintLayout root holding a PieChart, a
 * RecyclerView, five TextViews, a Placeholder and two plain Views, to typed public fields. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. Both paths end in bind, which resolves the ten children in a fixed order and constructs
 * the object only when all were found. The first missing id aborts with a NullPointerException
 * carrying that id's resource name.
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

public final class ChartTraineeCourseFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Placeholder holder;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvCompareLastMonth;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvPieTotal;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  /**
   * Only bind calls this, after all ten lookups succeeded, so no field here can be null.
   */
  private ChartTraineeCourseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Placeholder holder, @NonNull PieChart pieChart, @NonNull RecyclerView rvDesc,
      @NonNull TextView tvCompareLastMonth, @NonNull TextView tvCourseCount,
      @NonNull TextView tvPieTotal, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull View view17, @NonNull View view18) {
    this.rootView = rootView;
    this.holder = holder;
    this.pieChart = pieChart;
    this.rvDesc = rvDesc;
    this.tvCompareLastMonth = tvCompareLastMonth;
    this.tvCourseCount = tvCourseCount;
    this.tvPieTotal = tvPieTotal;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.view17 = view17;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the whole inflated layout, already typed, for the caller to place in its container.
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone layout: no parent, so no layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; adding
    // it by hand afterwards gives the same attach result. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.chart_trainee_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id that was not found.
    int id;
    missingId: {
      id = R.id.holder;
      Placeholder holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // findViewById searches rootView and its descendants and returns the first match. If a view
      // with this id exists but is not a PieChart, the assignment throws ClassCastException rather
      // than taking the null branch.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_compare_last_month;
      TextView tvCompareLastMonth = rootView.findViewById(id);
      if (tvCompareLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_pie_total;
      TextView tvPieTotal = rootView.findViewById(id);
      if (tvPieTotal == null) {
        break missingId;
      }

      // The ids are checked in this order, so if both tv_title_1 and view17 are missing, the loop
      // of breaks stops at tv_title_1 and only that id is named.
      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // Casting here assumes the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all children were found.
      return new ChartTraineeCourseFragmentBinding((ConstraintLayout) rootView, holder, pieChart,
          rvDesc, tvCompareLastMonth, tvCourseCount, tvPieTotal, tvTitle1, tvTitle2, view17, view18);
    }
    // The full name reads like "com.tortelin.trainer.assistant:id/tv_compare_last_month".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning, so a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
