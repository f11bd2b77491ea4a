/*
 * Binds the training_course_group_footer layout, a RelativeLayout holding one required TextView,
 * tvTraineeListHint. Both inflate overloads delegate to bind. bind looks the view up by ID and
 * either builds the binding or throws NullPointerException naming the missing resource.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainingCourseGroupFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTraineeListHint;

  /**
   * Private, and reached only through bind after the text view was found.
   */
  private TrainingCourseGroupFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTraineeListHint) {
    this.rootView = rootView;
    this.tvTraineeListHint = tvTraineeListHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCourseGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCourseGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the optional addView below does it after inflation.
    View root = inflater.inflate(R.layout.training_course_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCourseGroupFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is one exit by break, so a failure always reports
    // tv_trainee_list_hint.
    missingId: {
      id = R.id.tv_trainee_list_hint;
      TextView tvTraineeListHint = rootView.findViewById(id);
      if (tvTraineeListHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TrainingCourseGroupFooterBinding((RelativeLayout) rootView, tvTraineeListHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
