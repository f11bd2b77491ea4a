/*
 * Binds the setting_training_admin layout, whose root must be a LinearLayout, to fourteen typed
 * fields: a check box, two radio buttons, three RelativeLayouts, a RecyclerView, five
 * SwitchButtons, the toolbar and a TextView. Both inflate overloads funnel into bind. bind
 * resolves every view before anything is constructed, so a binding either holds all fourteen
 * non-null references or is never created. A missing id stops the search at once and surfaces as a
 * NullPointerException naming that id. The fields are final, so a binding keeps pointing at the
 * same views for as long as it is held.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingTrainingAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbScanSignIncludeTrialCourse;

  @NonNull
  public final RadioButton rbCourseSignModeScan;

  @NonNull
  public final RadioButton rbCourseSignModeSign;

  @NonNull
  public final RelativeLayout rlCourseSign;

  @NonNull
  public final RelativeLayout rlCourseSignMode;

  @NonNull
  public final RelativeLayout rlSettingEmoji;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sbAutoCompleteReservationAfterTrainingPlan;

  @NonNull
  public final SwitchButton sbCompleteTrainingPlanQuickly;

  @NonNull
  public final SwitchButton sbCourseConnectSchedule;

  @NonNull
  public final SwitchButton sbCourseSign;

  @NonNull
  public final SwitchButton sbRequiredCompleteCourse;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConnectScheduleHint;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * by the time this runs.
   */
  private SettingTrainingAdminBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbScanSignIncludeTrialCourse, @NonNull RadioButton rbCourseSignModeScan,
      @NonNull RadioButton rbCourseSignModeSign, @NonNull RelativeLayout rlCourseSign,
      @NonNull RelativeLayout rlCourseSignMode, @NonNull RelativeLayout rlSettingEmoji,
      @NonNull RecyclerView rvList,
      @NonNull SwitchButton sbAutoCompleteReservationAfterTrainingPlan,
      @NonNull SwitchButton sbCompleteTrainingPlanQuickly,
      @NonNull SwitchButton sbCourseConnectSchedule, @NonNull SwitchButton sbCourseSign,
      @NonNull SwitchButton sbRequiredCompleteCourse, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConnectScheduleHint) {
    this.rootView = rootView;
    this.cbScanSignIncludeTrialCourse = cbScanSignIncludeTrialCourse;
    this.rbCourseSignModeScan = rbCourseSignModeScan;
    this.rbCourseSignModeSign = rbCourseSignModeSign;
    this.rlCourseSign = rlCourseSign;
    this.rlCourseSignMode = rlCourseSignMode;
    this.rlSettingEmoji = rlSettingEmoji;
    this.rvList = rvList;
    this.sbAutoCompleteReservationAfterTrainingPlan = sbAutoCompleteReservationAfterTrainingPlan;
    this.sbCompleteTrainingPlanQuickly = sbCompleteTrainingPlanQuickly;
    this.sbCourseConnectSchedule = sbCourseConnectSchedule;
    this.sbCourseSign = sbCourseSign;
    this.sbRequiredCompleteCourse = sbRequiredCompleteCourse;
    this.toolbar = toolbar;
    this.tvConnectScheduleHint = tvConnectScheduleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTrainingAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's own layout_ attributes take effect only once some later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTrainingAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields the root view itself rather than
    // the parent, which bind needs. The explicit addView then attaches it, and it requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_training_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTrainingAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, so when several views are missing the message names the
    // first in this sequence. For example, a layout lacking both rv_list and toolbar reports
    // rv_list.
    missingId: {
      id = R.id.cb_scan_sign_include_trial_course;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, and it returns null when no view in the tree carries the id. The result is cast to
      // the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      CheckBox cbScanSignIncludeTrialCourse = rootView.findViewById(id);
      if (cbScanSignIncludeTrialCourse == null) {
        break missingId;
      }

      id = R.id.rb_course_sign_mode_scan;
      RadioButton rbCourseSignModeScan = rootView.findViewById(id);
      if (rbCourseSignModeScan == null) {
        break missingId;
      }

      id = R.id.rb_course_sign_mode_sign;
      RadioButton rbCourseSignModeSign = rootView.findViewById(id);
      if (rbCourseSignModeSign == null) {
        break missingId;
      }

      id = R.id.rl_course_sign;
      RelativeLayout rlCourseSign = rootView.findViewById(id);
      if (rlCourseSign == null) {
        break missingId;
      }

      id = R.id.rl_course_sign_mode;
      RelativeLayout rlCourseSignMode = rootView.findViewById(id);
      if (rlCourseSignMode == null) {
        break missingId;
      }

      id = R.id.rl_setting_emoji;
      RelativeLayout rlSettingEmoji = rootView.findViewById(id);
      if (rlSettingEmoji == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb_auto_complete_reservation_after_training_plan;
      SwitchButton sbAutoCompleteReservationAfterTrainingPlan = rootView.findViewById(id);
      if (sbAutoCompleteReservationAfterTrainingPlan == null) {
        break missingId;
      }

      id = R.id.sb_complete_training_plan_quickly;
      SwitchButton sbCompleteTrainingPlanQuickly = rootView.findViewById(id);
      if (sbCompleteTrainingPlanQuickly == null) {
        break missingId;
      }

      id = R.id.sb_course_connect_schedule;
      SwitchButton sbCourseConnectSchedule = rootView.findViewById(id);
      if (sbCourseConnectSchedule == null) {
        break missingId;
      }

      id = R.id.sb_course_sign;
      SwitchButton sbCourseSign = rootView.findViewById(id);
      if (sbCourseSign == null) {
        break missingId;
      }

      id = R.id.sb_required_complete_course;
      SwitchButton sbRequiredCompleteCourse = rootView.findViewById(id);
      if (sbRequiredCompleteCourse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect_schedule_hint;
      TextView tvConnectScheduleHint = rootView.findViewById(id);
      if (tvConnectScheduleHint == null) {
        break missingId;
      }

      // Every argument is non-null here, because any failed check above would have left the block;
      // the order must match the constructor's parameter list exactly.
      return new SettingTrainingAdminBinding((LinearLayout) rootView,
          cbScanSignIncludeTrialCourse, rbCourseSignModeScan, rbCourseSignModeSign, rlCourseSign,
          rlCourseSignMode, rlSettingEmoji, rvList, sbAutoCompleteReservationAfterTrainingPlan,
          sbCompleteTrainingPlanQuickly, sbCourseConnectSchedule, sbCourseSign,
          sbRequiredCompleteCourse, toolbar, tvConnectScheduleHint);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
