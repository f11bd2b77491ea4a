/*
 * Binds the course_template_action_select layout, a RelativeLayout root with an ImageView, a
 * RecyclerView and a TextView, to typed fields. As in the other bindings, inflate leads to bind,
 * bind checks each looked-up id, and the private constructor stores the results. rlRoot is the
 * root itself, so it and getRoot refer to the same view.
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

public final class CourseTemplateActionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  private CourseTemplateActionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so a parent is required then. The
   * inflater only uses it for layout parameters.
   */
  @NonNull
  public static CourseTemplateActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_template_action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateActionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so no id is set and no null check is done.
      // The cast comes after iv_delete is found, so a missing iv_delete is reported before a wrong
      // root type would be.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new CourseTemplateActionSelectBinding((RelativeLayout) rootView, ivDelete, rlRoot, rv,
          tvConfirm);
    }
    // id here holds whichever of iv_delete, rv or tv_confirm was first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
