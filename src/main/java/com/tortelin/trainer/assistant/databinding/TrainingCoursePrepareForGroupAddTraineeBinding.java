/*
 * Wraps a layout whose only bound view is the root itself, so bind does no child lookup. It checks
 * rootView for null and returns a binding whose root and rlAddTrainee field are the same
 * RelativeLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainingCoursePrepareForGroupAddTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddTrainee;

  private TrainingCoursePrepareForGroupAddTraineeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddTrainee) {
    this.rootView = rootView;
    this.rlAddTrainee = rlAddTrainee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCoursePrepareForGroupAddTraineeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupAddTraineeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_course_prepare_for_group_add_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupAddTraineeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with two null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here: the field is the root cast to RelativeLayout, so a root of any other
    // type throws ClassCastException.
    RelativeLayout rlAddTrainee = (RelativeLayout) rootView;

    return new TrainingCoursePrepareForGroupAddTraineeBinding((RelativeLayout) rootView,
        rlAddTrainee);
  }
}
