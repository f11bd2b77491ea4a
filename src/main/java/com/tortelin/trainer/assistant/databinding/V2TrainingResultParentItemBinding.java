/*
 * Binds the views of the v2_training_result_parent_item layout, whose root is a ConstraintLayout.
 * Either inflate overload builds the view tree and passes it to bind. bind finds five children by
 * snake_case IDs, stores them in camelCase fields, and returns a new instance. Because the
 * constructor is private and only bind calls it, every field refers to a view found under the
 * root. The instance keeps no further state.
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

public final class V2TrainingResultParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final View vBg;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private V2TrainingResultParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the layout params. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_training_result_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast when building the instance throws
   * ClassCastException.
   */
  @NonNull
  public static V2TrainingResultParentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Each field is found under a snake_case ID; for example rvChild comes from R.id.rv_child.
      // Renaming either the ID or the field side breaks the link.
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

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast is applied only after all five children are found, so a missing child is reported
      // before a wrong root type.
      return new V2TrainingResultParentItemBinding((ConstraintLayout) rootView, rvChild, tvEmpty,
          tvTitle, tvTotalCount, vBg);
    }
    // id still holds the ID of the lookup that returned null. For example, if rv_child and
    // tv_empty are found but tv_title is not, the message names tv_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
