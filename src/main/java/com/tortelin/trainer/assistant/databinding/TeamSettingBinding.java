/*
 * Holds typed references to the views of the team_setting layout, so callers reach each view
 * without looking it up again. Callers get an instance only through inflate or bind. inflate
 * builds the view tree and passes its root to bind. bind looks up 35 child views by resource id,
 * stops at the first absent one, and otherwise hands them all to the private constructor. Every
 * field is final and set once, so a binding keeps pointing at the same view objects for as long as
 * it is held.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * this layout, while getRoot here narrows the return type to LinearLayout.
 */
public final class TeamSettingBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is the exact view bind received, cast to LinearLayout, so it
   * is the layout's outermost view rather than a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public view field below, this is assigned once from a lookup that bind has already
   * null-checked, so callers may use it without a null test.
   */
  @NonNull
  public final ClearEditText2 edtGymName;

  @NonNull
  public final ClearEditText2 edtName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundedImageView rivCenter;

  @NonNull
  public final RelativeLayout rlActionPermission;

  @NonNull
  public final RelativeLayout rlAutoPushReport;

  @NonNull
  public final RelativeLayout rlDevicePermission;

  @NonNull
  public final RelativeLayout rlGymName;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlRecordTime;

  @NonNull
  public final RelativeLayout rlSetClubInfo;

  @NonNull
  public final RelativeLayout rlSetCourseNotifyTime;

  @NonNull
  public final RelativeLayout rlSetEditTime;

  @NonNull
  public final RelativeLayout rlSetEvent;

  @NonNull
  public final RelativeLayout rlTeamName;

  @NonNull
  public final RelativeLayout rlTransferAdmin;

  /**
   * The three SwitchButton fields are only stored here; this class never reads or sets their
   * state.
   */
  @NonNull
  public final SwitchButton sbActionPermission;

  @NonNull
  public final SwitchButton sbAutoPush;

  @NonNull
  public final SwitchButton sbDevicePermission;

  /**
   * Found by the id toolbar within this layout's own tree, so a view with the same id elsewhere in
   * the window is not picked up here.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvActionPermission;

  @NonNull
  public final TextView tvAutoPush;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourseNotify;

  @NonNull
  public final TextView tvCourseNotifyTime;

  @NonNull
  public final TextView tvDevicePermission;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSettingTime;

  @NonNull
  public final TextView tvSettingTime2;

  @NonNull
  public final TextView tvSettingTimeHint;

  @NonNull
  public final TextView tvSuperAdminTransfer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferAdmin;

  /**
   * Private, so bind is the only caller. It checks nothing itself and relies on bind to pass
   * non-null views in exactly this parameter order. Many parameters share a type, so swapping two
   * RelativeLayout or TextView arguments would still compile but wire the wrong view to a field.
   */
  private TeamSettingBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText2 edtGymName,
      @NonNull ClearEditText2 edtName, @NonNull ImageView ivDelete, @NonNull ImageView ivLogo,
      @NonNull RoundedImageView rivCenter, @NonNull RelativeLayout rlActionPermission,
      @NonNull RelativeLayout rlAutoPushReport, @NonNull RelativeLayout rlDevicePermission,
      @NonNull RelativeLayout rlGymName, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlRecordTime, @NonNull RelativeLayout rlSetClubInfo,
      @NonNull RelativeLayout rlSetCourseNotifyTime, @NonNull RelativeLayout rlSetEditTime,
      @NonNull RelativeLayout rlSetEvent, @NonNull RelativeLayout rlTeamName,
      @NonNull RelativeLayout rlTransferAdmin, @NonNull SwitchButton sbActionPermission,
      @NonNull SwitchButton sbAutoPush, @NonNull SwitchButton sbDevicePermission,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvActionPermission,
      @NonNull TextView tvAutoPush, @NonNull TextView tvCenterName, @NonNull TextView tvCourseNotify,
      @NonNull TextView tvCourseNotifyTime, @NonNull TextView tvDevicePermission,
      @NonNull TextView tvGymName, @NonNull TextView tvRecordTime, @NonNull TextView tvSettingTime,
      @NonNull TextView tvSettingTime2, @NonNull TextView tvSettingTimeHint,
      @NonNull TextView tvSuperAdminTransfer, @NonNull TextView tvTime,
      @NonNull TextView tvTransferAdmin) {
    this.rootView = rootView;
    this.edtGymName = edtGymName;
    this.edtName = edtName;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.rivCenter = rivCenter;
    this.rlActionPermission = rlActionPermission;
    this.rlAutoPushReport = rlAutoPushReport;
    this.rlDevicePermission = rlDevicePermission;
    this.rlGymName = rlGymName;
    this.rlLogo = rlLogo;
    this.rlRecordTime = rlRecordTime;
    this.rlSetClubInfo = rlSetClubInfo;
    this.rlSetCourseNotifyTime = rlSetCourseNotifyTime;
    this.rlSetEditTime = rlSetEditTime;
    this.rlSetEvent = rlSetEvent;
    this.rlTeamName = rlTeamName;
    this.rlTransferAdmin = rlTransferAdmin;
    this.sbActionPermission = sbActionPermission;
    this.sbAutoPush = sbAutoPush;
    this.sbDevicePermission = sbDevicePermission;
    this.toolbar = toolbar;
    this.tvActionPermission = tvActionPermission;
    this.tvAutoPush = tvAutoPush;
    this.tvCenterName = tvCenterName;
    this.tvCourseNotify = tvCourseNotify;
    this.tvCourseNotifyTime = tvCourseNotifyTime;
    this.tvDevicePermission = tvDevicePermission;
    this.tvGymName = tvGymName;
    this.tvRecordTime = tvRecordTime;
    this.tvSettingTime = tvSettingTime;
    this.tvSettingTime2 = tvSettingTime2;
    this.tvSettingTimeHint = tvSettingTimeHint;
    this.tvSuperAdminTransfer = tvSuperAdminTransfer;
    this.tvTime = tvTime;
    this.tvTransferAdmin = tvTransferAdmin;
  }

  /**
   * Returns the view bind was given, not a fresh inflation. When the binding came from inflate
   * with attachToParent true, this is the child already added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams against. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static TeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attaching is left
    // false because the inflater would then return parent instead of the new root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.team_setting, parent, false);
    // Attaching happens here by hand instead. parent must be non-null when attachToParent is true,
    // since a null parent reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-built tree, not only one from inflate, as long as its root is a
   * LinearLayout and it holds every required id. findViewById searches the root and all its
   * descendants, so a duplicated id resolves to whichever single match that search finds.
   */
  @NonNull
  public static TeamSettingBinding bind(@NonNull View rootView) {
    // Any missing required view jumps past the return to the error below, with its id kept.
    int id;
    // The lookups run in a fixed order, so only the first absent view is reported. For example, if
    // both iv_logo and tv_time are missing, the message names iv_logo.
    missingId: {
      id = R.id.edt_gym_name;
      // findViewById is generic, so the cast to ClearEditText2 happens at this assignment. A view
      // with this id but another class throws ClassCastException here instead of taking the break.
      ClearEditText2 edtGymName = rootView.findViewById(id);
      if (edtGymName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText2 edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.riv_center;
      RoundedImageView rivCenter = rootView.findViewById(id);
      if (rivCenter == null) {
        break missingId;
      }

      id = R.id.rl_action_permission;
      RelativeLayout rlActionPermission = rootView.findViewById(id);
      if (rlActionPermission == null) {
        break missingId;
      }

      id = R.id.rl_auto_push_report;
      RelativeLayout rlAutoPushReport = rootView.findViewById(id);
      if (rlAutoPushReport == null) {
        break missingId;
      }

      id = R.id.rl_device_permission;
      RelativeLayout rlDevicePermission = rootView.findViewById(id);
      if (rlDevicePermission == null) {
        break missingId;
      }

      id = R.id.rl_gym_name;
      RelativeLayout rlGymName = rootView.findViewById(id);
      if (rlGymName == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_record_time;
      RelativeLayout rlRecordTime = rootView.findViewById(id);
      if (rlRecordTime == null) {
        break missingId;
      }

      id = R.id.rl_set_club_info;
      RelativeLayout rlSetClubInfo = rootView.findViewById(id);
      if (rlSetClubInfo == null) {
        break missingId;
      }

      id = R.id.rl_set_course_notify_time;
      RelativeLayout rlSetCourseNotifyTime = rootView.findViewById(id);
      if (rlSetCourseNotifyTime == null) {
        break missingId;
      }

      id = R.id.rl_set_edit_time;
      RelativeLayout rlSetEditTime = rootView.findViewById(id);
      if (rlSetEditTime == null) {
        break missingId;
      }

      id = R.id.rl_set_event;
      RelativeLayout rlSetEvent = rootView.findViewById(id);
      if (rlSetEvent == null) {
        break missingId;
      }

      id = R.id.rl_team_name;
      RelativeLayout rlTeamName = rootView.findViewById(id);
      if (rlTeamName == null) {
        break missingId;
      }

      id = R.id.rl_transfer_admin;
      RelativeLayout rlTransferAdmin = rootView.findViewById(id);
      if (rlTransferAdmin == null) {
        break missingId;
      }

      id = R.id.sb_action_permission;
      SwitchButton sbActionPermission = rootView.findViewById(id);
      if (sbActionPermission == null) {
        break missingId;
      }

      id = R.id.sb_auto_push;
      SwitchButton sbAutoPush = rootView.findViewById(id);
      if (sbAutoPush == null) {
        break missingId;
      }

      id = R.id.sb_device_permission;
      SwitchButton sbDevicePermission = rootView.findViewById(id);
      if (sbDevicePermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_permission;
      TextView tvActionPermission = rootView.findViewById(id);
      if (tvActionPermission == null) {
        break missingId;
      }

      id = R.id.tv_auto_push;
      TextView tvAutoPush = rootView.findViewById(id);
      if (tvAutoPush == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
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

      id = R.id.tv_device_permission;
      TextView tvDevicePermission = rootView.findViewById(id);
      if (tvDevicePermission == null) {
        break missingId;
      }

      id = R.id.tv_gym_name;
      TextView tvGymName = rootView.findViewById(id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_time;
      TextView tvSettingTime = rootView.findViewById(id);
      if (tvSettingTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_time2;
      TextView tvSettingTime2 = rootView.findViewById(id);
      if (tvSettingTime2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_time_hint;
      TextView tvSettingTimeHint = rootView.findViewById(id);
      if (tvSettingTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_super_admin_transfer;
      TextView tvSuperAdminTransfer = rootView.findViewById(id);
      if (tvSuperAdminTransfer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_admin;
      TextView tvTransferAdmin = rootView.findViewById(id);
      if (tvTransferAdmin == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes. A root of another type that also lacks an
      // id fails with the missing-id error, while a complete tree under a different root type
      // fails here with ClassCastException.
      return new TeamSettingBinding((LinearLayout) rootView, edtGymName, edtName, ivDelete, ivLogo,
          rivCenter, rlActionPermission, rlAutoPushReport, rlDevicePermission, rlGymName, rlLogo,
          rlRecordTime, rlSetClubInfo, rlSetCourseNotifyTime, rlSetEditTime, rlSetEvent, rlTeamName,
          rlTransferAdmin, sbActionPermission, sbAutoPush, sbDevicePermission, toolbar,
          tvActionPermission, tvAutoPush, tvCenterName, tvCourseNotify, tvCourseNotifyTime,
          tvDevicePermission, tvGymName, tvRecordTime, tvSettingTime, tvSettingTime2,
          tvSettingTimeHint, tvSuperAdminTransfer, tvTime, tvTransferAdmin);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/tv_time when tv_time was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise. A caller that must tolerate a partial layout has
    // to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
