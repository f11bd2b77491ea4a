/*
 * Binds course_add_spec, whose only exposed view is its RelativeLayout root; that root becomes
 * both rootView and rlAddSpec. Because there are no child lookups, bind cannot report a missing
 * ID. It fails only on a null root or a root of another type.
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

public final class CourseAddSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddSpec;

  private CourseAddSpecBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAddSpec) {
    this.rootView = rootView;
    this.rlAddSpec = rlAddSpec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAddSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAddSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_add_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAddSpecBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call exists to fail first. Casting
    // null yields null, so without the check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlAddSpec = (RelativeLayout) rootView;

    return new CourseAddSpecBinding((RelativeLayout) rootView, rlAddSpec);
  }
}
