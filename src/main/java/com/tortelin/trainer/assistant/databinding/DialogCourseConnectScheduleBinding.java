/*
 * Binds the dialog_course_connect_schedule layout: a LinearLayout root with an ImageView, a
 * MaxHeightRecyclerView and three TextViews found by id. Both inflate methods load the resource
 * and finish in bind, which can also wrap a root inflated elsewhere. bind checks the five ids in
 * field order and only then constructs the binding, so no instance holds a null view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.MaxHeightRecyclerView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_course_connect_schedule} layout
 * file.
 */
public final class DialogCourseConnectScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView tvAddSchedule;

  @NonNull
  public final TextView tvConnectSchedule;

  @NonNull
  public final TextView tvEmpty;

  private DialogCourseConnectScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull MaxHeightRecyclerView rv,
      @NonNull TextView tvAddSchedule, @NonNull TextView tvConnectSchedule,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.tvAddSchedule = tvAddSchedule;
    this.tvConnectSchedule = tvConnectSchedule;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseConnectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the root is inflated with layout params for
   * that parent but left detached for the caller to add.
   */
  @NonNull
  public static DialogCourseConnectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_course_connect_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the returned binding refers to the root view inflated on this call.
    return bind(root);
  }

  @NonNull
  public static DialogCourseConnectScheduleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add_schedule;
      TextView tvAddSchedule = rootView.findViewById(id);
      if (tvAddSchedule == null) {
        break missingId;
      }

      id = R.id.tv_connect_schedule;
      TextView tvConnectSchedule = rootView.findViewById(id);
      if (tvConnectSchedule == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast relies on the layout's outermost element being a
      // LinearLayout.
      return new DialogCourseConnectScheduleBinding((LinearLayout) rootView, ivDelete, rv,
          tvAddSchedule, tvConnectSchedule, tvEmpty);
    }
    // Resolving the name uses the resources of rootView's context; id is only ever set to the R.id
    // constants above, so it names a resource the app defines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
