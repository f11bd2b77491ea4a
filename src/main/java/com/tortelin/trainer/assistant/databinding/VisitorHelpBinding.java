/*
 * Binds the visitor_help layout, whose root is a NestedScrollView, and exposes fifteen child views
 * of several types as final fields. A binding is created either through inflate, which inflates
 * the layout and calls bind, or by calling bind on a view that is already inflated. bind checks
 * the children one at a time and builds the binding only after the last one is found, so callers
 * can use every field without null checks.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#visitor_help} layout file.
 */
public final class VisitorHelpBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot typed as NestedScrollView. bind's cast fails
   * with ClassCastException if the layout root is any other type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAddWechat;

  @NonNull
  public final ConstraintLayout clFullGuide;

  @NonNull
  public final ConstraintLayout clQuickUnderstanding;

  @NonNull
  public final ConstraintLayout clTrainingGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final SuperTextView stvHiddenOrShow;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvFullGuide;

  @NonNull
  public final TextView tvGoToTask;

  @NonNull
  public final TextView tvQuickUnderstanding;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTrainingGuide;

  private VisitorHelpBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAddWechat, @NonNull ConstraintLayout clFullGuide,
      @NonNull ConstraintLayout clQuickUnderstanding, @NonNull ConstraintLayout clTrainingGuide,
      @NonNull ImageView ivBack, @NonNull ImageView ivRobot, @NonNull LinearLayout llCopy,
      @NonNull RelativeLayout rlTask, @NonNull SuperTextView stvHiddenOrShow,
      @NonNull TextView textView6, @NonNull TextView tvFullGuide, @NonNull TextView tvGoToTask,
      @NonNull TextView tvQuickUnderstanding, @NonNull TextView tvScore,
      @NonNull TextView tvTrainingGuide) {
    this.rootView = rootView;
    this.clAddWechat = clAddWechat;
    this.clFullGuide = clFullGuide;
    this.clQuickUnderstanding = clQuickUnderstanding;
    this.clTrainingGuide = clTrainingGuide;
    this.ivBack = ivBack;
    this.ivRobot = ivRobot;
    this.llCopy = llCopy;
    this.rlTask = rlTask;
    this.stvHiddenOrShow = stvHiddenOrShow;
    this.textView6 = textView6;
    this.tvFullGuide = tvFullGuide;
    this.tvGoToTask = tvGoToTask;
    this.tvQuickUnderstanding = tvQuickUnderstanding;
    this.tvScore = tvScore;
    this.tvTrainingGuide = tvTrainingGuide;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is built detached, so the caller decides where to add it and with which
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed. parent only informs how LayoutParams are generated, and any
    // attaching is done by addView, so the value assigned to root is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.visitor_help, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorHelpBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups are inside this block. The first null breaks out, so later views are
    // never searched and id points at the one that was missing.
    missingId: {
      id = R.id.cl_add_wechat;
      ConstraintLayout clAddWechat = rootView.findViewById(id);
      if (clAddWechat == null) {
        break missingId;
      }

      id = R.id.cl_full_guide;
      ConstraintLayout clFullGuide = rootView.findViewById(id);
      if (clFullGuide == null) {
        break missingId;
      }

      id = R.id.cl_quick_understanding;
      ConstraintLayout clQuickUnderstanding = rootView.findViewById(id);
      if (clQuickUnderstanding == null) {
        break missingId;
      }

      id = R.id.cl_training_guide;
      ConstraintLayout clTrainingGuide = rootView.findViewById(id);
      if (clTrainingGuide == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = rootView.findViewById(id);
      if (rlTask == null) {
        break missingId;
      }

      // This view is looked up by ID like the platform widgets. The view found must be a
      // SuperTextView, or the assignment from the generic findViewById fails with
      // ClassCastException.
      id = R.id.stv_hidden_or_show;
      SuperTextView stvHiddenOrShow = rootView.findViewById(id);
      if (stvHiddenOrShow == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_full_guide;
      TextView tvFullGuide = rootView.findViewById(id);
      if (tvFullGuide == null) {
        break missingId;
      }

      id = R.id.tv_go_to_task;
      TextView tvGoToTask = rootView.findViewById(id);
      if (tvGoToTask == null) {
        break missingId;
      }

      id = R.id.tv_quick_understanding;
      TextView tvQuickUnderstanding = rootView.findViewById(id);
      if (tvQuickUnderstanding == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // This is the last check in the chain; reaching the return below means the fourteen earlier
      // views were also found.
      id = R.id.tv_training_guide;
      TextView tvTrainingGuide = rootView.findViewById(id);
      if (tvTrainingGuide == null) {
        break missingId;
      }

      // The constructor takes the views in the order the fields are declared. Adding a view means
      // adding a lookup above, a constructor parameter and an argument here.
      return new VisitorHelpBinding((NestedScrollView) rootView, clAddWechat, clFullGuide,
          clQuickUnderstanding, clTrainingGuide, ivBack, ivRobot, llCopy, rlTask, stvHiddenOrShow,
          textView6, tvFullGuide, tvGoToTask, tvQuickUnderstanding, tvScore, tvTrainingGuide);
    }
    // Turns the failing numeric ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, e.g. "Missing required view with ID:
    // com.tortelin.trainer.assistant:id/tv_score".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
