/*
 * Holds the LinearLayout root and three views of the courseplan_contract_submit layout: a
 * CustomToolBar and two TextViews. The two inflate methods produce the view tree and bind it,
 * while bind alone wraps an existing tree. Every path reaches the private constructor only after
 * all three lookups succeed.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#courseplan_contract_submit} layout
 * file.
 */
public final class CourseplanContractSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBackIndex;

  @NonNull
  public final TextView tvCreatePlan;

  private CourseplanContractSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvBackIndex,
      @NonNull TextView tvCreatePlan) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBackIndex = tvBackIndex;
    this.tvCreatePlan = tvCreatePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanContractSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanContractSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courseplan_contract_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseplanContractSubmitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_index;
      TextView tvBackIndex = rootView.findViewById(id);
      if (tvBackIndex == null) {
        break missingId;
      }

      id = R.id.tv_create_plan;
      TextView tvCreatePlan = rootView.findViewById(id);
      if (tvCreatePlan == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; a view of another type passed to
      // bind would fail here with a ClassCastException.
      return new CourseplanContractSubmitBinding((LinearLayout) rootView, toolbar, tvBackIndex,
          tvCreatePlan);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_create_plan yields a message ending in id/tv_create_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
