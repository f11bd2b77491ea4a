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

public final class SettingReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view found under the matching snake_case id (rlAutoApprove from
   * R.id.rl_auto_approve) and is non-null once the constructor has run.
   */
  @NonNull
  public final RelativeLayout rlAutoApprove;

  @NonNull
  public final RelativeLayout rlReservationCount;

  @NonNull
  public final RelativeLayout rlReservationDay;

  @NonNull
  public final RelativeLayout rlReservationGround;

  @NonNull
  public final RelativeLayout rlTimeLimit;

  @NonNull
  public final RelativeLayout rlTimeRange;

  @NonNull
  public final RelativeLayout rlTraineeApprove;

  @NonNull
  public final SwitchButton sbAutoApprove;

  @NonNull
  public final SwitchButton sbSelfService;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvReservationCount;

  @NonNull
  public final TextView tvReservationDay;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTimeRange;

  private SettingReservationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAutoApprove, @NonNull RelativeLayout rlReservationCount,
      @NonNull RelativeLayout rlReservationDay, @NonNull RelativeLayout rlReservationGround,
      @NonNull RelativeLayout rlTimeLimit, @NonNull RelativeLayout rlTimeRange,
      @NonNull RelativeLayout rlTraineeApprove, @NonNull SwitchButton sbAutoApprove,
      @NonNull SwitchButton sbSelfService, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvReservationCount, @NonNull TextView tvReservationDay,
      @NonNull TextView tvTimeLimit, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.rlAutoApprove = rlAutoApprove;
    this.rlReservationCount = rlReservationCount;
    this.rlReservationDay = rlReservationDay;
    this.rlReservationGround = rlReservationGround;
    this.rlTimeLimit = rlTimeLimit;
    this.rlTimeRange = rlTimeRange;
    this.rlTraineeApprove = rlTraineeApprove;
    this.sbAutoApprove = sbAutoApprove;
    this.sbSelfService = sbSelfService;
    this.toolbar = toolbar;
    this.tvReservationCount = tvReservationCount;
    this.tvReservationDay = tvReservationDay;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and is
    // returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params, and
    // addView below runs only when attachToParent is true. In that case parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.setting_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingReservationBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical order of field name, and only the first missing view is
    // reported. If both rl_time_limit and tv_time_range were absent, the exception names
    // rl_time_limit and the later lookups never run.
    int id;
    missingId: {
      id = R.id.rl_auto_approve;
      RelativeLayout rlAutoApprove = rootView.findViewById(id);
      if (rlAutoApprove == null) {
        break missingId;
      }

      id = R.id.rl_reservation_count;
      RelativeLayout rlReservationCount = rootView.findViewById(id);
      if (rlReservationCount == null) {
        break missingId;
      }

      id = R.id.rl_reservation_day;
      RelativeLayout rlReservationDay = rootView.findViewById(id);
      if (rlReservationDay == null) {
        break missingId;
      }

      id = R.id.rl_reservation_ground;
      RelativeLayout rlReservationGround = rootView.findViewById(id);
      if (rlReservationGround == null) {
        break missingId;
      }

      id = R.id.rl_time_limit;
      RelativeLayout rlTimeLimit = rootView.findViewById(id);
      if (rlTimeLimit == null) {
        break missingId;
      }

      id = R.id.rl_time_range;
      RelativeLayout rlTimeRange = rootView.findViewById(id);
      if (rlTimeRange == null) {
        break missingId;
      }

      id = R.id.rl_trainee_approve;
      RelativeLayout rlTraineeApprove = rootView.findViewById(id);
      if (rlTraineeApprove == null) {
        break missingId;
      }

      id = R.id.sb_auto_approve;
      SwitchButton sbAutoApprove = rootView.findViewById(id);
      if (sbAutoApprove == null) {
        break missingId;
      }

      id = R.id.sb_self_service;
      SwitchButton sbSelfService = rootView.findViewById(id);
      if (sbSelfService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reservation_count;
      TextView tvReservationCount = rootView.findViewById(id);
      if (tvReservationCount == null) {
        break missingId;
      }

      id = R.id.tv_reservation_day;
      TextView tvReservationDay = rootView.findViewById(id);
      if (tvReservationDay == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = rootView.findViewById(id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // The views are passed by position. Several neighbouring parameters share a type, so a
      // reordered argument would still compile but bind the wrong view to a field.
      return new SettingReservationBinding((LinearLayout) rootView, rlAutoApprove,
          rlReservationCount, rlReservationDay, rlReservationGround, rlTimeLimit, rlTimeRange,
          rlTraineeApprove, sbAutoApprove, sbSelfService, toolbar, tvReservationCount,
          tvReservationDay, tvTimeLimit, tvTimeRange);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like ":id/rl_time_limit" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
