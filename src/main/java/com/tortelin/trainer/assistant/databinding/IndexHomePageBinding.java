/*
 * Holds typed references to the index_home_page layout: fifteen IndexMenuView entries, a
 * LinearLayout, and the NestedScrollView root. inflate builds the tree and calls bind, which finds
 * each child by id in a fixed order and stops at the first one that is absent. scIndex is not
 * looked up at all; bind takes it from the root itself, so scIndex and getRoot return the same
 * object. The finished binding is read-only and only carries references.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.IndexMenuView;

public final class IndexHomePageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IndexMenuView imvAddUser;

  @NonNull
  public final IndexMenuView imvAttitudeAssessment;

  @NonNull
  public final IndexMenuView imvBodyTest;

  @NonNull
  public final IndexMenuView imvDynamicEvaluate;

  @NonNull
  public final IndexMenuView imvFms;

  @NonNull
  public final IndexMenuView imvGroupClass;

  @NonNull
  public final IndexMenuView imvNotification;

  @NonNull
  public final IndexMenuView imvOrm;

  @NonNull
  public final IndexMenuView imvPatrol;

  @NonNull
  public final IndexMenuView imvPhysicalFitnessAssessment;

  @NonNull
  public final IndexMenuView imvQuestionnaire;

  @NonNull
  public final IndexMenuView imvTrainingProgram;

  @NonNull
  public final IndexMenuView imvTrainingWorkout;

  @NonNull
  public final IndexMenuView imvTrialCourse;

  @NonNull
  public final IndexMenuView imvUserList;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView scIndex;

  private IndexHomePageBinding(@NonNull NestedScrollView rootView,
      @NonNull IndexMenuView imvAddUser, @NonNull IndexMenuView imvAttitudeAssessment,
      @NonNull IndexMenuView imvBodyTest, @NonNull IndexMenuView imvDynamicEvaluate,
      @NonNull IndexMenuView imvFms, @NonNull IndexMenuView imvGroupClass,
      @NonNull IndexMenuView imvNotification, @NonNull IndexMenuView imvOrm,
      @NonNull IndexMenuView imvPatrol, @NonNull IndexMenuView imvPhysicalFitnessAssessment,
      @NonNull IndexMenuView imvQuestionnaire, @NonNull IndexMenuView imvTrainingProgram,
      @NonNull IndexMenuView imvTrainingWorkout, @NonNull IndexMenuView imvTrialCourse,
      @NonNull IndexMenuView imvUserList, @NonNull LinearLayout ll,
      @NonNull NestedScrollView scIndex) {
    this.rootView = rootView;
    this.imvAddUser = imvAddUser;
    this.imvAttitudeAssessment = imvAttitudeAssessment;
    this.imvBodyTest = imvBodyTest;
    this.imvDynamicEvaluate = imvDynamicEvaluate;
    this.imvFms = imvFms;
    this.imvGroupClass = imvGroupClass;
    this.imvNotification = imvNotification;
    this.imvOrm = imvOrm;
    this.imvPatrol = imvPatrol;
    this.imvPhysicalFitnessAssessment = imvPhysicalFitnessAssessment;
    this.imvQuestionnaire = imvQuestionnaire;
    this.imvTrainingProgram = imvTrainingProgram;
    this.imvTrainingWorkout = imvTrainingWorkout;
    this.imvTrialCourse = imvTrialCourse;
    this.imvUserList = imvUserList;
    this.ll = ll;
    this.scIndex = scIndex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below so that the root passed
    // to bind is the NestedScrollView and not the parent.
    View root = inflater.inflate(R.layout.index_home_page, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks to the code after this block, and id still names the
    // view that failed.
    missingId: {
      id = R.id.imv_add_user;
      // The implicit cast on assignment means a view with this id that is not an IndexMenuView
      // throws ClassCastException rather than counting as missing.
      IndexMenuView imvAddUser = rootView.findViewById(id);
      if (imvAddUser == null) {
        break missingId;
      }

      id = R.id.imv_attitude_assessment;
      IndexMenuView imvAttitudeAssessment = rootView.findViewById(id);
      if (imvAttitudeAssessment == null) {
        break missingId;
      }

      id = R.id.imv_body_test;
      IndexMenuView imvBodyTest = rootView.findViewById(id);
      if (imvBodyTest == null) {
        break missingId;
      }

      id = R.id.imv_dynamic_evaluate;
      IndexMenuView imvDynamicEvaluate = rootView.findViewById(id);
      if (imvDynamicEvaluate == null) {
        break missingId;
      }

      id = R.id.imv_fms;
      IndexMenuView imvFms = rootView.findViewById(id);
      if (imvFms == null) {
        break missingId;
      }

      id = R.id.imv_group_class;
      IndexMenuView imvGroupClass = rootView.findViewById(id);
      if (imvGroupClass == null) {
        break missingId;
      }

      id = R.id.imv_notification;
      IndexMenuView imvNotification = rootView.findViewById(id);
      if (imvNotification == null) {
        break missingId;
      }

      id = R.id.imv_orm;
      IndexMenuView imvOrm = rootView.findViewById(id);
      if (imvOrm == null) {
        break missingId;
      }

      id = R.id.imv_patrol;
      IndexMenuView imvPatrol = rootView.findViewById(id);
      if (imvPatrol == null) {
        break missingId;
      }

      id = R.id.imv_physical_fitness_assessment;
      IndexMenuView imvPhysicalFitnessAssessment = rootView.findViewById(id);
      if (imvPhysicalFitnessAssessment == null) {
        break missingId;
      }

      id = R.id.imv_questionnaire;
      IndexMenuView imvQuestionnaire = rootView.findViewById(id);
      if (imvQuestionnaire == null) {
        break missingId;
      }

      id = R.id.imv_training_program;
      IndexMenuView imvTrainingProgram = rootView.findViewById(id);
      if (imvTrainingProgram == null) {
        break missingId;
      }

      id = R.id.imv_training_workout;
      IndexMenuView imvTrainingWorkout = rootView.findViewById(id);
      if (imvTrainingWorkout == null) {
        break missingId;
      }

      id = R.id.imv_trial_course;
      IndexMenuView imvTrialCourse = rootView.findViewById(id);
      if (imvTrialCourse == null) {
        break missingId;
      }

      id = R.id.imv_user_list;
      IndexMenuView imvUserList = rootView.findViewById(id);
      if (imvUserList == null) {
        break missingId;
      }

      // Last id checked in the chain; if only ll is absent, all fifteen menu lookups succeed first
      // and id is R.id.ll when the block breaks.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself serves as this view; a root of
      // another type throws ClassCastException at this cast.
      NestedScrollView scIndex = (NestedScrollView) rootView;

      return new IndexHomePageBinding((NestedScrollView) rootView, imvAddUser,
          imvAttitudeAssessment, imvBodyTest, imvDynamicEvaluate, imvFms, imvGroupClass,
          imvNotification, imvOrm, imvPatrol, imvPhysicalFitnessAssessment, imvQuestionnaire,
          imvTrainingProgram, imvTrainingWorkout, imvTrialCourse, imvUserList, ll, scIndex);
    }
    // Builds the error message from the package:type/entry name of the first missing id; any later
    // missing views are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
