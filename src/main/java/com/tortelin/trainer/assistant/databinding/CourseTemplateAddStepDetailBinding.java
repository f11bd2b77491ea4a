/*
 * Binds course_template_add_step_detail: a LinearLayout root with a ClearEditText2, a
 * CustomToolBar, two RecyclerViews and another LinearLayout. Both inflate overloads end in bind.
 * bind checks five ids in a fixed order and returns a binding only when every one resolves;
 * otherwise it throws NullPointerException carrying the first missing resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class CourseTemplateAddStepDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText2 edt;

  @NonNull
  public final LinearLayout llCommonStep;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCommonStep;

  @NonNull
  public final CustomToolBar toolbar;

  private CourseTemplateAddStepDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText2 edt, @NonNull LinearLayout llCommonStep, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvCommonStep, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.edt = edt;
    this.llCommonStep = llCommonStep;
    this.rv = rv;
    this.rvCommonStep = rvCommonStep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateAddStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the view detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateAddStepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent. Attaching afterward with
    // addView means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_template_add_step_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateAddStepDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order is edt, ll_common_step, rv, rv_common_step, toolbar. If rv_common_step is missing, the
    // first three lookups succeed, id is left on rv_common_step, and the exception names it even
    // if toolbar is also missing.
    missingId: {
      id = R.id.edt;
      ClearEditText2 edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.ll_common_step;
      LinearLayout llCommonStep = rootView.findViewById(id);
      if (llCommonStep == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_common_step;
      RecyclerView rvCommonStep = rootView.findViewById(id);
      if (rvCommonStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all five lookups have succeeded.
      return new CourseTemplateAddStepDetailBinding((LinearLayout) rootView, edt, llCommonStep, rv,
          rvCommonStep, toolbar);
    }
    // Looks up the readable name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
