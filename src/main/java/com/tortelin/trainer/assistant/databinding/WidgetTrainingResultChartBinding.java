/*
 * Binds the views of the widget_training_result_chart layout to typed final fields: a line chart,
 * a pie chart, one linear layout and seven text views under a RelativeLayout root. Both inflate
 * methods end in bind, which finds each view by id once and passes them to the private
 * constructor; bind can also be called on a view inflated elsewhere. It uses the same ids
 * line_chart, pie_chart and tv_bar_1 to tv_bar_6 as the poster chart binding, but looks them up in
 * its own layout.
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

public final class WidgetTrainingResultChartBinding implements ViewBinding {
  /**
   * Kept as the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PieChart pieChart;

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
  public final TextView tvVal;

  /**
   * Called only from bind once all ten lookups succeed, so no field is ever null.
   */
  private WidgetTrainingResultChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart lineChart, @NonNull LinearLayout llTop, @NonNull PieChart pieChart,
      @NonNull TextView tvBar1, @NonNull TextView tvBar2, @NonNull TextView tvBar3,
      @NonNull TextView tvBar4, @NonNull TextView tvBar5, @NonNull TextView tvBar6,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.llTop = llTop;
    this.pieChart = pieChart;
    this.tvBar1 = tvBar1;
    this.tvBar2 = tvBar2;
    this.tvBar3 = tvBar3;
    this.tvBar4 = tvBar4;
    this.tvBar5 = tvBar5;
    this.tvBar6 = tvBar6;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingResultChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingResultChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, while parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.widget_training_result_chart, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingResultChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id in id for the
    // error message below.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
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

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetTrainingResultChartBinding((RelativeLayout) rootView, lineChart, llTop,
          pieChart, tvBar1, tvBar2, tvBar3, tvBar4, tvBar5, tvBar6, tvVal);
    }
    // The id is turned into its resource name so the NullPointerException names the missing view,
    // such as one ending in id/tv_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
