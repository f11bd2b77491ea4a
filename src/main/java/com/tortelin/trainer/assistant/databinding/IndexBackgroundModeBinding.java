/*
 * Holds typed references to the views of the index_background_mode layout, so callers can reach
 * them without repeated lookups. Either inflate method builds R.layout.index_background_mode and
 * passes its root to bind. bind can also be called directly on a view that was inflated elsewhere.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds, so every instance holds non-null views. The root must be a
 * ScrollView, because bind casts it before construction.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;

/**
 * Instances are immutable: each reference is set once by the constructor and never reassigned, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class IndexBackgroundModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the narrower
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is a live view inside the same tree as rootView, so changes made through it
   * show on screen directly.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAreaManage;

  @NonNull
  public final LinearLayout llBodyCheck;

  @NonNull
  public final LinearLayout llChangeService;

  @NonNull
  public final LinearLayout llPatrolService;

  @NonNull
  public final LinearLayout llTrainCourse;

  @NonNull
  public final LinearLayout llTrainProgramme;

  @NonNull
  public final LinearLayout llTrialCourse;

  @NonNull
  public final LinearLayout llVp;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvBackgroundMode;

  @NonNull
  public final TextView tvBodyCheck;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvExperienceClass;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvTrainCourse;

  @NonNull
  public final TextView tvTrainProgramme;

  @NonNull
  public final View vCourseData;

  @NonNull
  public final ViewPager vp;

  /**
   * Private so that only bind can construct, which ensures every argument was found non-null; the
   * argument order in bind must match this list exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private IndexBackgroundModeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAreaManage, @NonNull LinearLayout llBodyCheck,
      @NonNull LinearLayout llChangeService, @NonNull LinearLayout llPatrolService,
      @NonNull LinearLayout llTrainCourse, @NonNull LinearLayout llTrainProgramme,
      @NonNull LinearLayout llTrialCourse, @NonNull LinearLayout llVp,
      @NonNull RelativeLayout rlExpiryDate, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvBackgroundMode,
      @NonNull TextView tvBodyCheck, @NonNull TextView tvClubName,
      @NonNull TextView tvExperienceClass, @NonNull TextView tvExpiryDate, @NonNull TextView tvPatrol,
      @NonNull TextView tvTrainCourse, @NonNull TextView tvTrainProgramme, @NonNull View vCourseData,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAreaManage = llAreaManage;
    this.llBodyCheck = llBodyCheck;
    this.llChangeService = llChangeService;
    this.llPatrolService = llPatrolService;
    this.llTrainCourse = llTrainCourse;
    this.llTrainProgramme = llTrainProgramme;
    this.llTrialCourse = llTrialCourse;
    this.llVp = llVp;
    this.rlExpiryDate = rlExpiryDate;
    this.rlTop = rlTop;
    this.rvMenu = rvMenu;
    this.tvBackgroundMode = tvBackgroundMode;
    this.tvBodyCheck = tvBodyCheck;
    this.tvClubName = tvClubName;
    this.tvExperienceClass = tvExperienceClass;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPatrol = tvPatrol;
    this.tvTrainCourse = tvTrainCourse;
    this.tvTrainProgramme = tvTrainProgramme;
    this.vCourseData = vCourseData;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, which on the inflate path is the layout's
    // top view.
    return rootView;
  }

  @NonNull
  public static IndexBackgroundModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexBackgroundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: passing parent still lets the
    // inflater build layout params for it, and adding the view by hand means bind receives the
    // layout root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.index_background_mode, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexBackgroundModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order shown and stop at the first null, so if both iv_arrow and vp
      // are absent only iv_arrow is reported and the later lookups are skipped.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_area_manage;
      LinearLayout llAreaManage = rootView.findViewById(id);
      if (llAreaManage == null) {
        break missingId;
      }

      id = R.id.ll_body_check;
      LinearLayout llBodyCheck = rootView.findViewById(id);
      if (llBodyCheck == null) {
        break missingId;
      }

      id = R.id.ll_change_service;
      LinearLayout llChangeService = rootView.findViewById(id);
      if (llChangeService == null) {
        break missingId;
      }

      id = R.id.ll_patrol_service;
      LinearLayout llPatrolService = rootView.findViewById(id);
      if (llPatrolService == null) {
        break missingId;
      }

      id = R.id.ll_train_course;
      LinearLayout llTrainCourse = rootView.findViewById(id);
      if (llTrainCourse == null) {
        break missingId;
      }

      id = R.id.ll_train_programme;
      LinearLayout llTrainProgramme = rootView.findViewById(id);
      if (llTrainProgramme == null) {
        break missingId;
      }

      id = R.id.ll_trial_course;
      LinearLayout llTrialCourse = rootView.findViewById(id);
      if (llTrialCourse == null) {
        break missingId;
      }

      // For example, if every view up to ll_trial_course is found but ll_vp is not, id still holds
      // R.id.ll_vp when the block is left, and that id is named in the exception.
      id = R.id.ll_vp;
      LinearLayout llVp = rootView.findViewById(id);
      if (llVp == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_background_mode;
      TextView tvBackgroundMode = rootView.findViewById(id);
      if (tvBackgroundMode == null) {
        break missingId;
      }

      id = R.id.tv_body_check;
      TextView tvBodyCheck = rootView.findViewById(id);
      if (tvBodyCheck == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_experience_class;
      TextView tvExperienceClass = rootView.findViewById(id);
      if (tvExperienceClass == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = rootView.findViewById(id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_train_course;
      TextView tvTrainCourse = rootView.findViewById(id);
      if (tvTrainCourse == null) {
        break missingId;
      }

      id = R.id.tv_train_programme;
      TextView tvTrainProgramme = rootView.findViewById(id);
      if (tvTrainProgramme == null) {
        break missingId;
      }

      id = R.id.v_course_data;
      View vCourseData = rootView.findViewById(id);
      if (vCourseData == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ScrollView, a case bind does not check beforehand.
      return new IndexBackgroundModeBinding((ScrollView) rootView, ivArrow, llAreaManage,
          llBodyCheck, llChangeService, llPatrolService, llTrainCourse, llTrainProgramme,
          llTrialCourse, llVp, rlExpiryDate, rlTop, rvMenu, tvBackgroundMode, tvBodyCheck, tvClubName,
          tvExperienceClass, tvExpiryDate, tvPatrol, tvTrainCourse, tvTrainProgramme, vCourseData,
          vp);
    }
    // Reached only through a break; getResourceName turns the int id into its full name of the
    // form package:id/ll_vp, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here at bind time, with no fallback and no
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
