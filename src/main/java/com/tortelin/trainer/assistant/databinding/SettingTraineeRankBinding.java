package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingTraineeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSetCourseCancelTime;

  @NonNull
  public final RelativeLayout rlSetCourseNotifyTime;

  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final SwitchButton sbTraineeSeeTrainPlan;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCourseCancel;

  @NonNull
  public final TextView tvCourseCancelTime;

  @NonNull
  public final TextView tvCourseNotify;

  @NonNull
  public final TextView tvCourseNotifyTime;

  @NonNull
  public final TextView tvShowPlan;

  @NonNull
  public final TextView tvTraineeRank;

  /**
   * Private, so bind is the only way in. All null checks happen there before this constructor
   * runs.
   */
  private SettingTraineeRankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSetCourseCancelTime, @NonNull RelativeLayout rlSetCourseNotifyTime,
      @NonNull SwitchButton sb, @NonNull SwitchButton sbTraineeSeeTrainPlan,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCourseCancel,
      @NonNull TextView tvCourseCancelTime, @NonNull TextView tvCourseNotify,
      @NonNull TextView tvCourseNotifyTime, @NonNull TextView tvShowPlan,
      @NonNull TextView tvTraineeRank) {
    this.rootView = rootView;
    this.rlSetCourseCancelTime = rlSetCourseCancelTime;
    this.rlSetCourseNotifyTime = rlSetCourseNotifyTime;
    this.sb = sb;
    this.sbTraineeSeeTrainPlan = sbTraineeSeeTrainPlan;
    this.toolbar = toolbar;
    this.tvCourseCancel = tvCourseCancel;
    this.tvCourseCancelTime = tvCourseCancelTime;
    this.tvCourseNotify = tvCourseNotify;
    this.tvCourseNotifyTime = tvCourseNotifyTime;
    this.tvShowPlan = tvShowPlan;
    this.tvTraineeRank = tvTraineeRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTraineeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTraineeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand with addView rather than by the inflater. parent still
    // shapes layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_trainee_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTraineeRankBinding bind(@NonNull View rootView) {
    // Only the first missing view is reported. A layout lacking both tv_show_plan and
    // tv_trainee_rank fails on tv_show_plan, because it is checked first and the break skips the
    // rest.
    int id;
    missingId: {
      id = R.id.rl_set_course_cancel_time;
      RelativeLayout rlSetCourseCancelTime = rootView.findViewById(id);
      if (rlSetCourseCancelTime == null) {
        break missingId;
      }

      id = R.id.rl_set_course_notify_time;
      RelativeLayout rlSetCourseNotifyTime = rootView.findViewById(id);
      if (rlSetCourseNotifyTime == null) {
        break missingId;
      }

      id = R.id.sb;
      SwitchButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.sb_trainee_see_train_plan;
      SwitchButton sbTraineeSeeTrainPlan = rootView.findViewById(id);
      if (sbTraineeSeeTrainPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_cancel;
      TextView tvCourseCancel = rootView.findViewById(id);
      if (tvCourseCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_cancel_time;
      TextView tvCourseCancelTime = rootView.findViewById(id);
      if (tvCourseCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_course_notify;
      TextView tvCourseNotify = rootView.findViewById(id);
      if (tvCourseNotify == null) {
        break missingId;
      }

      id = R.id.tv_course_notify_time;
      TextView tvCourseNotifyTime = rootView.findViewById(id);
      if (tvCourseNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_show_plan;
      TextView tvShowPlan = rootView.findViewById(id);
      if (tvShowPlan == null) {
        break missingId;
      }

      id = R.id.tv_trainee_rank;
      TextView tvTraineeRank = rootView.findViewById(id);
      if (tvTraineeRank == null) {
        break missingId;
      }

      // The six TextView arguments in a row are matched to fields by position only, so their order
      // must follow the constructor's parameter list exactly.
      return new SettingTraineeRankBinding((LinearLayout) rootView, rlSetCourseCancelTime,
          rlSetCourseNotifyTime, sb, sbTraineeSeeTrainPlan, toolbar, tvCourseCancel,
          tvCourseCancelTime, tvCourseNotify, tvCourseNotifyTime, tvShowPlan, tvTraineeRank);
    }
    // The int id is resolved to its package:id/entry resource name so the message reads as a
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
