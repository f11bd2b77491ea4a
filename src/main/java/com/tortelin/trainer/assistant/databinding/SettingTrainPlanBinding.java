package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingTrainPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.sb; the three SwitchButton fields differ only by id, so swapping ids in the
   * layout would swap which switch each field refers to without any error.
   */
  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final SwitchButton sbConnectDeposit;

  @NonNull
  public final SwitchButton sbValidTime;

  @NonNull
  public final CustomToolBar toolbar;

  private SettingTrainPlanBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton sb,
      @NonNull SwitchButton sbConnectDeposit, @NonNull SwitchButton sbValidTime,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.sb = sb;
    this.sbConnectDeposit = sbConnectDeposit;
    this.sbValidTime = sbValidTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, and
    // then a null parent throws.
    View root = inflater.inflate(R.layout.setting_train_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTrainPlanBinding bind(@NonNull View rootView) {
    int id;
    // If the layout has sb but lacks sb_connect_deposit, the break leaves id at
    // R.id.sb_connect_deposit, and that name goes into the message.
    missingId: {
      id = R.id.sb;
      SwitchButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.sb_connect_deposit;
      SwitchButton sbConnectDeposit = rootView.findViewById(id);
      if (sbConnectDeposit == null) {
        break missingId;
      }

      id = R.id.sb_valid_time;
      SwitchButton sbValidTime = rootView.findViewById(id);
      if (sbValidTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SettingTrainPlanBinding((LinearLayout) rootView, sb, sbConnectDeposit, sbValidTime,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
