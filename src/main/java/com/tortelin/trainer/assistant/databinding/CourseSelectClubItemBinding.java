/*
 * Binds the two child views of the course_select_club_item layout, an ImageView and a TextView
 * under a ConstraintLayout root, so code using it can reach them without casts or lookups.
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

public final class CourseSelectClubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvClubName;

  private CourseSelectClubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvClubName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvClubName = tvClubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSelectClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must pass a parent, since addView is called on it. The
   * inflater itself is told not to attach, so the returned view is the layout root that bind
   * expects.
   */
  @NonNull
  public static CourseSelectClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_select_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_select is looked up before tv_club_name, so if both are absent the exception names
   * iv_select. The id variable carries whichever lookup failed out of the labelled block.
   */
  @NonNull
  public static CourseSelectClubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new CourseSelectClubItemBinding((ConstraintLayout) rootView, ivSelect, tvClubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
