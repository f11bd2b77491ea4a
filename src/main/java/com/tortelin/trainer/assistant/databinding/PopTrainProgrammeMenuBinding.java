/*
 * Binds the pop_train_programme_menu layout, a RelativeLayout root holding five ImageViews and
 * nine LinearLayout rows. Instances come from inflate, which builds the tree and calls bind, or
 * from bind on an existing tree. bind searches for fourteen views by ID in a fixed order, breaks
 * out at the first one missing and throws a NullPointerException naming it. Otherwise it passes
 * them all to the private constructor, which stores them in final fields.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopTrainProgrammeMenuBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; rlTrainProgrammeMenu refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBodyFat;

  @NonNull
  public final ImageView ivCalCalculate;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final ImageView ivTeamInfo;

  @NonNull
  public final ImageView ivTraineeCase;

  @NonNull
  public final LinearLayout llBodyFat;

  @NonNull
  public final LinearLayout llCalCalculate;

  @NonNull
  public final LinearLayout llCourseIntro;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMuscleSimulator;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llTeamInfo;

  @NonNull
  public final LinearLayout llTrainPlanTemplate;

  @NonNull
  public final LinearLayout llTraineeCase;

  /**
   * Not looked up by ID: bind takes the root view itself, so this field and getRoot always return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout rlTrainProgrammeMenu;

  private PopTrainProgrammeMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBodyFat, @NonNull ImageView ivCalCalculate, @NonNull ImageView ivDraw,
      @NonNull ImageView ivTeamInfo, @NonNull ImageView ivTraineeCase,
      @NonNull LinearLayout llBodyFat, @NonNull LinearLayout llCalCalculate,
      @NonNull LinearLayout llCourseIntro, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llMuscleSimulator, @NonNull LinearLayout llPalette,
      @NonNull LinearLayout llTeamInfo, @NonNull LinearLayout llTrainPlanTemplate,
      @NonNull LinearLayout llTraineeCase, @NonNull RelativeLayout rlTrainProgrammeMenu) {
    this.rootView = rootView;
    this.ivBodyFat = ivBodyFat;
    this.ivCalCalculate = ivCalCalculate;
    this.ivDraw = ivDraw;
    this.ivTeamInfo = ivTeamInfo;
    this.ivTraineeCase = ivTraineeCase;
    this.llBodyFat = llBodyFat;
    this.llCalCalculate = llCalCalculate;
    this.llCourseIntro = llCourseIntro;
    this.llMenu1 = llMenu1;
    this.llMuscleSimulator = llMuscleSimulator;
    this.llPalette = llPalette;
    this.llTeamInfo = llTeamInfo;
    this.llTrainPlanTemplate = llTrainPlanTemplate;
    this.llTraineeCase = llTraineeCase;
    this.rlTrainProgrammeMenu = rlTrainProgrammeMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainProgrammeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainProgrammeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than to the inflater. A null parent with
    // attachToParent true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.pop_train_programme_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainProgrammeMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID just searched for. For example, if iv_draw and ll_palette are both absent,
    // the exception names iv_draw, since the ImageViews are checked before the rows.
    missingId: {
      id = R.id.iv_body_fat;
      ImageView ivBodyFat = rootView.findViewById(id);
      if (ivBodyFat == null) {
        break missingId;
      }

      id = R.id.iv_cal_calculate;
      ImageView ivCalCalculate = rootView.findViewById(id);
      if (ivCalCalculate == null) {
        break missingId;
      }

      id = R.id.iv_draw;
      ImageView ivDraw = rootView.findViewById(id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.iv_team_info;
      ImageView ivTeamInfo = rootView.findViewById(id);
      if (ivTeamInfo == null) {
        break missingId;
      }

      id = R.id.iv_trainee_case;
      ImageView ivTraineeCase = rootView.findViewById(id);
      if (ivTraineeCase == null) {
        break missingId;
      }

      id = R.id.ll_body_fat;
      LinearLayout llBodyFat = rootView.findViewById(id);
      if (llBodyFat == null) {
        break missingId;
      }

      id = R.id.ll_cal_calculate;
      LinearLayout llCalCalculate = rootView.findViewById(id);
      if (llCalCalculate == null) {
        break missingId;
      }

      id = R.id.ll_course_intro;
      LinearLayout llCourseIntro = rootView.findViewById(id);
      if (llCourseIntro == null) {
        break missingId;
      }

      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_muscle_simulator;
      LinearLayout llMuscleSimulator = rootView.findViewById(id);
      if (llMuscleSimulator == null) {
        break missingId;
      }

      id = R.id.ll_palette;
      LinearLayout llPalette = rootView.findViewById(id);
      if (llPalette == null) {
        break missingId;
      }

      id = R.id.ll_team_info;
      LinearLayout llTeamInfo = rootView.findViewById(id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.ll_train_plan_template;
      LinearLayout llTrainPlanTemplate = rootView.findViewById(id);
      if (llTrainPlanTemplate == null) {
        break missingId;
      }

      id = R.id.ll_trainee_case;
      LinearLayout llTraineeCase = rootView.findViewById(id);
      if (llTraineeCase == null) {
        break missingId;
      }

      // No lookup is done for this field; it is the root itself, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlTrainProgrammeMenu = (RelativeLayout) rootView;

      // All fourteen lookups have passed by this point, so every argument is non-null, matching
      // the @NonNull fields.
      return new PopTrainProgrammeMenuBinding((RelativeLayout) rootView, ivBodyFat, ivCalCalculate,
          ivDraw, ivTeamInfo, ivTraineeCase, llBodyFat, llCalCalculate, llCourseIntro, llMenu1,
          llMuscleSimulator, llPalette, llTeamInfo, llTrainPlanTemplate, llTraineeCase,
          rlTrainProgrammeMenu);
    }
    // getResourceName yields the full package:type/entry name of the missing ID, so the message
    // points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
