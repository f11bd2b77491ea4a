/*
 * Holds direct references to the three required child views of an inflated
 * v2_ai_create_course_summary tree: a RecyclerView, a CustomToolBar and a TextView. inflate
 * creates the tree and hands its root to bind. bind finds rv, toolbar and tv_confirm under it in
 * that order and builds the binding only if all three exist. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_ai_create_course_summary} layout
 * file.
 */
public final class V2AiCreateCourseSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private V2AiCreateCourseSummaryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and goes to bind.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.v2_ai_create_course_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new V2AiCreateCourseSummaryBinding((LinearLayout) rootView, rv, toolbar, tvConfirm);
    }
    // Reached only through a break. getResourceName gives the id's full name, so a missing
    // tv_confirm shows up by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
