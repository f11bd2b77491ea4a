/*
 * Wraps a work_experience_item layout whose root is a ConstraintLayout and exposes one ImageView
 * and three TextViews as typed fields. Either inflate method creates the tree and passes it to
 * bind. bind checks each child ID in turn and either returns a filled binding or throws with the
 * first missing ID's resource name.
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

/**
 * Holds references found once by bind. Callers set text and images through these fields, and the
 * class does no further lookups.
 */
public final class WorkExperienceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvYearRange;

  private WorkExperienceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvMajor, @NonNull TextView tvSchoolName, @NonNull TextView tvYearRange) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvMajor = tvMajor;
    this.tvSchoolName = tvSchoolName;
    this.tvYearRange = tvYearRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.work_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkExperienceItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error below.
    int id;
    // The lookups run in the order iv_arrow, tv_major, tv_school_name, tv_year_range. Whichever is
    // missing first decides the ID in the exception.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      id = R.id.tv_year_range;
      TextView tvYearRange = rootView.findViewById(id);
      if (tvYearRange == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WorkExperienceItemBinding((ConstraintLayout) rootView, ivArrow, tvMajor,
          tvSchoolName, tvYearRange);
    }
    // getResourceName produces the readable resource name for the message from the numeric ID left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
