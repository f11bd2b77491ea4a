/*
 * Gives typed access to eight required child views of the widget_training_bpm_chart_2 layout,
 * among them a LineChart, two RadioButtons, a SegmentedGroup and three TextViews, under a
 * RelativeLayout root. Both inflate overloads end in bind, and bind is also the entry point for a
 * root inflated by other means. bind checks every view before the private constructor runs, so a
 * returned binding never holds a null reference, and a layout lacking any of the eight ids makes
 * bind throw instead.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.mikephil.charting.charts.LineChart;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class WidgetTrainingBpmChart2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbIncludeTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCurrentBodyStatus;

  @NonNull
  public final TextView tvCurrentBpm;

  /**
   * Private and reached only from bind, after each of the eight lookups has succeeded.
   */
  private WidgetTrainingBpmChart2Binding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chart, @NonNull RadioButton rbAll, @NonNull RadioButton rbIncludeTime,
      @NonNull RelativeLayout rlTop, @NonNull SegmentedGroup segmented, @NonNull TextView tvCal,
      @NonNull TextView tvCurrentBodyStatus, @NonNull TextView tvCurrentBpm) {
    this.rootView = rootView;
    this.chart = chart;
    this.rbAll = rbAll;
    this.rbIncludeTime = rbIncludeTime;
    this.rlTop = rlTop;
    this.segmented = segmented;
    this.tvCal = tvCal;
    this.tvCurrentBodyStatus = tvCurrentBodyStatus;
    this.tvCurrentBpm = tvCurrentBpm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingBpmChart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingBpmChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.widget_training_bpm_chart_2, parent, false);
    // A true attachToParent dereferences parent, so the caller must pass a non-null one in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingBpmChart2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Views are looked up in field order and the first null stops the search, so when several are
    // missing the error names the earliest; with both rb_all and tv_cal absent, the message names
    // rb_all and tv_cal is never searched.
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_include_time;
      RadioButton rbIncludeTime = rootView.findViewById(id);
      if (rbIncludeTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_current_body_status;
      TextView tvCurrentBodyStatus = rootView.findViewById(id);
      if (tvCurrentBodyStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_bpm;
      TextView tvCurrentBpm = rootView.findViewById(id);
      if (tvCurrentBpm == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind on a root of any other class throws
      // ClassCastException after all the lookups have passed.
      return new WidgetTrainingBpmChart2Binding((RelativeLayout) rootView, chart, rbAll,
          rbIncludeTime, rlTop, segmented, tvCal, tvCurrentBodyStatus, tvCurrentBpm);
    }
    // The failing lookup's id becomes a package:id/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
