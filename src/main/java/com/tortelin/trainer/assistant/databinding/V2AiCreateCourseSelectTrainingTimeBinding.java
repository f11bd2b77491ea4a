/*
 * Holds direct references to the required child views of an inflated
 * v2_ai_create_course_select_training_time tree: two RecyclerView fields, a CustomToolBar and four
 * TextView fields. inflate builds the tree and passes its root to bind. bind looks up each id in
 * order and only builds the binding when all seven are found, so no field is ever null. The root
 * must be a LinearLayout.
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
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_ai_create_course_select_training_time} layout
 * file.
 */
public final class V2AiCreateCourseSelectTrainingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStep;

  /**
   * Private, so instances come only from bind. rvRate and rvTime share a type, as do the four
   * TextView parameters, so their order here must match the call in bind; otherwise views would be
   * wired to the wrong fields without a compile error.
   */
  private V2AiCreateCourseSelectTrainingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRate, @NonNull RecyclerView rvTime, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvHint, @NonNull TextView tvNext,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.rvRate = rvRate;
    this.rvTime = rvTime;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseSelectTrainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseSelectTrainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below so the returned
    // root is the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_ai_create_course_select_training_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseSelectTrainingTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Checks run rv_rate, rv_time, toolbar, tv_cancel, tv_hint, tv_next, tv_step. If both rv_time
    // and tv_step are absent, the exception names rv_time, because the break at the first failure
    // skips the rest.
    missingId: {
      id = R.id.rv_rate;
      RecyclerView rvRate = rootView.findViewById(id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      return new V2AiCreateCourseSelectTrainingTimeBinding((LinearLayout) rootView, rvRate, rvTime,
          toolbar, tvCancel, tvHint, tvNext, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
