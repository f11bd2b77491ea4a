/*
 * Binds pop_add_course, a LinearLayout root holding two LinearLayouts with the ids ll_change and
 * ll_sync. Either inflate overload inflates the layout and calls bind, which returns a binding
 * only when both are found and otherwise throws, naming the missing one.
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

public final class PopAddCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llSync;

  private PopAddCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llSync) {
    this.rootView = rootView;
    this.llChange = llChange;
    this.llSync = llSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_add_course, parent, false);
    // The root is added by hand after inflation, so the view passed on to bind is still the root
    // rather than the parent; parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddCourseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = rootView.findViewById(id);
      if (llSync == null) {
        break missingId;
      }

      // Reached only when ll_change and then ll_sync both resolved; if ll_change is missing,
      // ll_sync is never searched.
      return new PopAddCourseBinding((LinearLayout) rootView, llChange, llSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
