/*
 * Binds the course_template_add layout: a ConstraintLayout root holding a ClearEditText2, a
 * RecyclerView, a CustomToolBar and a plain View. inflate creates the tree from the layout
 * resource and hands it to bind. bind resolves the four children in a fixed order and either
 * returns a binding with every field set or throws naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class CourseTemplateAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText2 edt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vLine;

  private CourseTemplateAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText2 edt, @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edt = edt;
    this.rv = rv;
    this.toolbar = toolbar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and its layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. The manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edt, rv, toolbar, v_line. A break leaves id on the failing lookup, so a layout
    // lacking both toolbar and v_line produces a message naming toolbar.
    missingId: {
      id = R.id.edt;
      ClearEditText2 edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as View, so any view class carrying the v_line id satisfies this lookup.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have passed.
      return new CourseTemplateAddBinding((ConstraintLayout) rootView, edt, rv, toolbar, vLine);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
