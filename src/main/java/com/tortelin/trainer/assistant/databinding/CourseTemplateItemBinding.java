/*
 * Binds course_template_item, a ConstraintLayout root with an ImageView, a RecyclerView, two
 * TextViews and a View. Either inflate overload creates the tree and passes it to bind. bind
 * resolves the five children in a fixed order and either returns a binding with every field set or
 * throws NullPointerException with the first missing resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vCheck;

  private CourseTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull RecyclerView rv, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull View vCheck) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rv = rv;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs. Attaching afterward needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_check_status, rv, tv_edit, tv_name, v_check. For example, if tv_edit and v_check
    // are both absent, the loop breaks at tv_edit and only that id is reported.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_check;
      // vCheck is typed as View, so any view class with the v_check id passes this lookup.
      View vCheck = rootView.findViewById(id);
      if (vCheck == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CourseTemplateItemBinding((ConstraintLayout) rootView, ivCheckStatus, rv, tvEdit,
          tvName, vCheck);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
