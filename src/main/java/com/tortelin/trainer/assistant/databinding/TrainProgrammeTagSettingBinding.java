/*
 * Holds direct references to the views of the train_programme_tag_setting layout: a
 * ConstraintLayout root, a toolbar, and four sets of ImageView, RecyclerView and TextView. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves all thirteen
 * children in one pass and throws on the first one missing. It builds the binding only when every
 * child is found, so each public field is set once and never null afterwards.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainProgrammeTagSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ivSetting, rv and tv fields come in sets that share the suffixes Point, Project,
   * TrainingChange and TrainingTarget. bind looks up all four ImageViews first, then the
   * RecyclerViews, the toolbar and the TextViews.
   */
  @NonNull
  public final ImageView ivSettingPoint;

  @NonNull
  public final ImageView ivSettingProject;

  @NonNull
  public final ImageView ivSettingTrainingChange;

  @NonNull
  public final ImageView ivSettingTrainingTarget;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final RecyclerView rvTrainingChange;

  @NonNull
  public final RecyclerView rvTrainingTarget;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTrainingChange;

  @NonNull
  public final TextView tvTrainingTarget;

  /**
   * Parameter order matches the argument order in bind. Several neighbours share a type, so
   * swapping two of them would still compile but would put views in the wrong fields.
   */
  private TrainProgrammeTagSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingPoint, @NonNull ImageView ivSettingProject,
      @NonNull ImageView ivSettingTrainingChange, @NonNull ImageView ivSettingTrainingTarget,
      @NonNull RecyclerView rvPoint, @NonNull RecyclerView rvProject,
      @NonNull RecyclerView rvTrainingChange, @NonNull RecyclerView rvTrainingTarget,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvPoint, @NonNull TextView tvProject,
      @NonNull TextView tvTrainingChange, @NonNull TextView tvTrainingTarget) {
    this.rootView = rootView;
    this.ivSettingPoint = ivSettingPoint;
    this.ivSettingProject = ivSettingProject;
    this.ivSettingTrainingChange = ivSettingTrainingChange;
    this.ivSettingTrainingTarget = ivSettingTrainingTarget;
    this.rvPoint = rvPoint;
    this.rvProject = rvProject;
    this.rvTrainingChange = rvTrainingChange;
    this.rvTrainingTarget = rvTrainingTarget;
    this.toolbar = toolbar;
    this.tvPoint = tvPoint;
    this.tvProject = tvProject;
    this.tvTrainingChange = tvTrainingChange;
    this.tvTrainingTarget = tvTrainingTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainProgrammeTagSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainProgrammeTagSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs, while a non-null
    // parent still provides the layout params.
    View root = inflater.inflate(R.layout.train_programme_tag_setting, parent, false);
    // This needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainProgrammeTagSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first failure is reported. If both
      // iv_setting_point and tv_point were absent, id would still hold R.id.iv_setting_point at
      // the break, so the message names only that view.
      id = R.id.iv_setting_point;
      ImageView ivSettingPoint = rootView.findViewById(id);
      if (ivSettingPoint == null) {
        break missingId;
      }

      id = R.id.iv_setting_project;
      ImageView ivSettingProject = rootView.findViewById(id);
      if (ivSettingProject == null) {
        break missingId;
      }

      id = R.id.iv_setting_training_change;
      ImageView ivSettingTrainingChange = rootView.findViewById(id);
      if (ivSettingTrainingChange == null) {
        break missingId;
      }

      id = R.id.iv_setting_training_target;
      ImageView ivSettingTrainingTarget = rootView.findViewById(id);
      if (ivSettingTrainingTarget == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = rootView.findViewById(id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.rv_training_change;
      RecyclerView rvTrainingChange = rootView.findViewById(id);
      if (rvTrainingChange == null) {
        break missingId;
      }

      id = R.id.rv_training_target;
      RecyclerView rvTrainingTarget = rootView.findViewById(id);
      if (rvTrainingTarget == null) {
        break missingId;
      }

      // The id R.id.toolbar is also looked up in TraineeAddBinding. findViewById searches only
      // this rootView and its descendants, so each binding gets the toolbar of its own layout.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_training_change;
      TextView tvTrainingChange = rootView.findViewById(id);
      if (tvTrainingChange == null) {
        break missingId;
      }

      id = R.id.tv_training_target;
      TextView tvTrainingTarget = rootView.findViewById(id);
      if (tvTrainingTarget == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new TrainProgrammeTagSettingBinding((ConstraintLayout) rootView, ivSettingPoint,
          ivSettingProject, ivSettingTrainingChange, ivSettingTrainingTarget, rvPoint, rvProject,
          rvTrainingChange, rvTrainingTarget, toolbar, tvPoint, tvProject, tvTrainingChange,
          tvTrainingTarget);
    }
    // getResourceName maps the int id back to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
