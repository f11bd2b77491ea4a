/*
 * Gives typed access to eight required child views of the widget_training_bpm_chart layout, a
 * LineChart, two LinearLayouts and five TextViews, beneath a RelativeLayout root. inflate creates
 * the layout and hands its root to bind; bind finds each view by id, and only when all are present
 * does it call the private constructor. A layout missing any of these ids makes bind throw a
 * NullPointerException that names the id, so a returned binding's fields are all non-null.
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

public final class WidgetTrainingBpmChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvCurrentBodyStatus;

  @NonNull
  public final TextView tvCurrentBodyStatusHint;

  @NonNull
  public final TextView tvCurrentBpm;

  /**
   * Only bind constructs instances, and only once every lookup has returned a view.
   */
  private WidgetTrainingBpmChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chart, @NonNull LinearLayout llItem, @NonNull LinearLayout llTop,
      @NonNull TextView tvCal, @NonNull TextView tvChangeDevice,
      @NonNull TextView tvCurrentBodyStatus, @NonNull TextView tvCurrentBodyStatusHint,
      @NonNull TextView tvCurrentBpm) {
    this.rootView = rootView;
    this.chart = chart;
    this.llItem = llItem;
    this.llTop = llTop;
    this.tvCal = tvCal;
    this.tvChangeDevice = tvChangeDevice;
    this.tvCurrentBodyStatus = tvCurrentBodyStatus;
    this.tvCurrentBodyStatusHint = tvCurrentBodyStatusHint;
    this.tvCurrentBpm = tvCurrentBpm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingBpmChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingBpmChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs;
    // passing parent still lets the inflater size the root's LayoutParams for it.
    View root = inflater.inflate(R.layout.widget_training_bpm_chart, parent, false);
    // Attaching dereferences parent, so attachToParent true with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingBpmChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out; if ll_top and tv_change_device are
    // both absent, the message names ll_top and the later ids are never searched.
    missingId: {
      id = R.id.chart;
      // findViewById checks the root and then its descendants, so a chart nested at any depth
      // under the root satisfies this lookup.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = rootView.findViewById(id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_current_body_status;
      TextView tvCurrentBodyStatus = rootView.findViewById(id);
      if (tvCurrentBodyStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_body_status_hint;
      TextView tvCurrentBodyStatusHint = rootView.findViewById(id);
      if (tvCurrentBodyStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_current_bpm;
      TextView tvCurrentBpm = rootView.findViewById(id);
      if (tvCurrentBpm == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another class throws
      // ClassCastException even if all eight children were found.
      return new WidgetTrainingBpmChartBinding((RelativeLayout) rootView, chart, llItem, llTop,
          tvCal, tvChangeDevice, tvCurrentBodyStatus, tvCurrentBodyStatusHint, tvCurrentBpm);
    }
    // id holds the failed lookup's id, which getResourceName resolves to a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
