/*
 * Wraps the layout v2_train_course_detail_parent_item. inflate builds its view tree, and bind
 * collects the RecyclerView rv_child and three TextViews from it into final fields, so callers
 * reach them without repeated lookups. bind either returns a holder with all four views set or
 * throws.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainCourseDetailParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID inside the root rather than being the root itself; the root is reached only
   * through getRoot.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  private V2TrainCourseDetailParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainCourseDetailParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCourseDetailParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent so it can apply layout params to the layout's root even when
    // the view is not attached.
    View root = inflater.inflate(R.layout.v2_train_course_detail_parent_item, parent, false);
    // Attachment happens before bind checks the children, so when bind throws, the view is already
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCourseDetailParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_child;
      RecyclerView rvChild = rootView.findViewById(id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new V2TrainCourseDetailParentItemBinding((ConstraintLayout) rootView, rvChild, tvEmpty,
          tvTitle, tvTotalCount);
    }
    // Reached only through a break; with rv_child present but tv_empty absent, id equals
    // R.id.tv_empty and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
