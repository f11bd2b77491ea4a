/*
 * Binds the views of the widget_training_poster_chart layout to typed final fields: one line
 * chart, one pie chart, two linear layouts, a relative layout and eleven text views. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * view to bind. Both routes end in bind, which looks up every view by id once and hands them all
 * to the private constructor. The fields are set only there, so a binding never refers to views
 * other than those found under its root.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public final class WidgetTrainingPosterChartBinding implements ViewBinding {
  /**
   * The same view object that bind received, typed as the root RelativeLayout; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAverageHeartRate;

  /**
   * tvBar1 to tvBar6 map in order to the ids tv_bar_1 to tv_bar_6.
   */
  @NonNull
  public final TextView tvBar1;

  @NonNull
  public final TextView tvBar2;

  @NonNull
  public final TextView tvBar3;

  @NonNull
  public final TextView tvBar4;

  @NonNull
  public final TextView tvBar5;

  @NonNull
  public final TextView tvBar6;

  @NonNull
  public final TextView tvMaxHeartRate;

  @NonNull
  public final TextView tvMinHeartRate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field here is
   * set to a real view.
   */
  private WidgetTrainingPosterChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart lineChart, @NonNull LinearLayout llBg, @NonNull LinearLayout llDesc,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAverageHeartRate, @NonNull TextView tvBar1, @NonNull TextView tvBar2,
      @NonNull TextView tvBar3, @NonNull TextView tvBar4, @NonNull TextView tvBar5,
      @NonNull TextView tvBar6, @NonNull TextView tvMaxHeartRate, @NonNull TextView tvMinHeartRate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.llBg = llBg;
    this.llDesc = llDesc;
    this.pieChart = pieChart;
    this.rlTop = rlTop;
    this.tvAverageHeartRate = tvAverageHeartRate;
    this.tvBar1 = tvBar1;
    this.tvBar2 = tvBar2;
    this.tvBar3 = tvBar3;
    this.tvBar4 = tvBar4;
    this.tvBar5 = tvBar5;
    this.tvBar6 = tvBar6;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static WidgetTrainingPosterChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingPosterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added in the next step instead;
    // passing parent still lets the root take layout parameters built for that parent.
    View root = inflater.inflate(R.layout.widget_training_poster_chart, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingPosterChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The block runs the lookups in a fixed order and leaves at the first one that returns null,
    // with id still holding that view's id; reaching the return means every view was found.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_average_heart_rate;
      TextView tvAverageHeartRate = rootView.findViewById(id);
      if (tvAverageHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_bar_1;
      TextView tvBar1 = rootView.findViewById(id);
      if (tvBar1 == null) {
        break missingId;
      }

      id = R.id.tv_bar_2;
      TextView tvBar2 = rootView.findViewById(id);
      if (tvBar2 == null) {
        break missingId;
      }

      id = R.id.tv_bar_3;
      TextView tvBar3 = rootView.findViewById(id);
      if (tvBar3 == null) {
        break missingId;
      }

      id = R.id.tv_bar_4;
      TextView tvBar4 = rootView.findViewById(id);
      if (tvBar4 == null) {
        break missingId;
      }

      id = R.id.tv_bar_5;
      TextView tvBar5 = rootView.findViewById(id);
      if (tvBar5 == null) {
        break missingId;
      }

      id = R.id.tv_bar_6;
      TextView tvBar6 = rootView.findViewById(id);
      if (tvBar6 == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_rate;
      TextView tvMaxHeartRate = rootView.findViewById(id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_min_heart_rate;
      TextView tvMinHeartRate = rootView.findViewById(id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other view type throws
      // ClassCastException here even when all children were found.
      return new WidgetTrainingPosterChartBinding((RelativeLayout) rootView, lineChart, llBg,
          llDesc, pieChart, rlTop, tvAverageHeartRate, tvBar1, tvBar2, tvBar3, tvBar4, tvBar5,
          tvBar6, tvMaxHeartRate, tvMinHeartRate, tvStartTime, tvTotalTime);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_total_time when that view is missing, so the message points at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
