/*
 * Binds course_template_add_step, a ConstraintLayout root with a TextView and a View found by id.
 * bind takes the root itself as clAdd, then resolves the other two children in order. It throws
 * NullPointerException with the first missing id's resource name if either child is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseTemplateAddStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vLine;

  private CourseTemplateAddStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull TextView tvHint, @NonNull View vLine) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.tvHint = tvHint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateAddStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateAddStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back and can be added manually. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_template_add_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateAddStepBinding bind(@NonNull View rootView) {
    // clAdd is the root, cast before any lookup, so a root of another type throws
    // ClassCastException even when both children exist. clAdd and rootView end up as the same
    // object.
    ConstraintLayout clAdd = (ConstraintLayout) rootView;

    int id;
    // tv_hint is checked before v_line; a break leaves id on whichever lookup returned null.
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new CourseTemplateAddStepBinding((ConstraintLayout) rootView, clAdd, tvHint, vLine);
    }
    // Resolves the failing id to its resource name so the exception shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
