/*
 * Wraps the schedule_repeat_dialog layout, whose root must be a LinearLayout. Unlike the other
 * bindings, it looks up no child views, so it holds only the root, which getRoot returns. Both
 * inflate paths end in bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ScheduleRepeatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScheduleRepeatDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRepeatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleRepeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_repeat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleRepeatDialogBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. With no child lookups,
    // nothing else would fail before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleRepeatDialogBinding((LinearLayout) rootView);
  }
}
