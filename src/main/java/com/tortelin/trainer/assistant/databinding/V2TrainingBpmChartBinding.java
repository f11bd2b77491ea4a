/*
 * Binds the v2_training_bpm_chart layout: an MPAndroidChart LineChart and PieChart, a
 * FlycoTabLayout SegmentTabLayout, two ImageViews and twenty-one TextViews, all under a
 * LinearLayout root. inflate creates the view tree and hands it to bind, which looks up the
 * twenty-six IDs in a fixed order and passes them to the private constructor. Every field is
 * therefore set and non-null once an instance exists, and none is reassigned. When any lookup
 * returns null the remaining ones are skipped and a NullPointerException names that ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_bpm_chart} layout
 * file.
 */
public final class V2TrainingBpmChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LineChart from the MPAndroidChart library, stored under the ID chart; this class does not
   * configure it, so axes, data and styling are set by the code using the binding.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivScale;

  /**
   * The PieChart and LineChart are independent views; both must exist in the layout, since bind
   * throws if either ID is absent.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * SegmentTabLayout from the FlycoTabLayout library; bind only finds it by tl_show_type and sets
   * up no tabs or listeners.
   */
  @NonNull
  public final SegmentTabLayout tlShowType;

  /**
   * The twelve tvBarNPercent and tvBarNRange fields come in six numbered pairs, 1 to 6; bind looks
   * each pair up percent first, then range, so a layout missing both tv_bar_3 views reports
   * tv_bar_3_percent.
   */
  @NonNull
  public final TextView tvBar1Percent;

  @NonNull
  public final TextView tvBar1Range;

  @NonNull
  public final TextView tvBar2Percent;

  @NonNull
  public final TextView tvBar2Range;

  @NonNull
  public final TextView tvBar3Percent;

  @NonNull
  public final TextView tvBar3Range;

  @NonNull
  public final TextView tvBar4Percent;

  @NonNull
  public final TextView tvBar4Range;

  @NonNull
  public final TextView tvBar5Percent;

  @NonNull
  public final TextView tvBar5Range;

  @NonNull
  public final TextView tvBar6Percent;

  @NonNull
  public final TextView tvBar6Range;

  /**
   * tvCal, tvCalHint and tvCalUnit are three separate TextViews; the binding holds them but sets
   * no text.
   */
  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCalHint;

  @NonNull
  public final TextView tvCalUnit;

  @NonNull
  public final TextView tvChangeDevice;

  /**
   * The five heart-rate TextViews are looked up last, so a missing one is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateHint;

  @NonNull
  public final TextView tvHeartRatePercent;

  @NonNull
  public final TextView tvHeartRatePercentHint;

  @NonNull
  public final TextView tvHeartRatePercentUnit;

  /**
   * Takes all twenty-six views plus the root in one call, in the same order bind finds them; since
   * twenty-one of them share the TextView type, a swapped argument would still compile and tie the
   * wrong view to a field.
   */
  private V2TrainingBpmChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivDelete, @NonNull ImageView ivScale, @NonNull PieChart pieChart,
      @NonNull SegmentTabLayout tlShowType, @NonNull TextView tvBar1Percent,
      @NonNull TextView tvBar1Range, @NonNull TextView tvBar2Percent, @NonNull TextView tvBar2Range,
      @NonNull TextView tvBar3Percent, @NonNull TextView tvBar3Range,
      @NonNull TextView tvBar4Percent, @NonNull TextView tvBar4Range,
      @NonNull TextView tvBar5Percent, @NonNull TextView tvBar5Range,
      @NonNull TextView tvBar6Percent, @NonNull TextView tvBar6Range, @NonNull TextView tvCal,
      @NonNull TextView tvCalHint, @NonNull TextView tvCalUnit, @NonNull TextView tvChangeDevice,
      @NonNull TextView tvHeartRate, @NonNull TextView tvHeartRateHint,
      @NonNull TextView tvHeartRatePercent, @NonNull TextView tvHeartRatePercentHint,
      @NonNull TextView tvHeartRatePercentUnit) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivDelete = ivDelete;
    this.ivScale = ivScale;
    this.pieChart = pieChart;
    this.tlShowType = tlShowType;
    this.tvBar1Percent = tvBar1Percent;
    this.tvBar1Range = tvBar1Range;
    this.tvBar2Percent = tvBar2Percent;
    this.tvBar2Range = tvBar2Range;
    this.tvBar3Percent = tvBar3Percent;
    this.tvBar3Range = tvBar3Range;
    this.tvBar4Percent = tvBar4Percent;
    this.tvBar4Range = tvBar4Range;
    this.tvBar5Percent = tvBar5Percent;
    this.tvBar5Range = tvBar5Range;
    this.tvBar6Percent = tvBar6Percent;
    this.tvBar6Range = tvBar6Range;
    this.tvCal = tvCal;
    this.tvCalHint = tvCalHint;
    this.tvCalUnit = tvCalUnit;
    this.tvChangeDevice = tvChangeDevice;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateHint = tvHeartRateHint;
    this.tvHeartRatePercent = tvHeartRatePercent;
    this.tvHeartRatePercentHint = tvHeartRatePercentHint;
    this.tvHeartRatePercentUnit = tvHeartRatePercentUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingBpmChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the root is attached with addView only
   * when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static V2TrainingBpmChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_training_bpm_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup follows the same three steps: set id, call findViewById on the root and its
   * descendants, and break out of the labeled block on null. A found view of the wrong class fails
   * the implicit cast with ClassCastException, so a wrong type surfaces differently from a missing
   * ID.
   */
  @NonNull
  public static V2TrainingBpmChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      // Checked after the two charts and both ImageViews; reaching this line means chart,
      // iv_delete, iv_scale and pie_chart were all found.
      id = R.id.tl_show_type;
      SegmentTabLayout tlShowType = rootView.findViewById(id);
      if (tlShowType == null) {
        break missingId;
      }

      id = R.id.tv_bar_1_percent;
      TextView tvBar1Percent = rootView.findViewById(id);
      if (tvBar1Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_1_range;
      TextView tvBar1Range = rootView.findViewById(id);
      if (tvBar1Range == null) {
        break missingId;
      }

      id = R.id.tv_bar_2_percent;
      TextView tvBar2Percent = rootView.findViewById(id);
      if (tvBar2Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_2_range;
      TextView tvBar2Range = rootView.findViewById(id);
      if (tvBar2Range == null) {
        break missingId;
      }

      id = R.id.tv_bar_3_percent;
      TextView tvBar3Percent = rootView.findViewById(id);
      if (tvBar3Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_3_range;
      TextView tvBar3Range = rootView.findViewById(id);
      if (tvBar3Range == null) {
        break missingId;
      }

      id = R.id.tv_bar_4_percent;
      TextView tvBar4Percent = rootView.findViewById(id);
      if (tvBar4Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_4_range;
      TextView tvBar4Range = rootView.findViewById(id);
      if (tvBar4Range == null) {
        break missingId;
      }

      id = R.id.tv_bar_5_percent;
      TextView tvBar5Percent = rootView.findViewById(id);
      if (tvBar5Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_5_range;
      TextView tvBar5Range = rootView.findViewById(id);
      if (tvBar5Range == null) {
        break missingId;
      }

      id = R.id.tv_bar_6_percent;
      TextView tvBar6Percent = rootView.findViewById(id);
      if (tvBar6Percent == null) {
        break missingId;
      }

      id = R.id.tv_bar_6_range;
      TextView tvBar6Range = rootView.findViewById(id);
      if (tvBar6Range == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_cal_hint;
      TextView tvCalHint = rootView.findViewById(id);
      if (tvCalHint == null) {
        break missingId;
      }

      id = R.id.tv_cal_unit;
      TextView tvCalUnit = rootView.findViewById(id);
      if (tvCalUnit == null) {
        break missingId;
      }

      // tv_change_device sits between the calorie and heart-rate groups in the lookup order, so
      // its absence hides any missing heart-rate views from the message.
      id = R.id.tv_change_device;
      TextView tvChangeDevice = rootView.findViewById(id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hint;
      TextView tvHeartRateHint = rootView.findViewById(id);
      if (tvHeartRateHint == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_percent;
      TextView tvHeartRatePercent = rootView.findViewById(id);
      if (tvHeartRatePercent == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_percent_hint;
      TextView tvHeartRatePercentHint = rootView.findViewById(id);
      if (tvHeartRatePercentHint == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_percent_unit;
      TextView tvHeartRatePercentUnit = rootView.findViewById(id);
      if (tvHeartRatePercentUnit == null) {
        break missingId;
      }

      // Only executed when all twenty-six lookups succeeded; rootView is cast to LinearLayout,
      // which throws ClassCastException if the layout root is another type.
      return new V2TrainingBpmChartBinding((LinearLayout) rootView, chart, ivDelete, ivScale,
          pieChart, tlShowType, tvBar1Percent, tvBar1Range, tvBar2Percent, tvBar2Range,
          tvBar3Percent, tvBar3Range, tvBar4Percent, tvBar4Range, tvBar5Percent, tvBar5Range,
          tvBar6Percent, tvBar6Range, tvCal, tvCalHint, tvCalUnit, tvChangeDevice, tvHeartRate,
          tvHeartRateHint, tvHeartRatePercent, tvHeartRatePercentHint, tvHeartRatePercentUnit);
    }
    // One path serves all twenty-six break points; for example, with R.id.tv_cal_unit as the
    // failed ID, getResourceName yields a package:type/entry string ending in id/tv_cal_unit for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
