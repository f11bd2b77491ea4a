/*
 * Wraps the schedule_current_time_line layout, which has no child views to bind, so the binding
 * holds only its RelativeLayout root. Both inflate overloads build the tree and pass it to bind,
 * which checks the root for null and casts it.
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

public final class ScheduleCurrentTimeLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScheduleCurrentTimeLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_current_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this explicit check throws a
    // NullPointerException naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleCurrentTimeLineBinding((RelativeLayout) rootView);
  }
}
