/*
 * Gives typed access to the reservation_index layout's back image, two radio buttons, top
 * RelativeLayout, SegmentedGroup and CustomViewPager, all under a LinearLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind looks the six ids up in order and
 * constructs the binding only when all are present; otherwise it throws with the resource name of
 * the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ReservationIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbAttendanceStatistics;

  @NonNull
  public final RadioButton rbTrainingSchedule;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final CustomViewPager vp;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ReservationIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbAttendanceStatistics, @NonNull RadioButton rbTrainingSchedule,
      @NonNull RelativeLayout rlTop, @NonNull SegmentedGroup segmented, @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbAttendanceStatistics = rbAttendanceStatistics;
    this.rbTrainingSchedule = rbTrainingSchedule;
    this.rlTop = rlTop;
    this.segmented = segmented;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root that bind needs.
    // Attaching is done by addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.reservation_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationIndexBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups stop at the first null. For example, if rb_training_schedule is missing, iv_back and
    // rb_attendance_statistics pass and that id is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_attendance_statistics;
      RadioButton rbAttendanceStatistics = (RadioButton) rootView.findViewById(id);
      if (rbAttendanceStatistics == null) {
        break missingId;
      }

      id = R.id.rb_training_schedule;
      RadioButton rbTrainingSchedule = (RadioButton) rootView.findViewById(id);
      if (rbTrainingSchedule == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = (SegmentedGroup) rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.vp;
      // The cast needs the view under R.id.vp to be a CustomViewPager; a view of another type
      // throws ClassCastException rather than the missing-view message.
      CustomViewPager vp = (CustomViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ReservationIndexBinding((LinearLayout) rootView, ivBack, rbAttendanceStatistics,
          rbTrainingSchedule, rlTop, segmented, vp);
    }
    // Turns the stored id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
