/*
 * Binds course_template_common_step_item, a RelativeLayout root with one TextView, and throws
 * NullPointerException naming the tv id if that view is absent.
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

public final class CourseTemplateCommonStepItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private CourseTemplateCommonStepItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateCommonStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateCommonStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, and parent must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.course_template_common_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateCommonStepItemBinding bind(@NonNull View rootView) {
    // With one required child, the failure branch throws directly instead of breaking out of a
    // labeled block.
    int id = R.id.tv;
    TextView tv = rootView.findViewById(id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new CourseTemplateCommonStepItemBinding((RelativeLayout) rootView, tv);
  }
}
