/*
 * Binds the course_template_action_select_child_item layout, a LinearLayout root with a single
 * TextView, to a typed field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseTemplateActionSelectChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private CourseTemplateActionSelectChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateActionSelectChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout parameters. Attaching happens through addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CourseTemplateActionSelectChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_template_action_select_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the null check is written inline instead of with a labelled block,
   * and the resource id is passed directly to getResourceName for the message. The root is cast to
   * LinearLayout only after tv_name is found, so a missing tv_name is reported before a wrong root
   * type.
   */
  @NonNull
  public static CourseTemplateActionSelectChildItemBinding bind(@NonNull View rootView) {
    TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CourseTemplateActionSelectChildItemBinding((LinearLayout) rootView, tvName);
  }
}
