/*
 * Binds the schedule_settings_activity layout, whose root is a RelativeLayout, to ten typed view
 * fields. These include two RangeSeekBar controls and a SegmentTabLayout from outside libraries.
 * Creation flows from either inflate method into bind, which resolves every child once. It then
 * either returns the filled binding or throws, naming the first view it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.jaygoo.widget.RangeSeekBar;

public final class ScheduleSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RangeSeekBar rsbHeight;

  @NonNull
  public final RangeSeekBar rsbTimeRange;

  @NonNull
  public final SegmentTabLayout tlDefaultView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, because bind is the only caller and passes views it has already checked for null.
   */
  private ScheduleSettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTop, @NonNull RangeSeekBar rsbHeight,
      @NonNull RangeSeekBar rsbTimeRange, @NonNull SegmentTabLayout tlDefaultView,
      @NonNull TextView tvEndTime, @NonNull TextView tvHeightValue, @NonNull TextView tvSave,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.rsbHeight = rsbHeight;
    this.rsbTimeRange = rsbTimeRange;
    this.tlDefaultView = tlDefaultView;
    this.tvEndTime = tvEndTime;
    this.tvHeightValue = tvHeightValue;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is returned
   * detached and without layout params from a parent.
   */
  @NonNull
  public static ScheduleSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.schedule_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so a break carries the failing view's id out of the
    // block. The checks follow field order, so with several views missing only the first, starting
    // from iv_back, is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rsb_height;
      RangeSeekBar rsbHeight = rootView.findViewById(R.id.rsb_height);
      if (rsbHeight == null) {
        break missingId;
      }

      id = R.id.rsb_time_range;
      RangeSeekBar rsbTimeRange = rootView.findViewById(R.id.rsb_time_range);
      if (rsbTimeRange == null) {
        break missingId;
      }

      id = R.id.tl_default_view;
      SegmentTabLayout tlDefaultView = rootView.findViewById(R.id.tl_default_view);
      if (tlDefaultView == null) {
        break missingId;
      }

      // Other layouts' bindings also look up tv_end_time and tv_start_time. Each binding searches
      // only under its own root, so the same id in another layout does not interfere.
      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = rootView.findViewById(R.id.tv_height_value);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the passed root is another type,
      // even after all ten children were found.
      return new ScheduleSettingsActivityBinding((RelativeLayout) rootView, ivBack, rlTop,
          rsbHeight, rsbTimeRange, tlDefaultView, tvEndTime, tvHeightValue, tvSave, tvStartTime,
          tvTitle);
    }
    // Converts the id to its resource name. For example, an absent rsb_height gives a message
    // ending in ":id/rsb_height", which points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
