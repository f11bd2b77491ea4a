/*
 * Turns an inflated course_tortelin_item tree into fixed view references. inflate produces the
 * tree without attaching it, and bind fills the references in field order, failing on the first
 * absent child. rlItem takes no ID lookup, which changes the point at which a wrong root type is
 * detected.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;

/**
 * Holds the views of course_tortelin_item. The root is a RelativeLayout that also serves as rlItem,
 * and every other view must be present.
 */
public final class CourseTortelinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvCourse;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivOneToMane;

  @NonNull
  public final ImageView ivTrial;

  /**
   * Holds the same reference as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private CourseTortelinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvCourse, @NonNull ImageView ivCheck, @NonNull ImageView ivOneToMane,
      @NonNull ImageView ivTrial, @NonNull RelativeLayout rlItem, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itvCourse = itvCourse;
    this.ivCheck = ivCheck;
    this.ivOneToMane = ivOneToMane;
    this.ivTrial = ivTrial;
    this.rlItem = rlItem;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTortelinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTortelinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attaching is requested, it is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_tortelin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTortelinItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The order of checks decides the error. itv_course is tried first, so a tree missing both
    // itv_course and tv_status reports itv_course.
    missingId: {
      id = R.id.itv_course;
      ImageTextView itvCourse = rootView.findViewById(id);
      if (itvCourse == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_one_to_mane;
      ImageView ivOneToMane = rootView.findViewById(id);
      if (ivOneToMane == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = rootView.findViewById(id);
      if (ivTrial == null) {
        break missingId;
      }

      // Cast instead of a lookup. If the root is not a RelativeLayout, ClassCastException is
      // thrown here, after the four image lookups have passed but before tv_duration is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both arguments end up as the same object.
      return new CourseTortelinItemBinding((RelativeLayout) rootView, itvCourse, ivCheck, ivOneToMane,
          ivTrial, rlItem, tvDuration, tvName, tvStatus);
    }
    // id is whichever R.id value the breaking lookup set. For example, it is R.id.tv_status when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
