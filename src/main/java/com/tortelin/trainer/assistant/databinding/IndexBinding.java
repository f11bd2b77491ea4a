/*
 * Gives typed access to the views of the index layout, whose root is a RelativeLayout. Callers
 * either inflate R.layout.index through one of the two inflate methods, which then call bind, or
 * pass an existing root to bind directly. bind resolves 24 required children by id and stops at
 * the first absent one with a NullPointerException that names its resource. Otherwise it builds an
 * immutable binding through the private constructor. Because that constructor is reachable only
 * from bind, every field of a constructed binding refers to a view that was present in the tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.IndexMenuView;

/**
 * Same structure as IndexBackgroundModeBinding, differing in the layout it inflates, the root type
 * and the set of required views.
 */
public final class IndexBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; scIndex is only a descendant scroll view, so scrolling is
   * reached through scIndex, not through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Guideline is looked up and required like any other view, so removing it from the layout
   * makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * imvAddUser and itvHead use the app's own widget classes; bind assigns whatever view carries
   * each id to these types, so a layout declaring a different class under the same id fails with
   * ClassCastException during bind instead of yielding null.
   */
  @NonNull
  public final IndexMenuView imvAddUser;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlAttitudeAssessment;

  @NonNull
  public final RelativeLayout rlBodyTest;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPhysicalFitnessAssessment;

  @NonNull
  public final RelativeLayout rlQuestionnaire;

  @NonNull
  public final RelativeLayout rlTrainingProgram;

  @NonNull
  public final RelativeLayout rlTrainingWorkout;

  @NonNull
  public final RelativeLayout rlTrialCourse;

  @NonNull
  public final RelativeLayout rlUserList;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final NestedScrollView scIndex;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBindWxHint;

  /**
   * Stores its 25 arguments unchanged; since most share the RelativeLayout, ImageView or TextView
   * types, only the argument order in bind keeps, for example, rlBodyTest from landing in
   * rlNotification.
   */
  private IndexBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull IndexMenuView imvAddUser, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivNotification, @NonNull ImageView ivPersonal, @NonNull ImageView ivUnread,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlAttitudeAssessment, @NonNull RelativeLayout rlBodyTest,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPhysicalFitnessAssessment,
      @NonNull RelativeLayout rlQuestionnaire, @NonNull RelativeLayout rlTrainingProgram,
      @NonNull RelativeLayout rlTrainingWorkout, @NonNull RelativeLayout rlTrialCourse,
      @NonNull RelativeLayout rlUserList, @NonNull RecyclerView rvMenu,
      @NonNull NestedScrollView scIndex, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvClubName, @NonNull TextView tvName, @NonNull View vBindWxHint) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imvAddUser = imvAddUser;
    this.itvHead = itvHead;
    this.ivNotification = ivNotification;
    this.ivPersonal = ivPersonal;
    this.ivUnread = ivUnread;
    this.llCenter = llCenter;
    this.llInfo = llInfo;
    this.rlAttitudeAssessment = rlAttitudeAssessment;
    this.rlBodyTest = rlBodyTest;
    this.rlNotification = rlNotification;
    this.rlPhysicalFitnessAssessment = rlPhysicalFitnessAssessment;
    this.rlQuestionnaire = rlQuestionnaire;
    this.rlTrainingProgram = rlTrainingProgram;
    this.rlTrainingWorkout = rlTrainingWorkout;
    this.rlTrialCourse = rlTrialCourse;
    this.rlUserList = rlUserList;
    this.rvMenu = rvMenu;
    this.scIndex = scIndex;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvClubName = tvClubName;
    this.tvName = tvName;
    this.vBindWxHint = vBindWxHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use RelativeLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root has no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it, so the returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.index, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path because addView is called on it; the add happens
      // before bind, so if bind throws, the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this fixed order; the first null breaks out with id still set to that view's
      // id, and none of the later ids are checked.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_add_user;
      IndexMenuView imvAddUser = rootView.findViewById(id);
      if (imvAddUser == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = rootView.findViewById(id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_attitude_assessment;
      RelativeLayout rlAttitudeAssessment = rootView.findViewById(id);
      if (rlAttitudeAssessment == null) {
        break missingId;
      }

      id = R.id.rl_body_test;
      RelativeLayout rlBodyTest = rootView.findViewById(id);
      if (rlBodyTest == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = rootView.findViewById(id);
      if (rlNotification == null) {
        break missingId;
      }

      // If the layout lacks rl_physical_fitness_assessment while the eleven views above are
      // present, the break leaves id at R.id.rl_physical_fitness_assessment and the message ends
      // with id/rl_physical_fitness_assessment.
      id = R.id.rl_physical_fitness_assessment;
      RelativeLayout rlPhysicalFitnessAssessment = rootView.findViewById(id);
      if (rlPhysicalFitnessAssessment == null) {
        break missingId;
      }

      id = R.id.rl_questionnaire;
      RelativeLayout rlQuestionnaire = rootView.findViewById(id);
      if (rlQuestionnaire == null) {
        break missingId;
      }

      id = R.id.rl_training_program;
      RelativeLayout rlTrainingProgram = rootView.findViewById(id);
      if (rlTrainingProgram == null) {
        break missingId;
      }

      id = R.id.rl_training_workout;
      RelativeLayout rlTrainingWorkout = rootView.findViewById(id);
      if (rlTrainingWorkout == null) {
        break missingId;
      }

      id = R.id.rl_trial_course;
      RelativeLayout rlTrialCourse = rootView.findViewById(id);
      if (rlTrialCourse == null) {
        break missingId;
      }

      id = R.id.rl_user_list;
      RelativeLayout rlUserList = rootView.findViewById(id);
      if (rlUserList == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so views nested inside scIndex are
      // found the same way as direct children.
      id = R.id.sc_index;
      NestedScrollView scIndex = rootView.findViewById(id);
      if (scIndex == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bind_wx_hint;
      View vBindWxHint = rootView.findViewById(id);
      if (vBindWxHint == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned views; the RelativeLayout cast assumes bind was
      // given the layout root, and a root of any other class throws ClassCastException here.
      return new IndexBinding((RelativeLayout) rootView, guideline, imvAddUser, itvHead,
          ivNotification, ivPersonal, ivUnread, llCenter, llInfo, rlAttitudeAssessment, rlBodyTest,
          rlNotification, rlPhysicalFitnessAssessment, rlQuestionnaire, rlTrainingProgram,
          rlTrainingWorkout, rlTrialCourse, rlUserList, rvMenu, scIndex, textView, textView2,
          tvClubName, tvName, vBindWxHint);
    }
    // Reached only by a break; the numeric id is turned into its package:id/name string so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
