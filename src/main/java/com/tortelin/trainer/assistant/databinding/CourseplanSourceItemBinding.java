/*
 * Binds the courseplan_source_item layout, whose root is a SwipeLayout, to typed fields for the
 * root and its tv_delete and tv_name TextViews. inflate creates the tree and hands it to bind.
 * bind casts the root, looks up the two text views in order, and throws an exception naming the
 * first id it cannot find.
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
import com.daimajia.swipe.SwipeLayout;

public final class CourseplanSourceItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * rootView and sl receive the same object from bind, so both fields refer to the swipe root.
   */
  private CourseplanSourceItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout sl,
      @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.courseplan_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseplanSourceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks here with id set to the view that failed; if tv_delete is missing,
    // tv_name is never looked up.
    missingId: {
      // The root itself serves as sl, so no id check is needed; a root of any other type throws
      // ClassCastException here.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CourseplanSourceItemBinding((SwipeLayout) rootView, sl, tvDelete, tvName);
    }
    // getResourceName maps the failing id back to its name, such as one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
