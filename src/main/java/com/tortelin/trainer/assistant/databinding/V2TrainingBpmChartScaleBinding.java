/*
 * Wraps an inflated layout holding a line chart, a scale image and a segmented tab control, and
 * gives typed, non-null references to each. Callers either call inflate, which inflates the layout
 * and then calls bind, or pass an already inflated view to bind directly. bind resolves every
 * child by id and builds the instance only when all three are found, so a returned binding has
 * every field set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_bpm_chart_scale} layout
 * file.
 */
public final class V2TrainingBpmChartScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final SegmentTabLayout tlShowType;

  private V2TrainingBpmChartScaleBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivScale, @NonNull SegmentTabLayout tlShowType) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivScale = ivScale;
    this.tlShowType = tlShowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingBpmChartScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingBpmChartScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent's layout parameters apply to the root without
    // attaching it, so bind receives the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_training_bpm_chart_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingBpmChartScaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.tl_show_type;
      SegmentTabLayout tlShowType = rootView.findViewById(id);
      if (tlShowType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a view of another type passed to bind
      // throws ClassCastException here, after all three lookups have succeeded.
      return new V2TrainingBpmChartScaleBinding((LinearLayout) rootView, chart, ivScale,
          tlShowType);
    }
    // Reached only through a break; getResourceName turns the saved integer id into its full
    // resource name, so a missing iv_scale is reported by that name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
