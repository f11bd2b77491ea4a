/*
 * Gives typed access to the views of the v2_template_course_list_dialog layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate without attaching, optionally add the root to the
 * given parent, and then delegate to bind. bind resolves the six child views in declaration order
 * and builds the binding only when all are present; otherwise it reports the first missing ID
 * through a NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class V2TemplateCourseListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's EmptyLayout, so the view declared under el must be that class or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private V2TemplateCourseListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rv, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.el = el;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TemplateCourseListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false skips attaching, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TemplateCourseListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_template_course_list_dialog, parent, false);
    // With attachToParent true and a null parent this call would throw, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TemplateCourseListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start with el; if both el and rv are missing, only el is reported, because the
      // block exits at the first null.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root cast requires a RelativeLayout at the top
      // of the layout.
      return new V2TemplateCourseListDialogBinding((RelativeLayout) rootView, el, ivBack, ivDelete,
          rv, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
