/*
 * Binds the two required text views of the programme_course_plan_result_item layout under a
 * RelativeLayout root. Inflating passes the new root to bind, which either returns a holder with
 * both views or throws naming the first id it could not find.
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

public final class ProgrammeCoursePlanResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private ProgrammeCoursePlanResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCoursePlanResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCoursePlanResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.programme_course_plan_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCoursePlanResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // With two lookups, a missing first view stops at R.id.tv and tv_name is never checked.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new ProgrammeCoursePlanResultItemBinding((RelativeLayout) rootView, tv, tvName);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
