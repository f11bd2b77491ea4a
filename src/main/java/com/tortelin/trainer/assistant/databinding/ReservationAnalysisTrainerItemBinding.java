/*
 * Gives typed access to the image, four text views and divider of the
 * reservation_analysis_trainer_item layout, so callers avoid repeated id lookups. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves each child id in a fixed
 * order and builds an instance only when all six are found; otherwise it throws with the resource
 * name of the first missing id. The fields are final, so an instance keeps the views it was bound
 * to, and getRoot returns the same ConstraintLayout that bind was given.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ReservationAnalysisTrainerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCompleteCourseCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTotalCourseCount;

  @NonNull
  public final View vLine;

  /**
   * Only bind reaches this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ReservationAnalysisTrainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvCompleteCourseCount,
      @NonNull TextView tvName, @NonNull TextView tvPercent, @NonNull TextView tvTotalCourseCount,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCompleteCourseCount = tvCompleteCourseCount;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvTotalCourseCount = tvTotalCourseCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationAnalysisTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationAnalysisTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with attach set the inflater would return the parent,
    // not the inflated root that bind needs; the parent still supplies layout params. If
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.reservation_analysis_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationAnalysisTrainerItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The first null leaves the block, so only one missing id is reported. For example, if tv_name
    // is missing, iv_head and tv_complete_course_count pass and id still holds R.id.tv_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_count;
      TextView tvCompleteCourseCount = (TextView) rootView.findViewById(id);
      if (tvCompleteCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_total_course_count;
      TextView tvTotalCourseCount = (TextView) rootView.findViewById(id);
      if (tvTotalCourseCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when every id was found.
      return new ReservationAnalysisTrainerItemBinding((ConstraintLayout) rootView, ivHead,
          tvCompleteCourseCount, tvName, tvPercent, tvTotalCourseCount, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
