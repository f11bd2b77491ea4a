/*
 * Binds the person achievement item layout: a ConstraintLayout root holding a chart-library
 * PieChart, six TextViews and two plain Views. bind resolves all nine ids in field order and stops
 * at the first missing one, throwing a NullPointerException with that id's resource name. Only
 * when all nine resolve does the private constructor store them, so callers can use every public
 * field without null checks.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.mikephil.charting.charts.PieChart;

public final class AchievementPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView tvTargetCompleteProgress;

  @NonNull
  public final TextView tvTargetCompleteProgressHint;

  @NonNull
  public final TextView tvTargetHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Typed as a plain View, so a view of any class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private AchievementPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pieChart, @NonNull TextView tvTargetAmount,
      @NonNull TextView tvTargetCompleteProgress, @NonNull TextView tvTargetCompleteProgressHint,
      @NonNull TextView tvTargetHint, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvTargetAmount = tvTargetAmount;
    this.tvTargetCompleteProgress = tvTargetCompleteProgress;
    this.tvTargetCompleteProgressHint = tvTargetCompleteProgressHint;
    this.tvTargetHint = tvTargetHint;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from any container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while the explicit addView
    // does the attaching; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.achievement_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementPersonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pieChart;
      // findViewById takes its return type from the variable, so a view under this id that is not
      // a PieChart throws ClassCastException instead of being reported as missing.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      TextView tvTargetAmount = rootView.findViewById(id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_target_complete_progress;
      TextView tvTargetCompleteProgress = rootView.findViewById(id);
      if (tvTargetCompleteProgress == null) {
        break missingId;
      }

      id = R.id.tv_target_complete_progress_hint;
      TextView tvTargetCompleteProgressHint = rootView.findViewById(id);
      if (tvTargetCompleteProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_target_hint;
      TextView tvTargetHint = rootView.findViewById(id);
      if (tvTargetHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // If every lookup through v_line succeeds but v_line_2 is absent, id equals R.id.v_line_2 at
      // the break, so the exception names that resource even though eight views were found.
      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups pass; a root of another type
      // throws ClassCastException here.
      return new AchievementPersonItemBinding((ConstraintLayout) rootView, pieChart, tvTargetAmount,
          tvTargetCompleteProgress, tvTargetCompleteProgressHint, tvTargetHint, tvTitle,
          tvTotalAmount, vLine, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
