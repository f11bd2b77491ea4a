/*
 * Wraps the trainee_list_sort layout, which bind treats as having no required child views, so the
 * binding holds only its LinearLayout root.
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

public final class TraineeListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TraineeListSortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params here, and attaching happens
    // separately when requested.
    View root = inflater.inflate(R.layout.trainee_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeListSortBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, a null root is the only case rejected by name; a root that is
    // not a LinearLayout still fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TraineeListSortBinding((LinearLayout) rootView);
  }
}
