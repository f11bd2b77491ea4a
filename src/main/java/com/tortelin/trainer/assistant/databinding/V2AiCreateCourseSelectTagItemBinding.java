/*
 * Binds the v2_ai_create_course_select_tag_item layout, whose root is a single TextView. bind does
 * no ID lookups: it null-checks the root and casts it, so tv and getRoot() are the same view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2AiCreateCourseSelectTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private V2AiCreateCourseSelectTagItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseSelectTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseSelectTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_ai_create_course_select_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseSelectTagItemBinding bind(@NonNull View rootView) {
    // Besides this explicit check, which throws with the message rootView, the only failure is the
    // cast below, which throws ClassCastException if the layout root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new V2AiCreateCourseSelectTagItemBinding((TextView) rootView, tv);
  }
}
