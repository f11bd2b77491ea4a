/*
 * Gives typed access to the root of the course_rating_questionnaire layout; no child views are
 * bound here. Both inflate overloads end in bind, which can also wrap a view tree inflated
 * elsewhere.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * ViewBinding 获取视图
 */
public final class CourseRatingQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CourseRatingQuestionnaireBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRatingQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRatingQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from it without
    // attaching; the root is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.course_rating_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRatingQuestionnaireBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new CourseRatingQuestionnaireBinding((ConstraintLayout) rootView);
  }
}
