/*
 * Binds the three views of the setting_other layout, a SwitchButton, a CustomToolBar and a plain
 * View, to final fields. The inflate overloads create the tree and pass its root to bind. bind
 * checks each ID in order and builds the binding only when all three are found; otherwise it
 * throws with the missing resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingOtherBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, so any other root type fails in bind
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once the binding exists, because bind checks this lookup before calling the private
   * constructor.
   */
  @NonNull
  public final SwitchButton sbShakeBack;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vSetShakeBackHome;

  private SettingOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton sbShakeBack, @NonNull CustomToolBar toolbar,
      @NonNull View vSetShakeBackHome) {
    this.rootView = rootView;
    this.sbShakeBack = sbShakeBack;
    this.toolbar = toolbar;
    this.vSetShakeBackHome = vSetShakeBackHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false, so the inflated root is
    // what comes back.
    View root = inflater.inflate(R.layout.setting_other, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOtherBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each ID is stored in id before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.sb_shake_back;
      SwitchButton sbShakeBack = rootView.findViewById(id);
      if (sbShakeBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_set_shake_back_home;
      View vSetShakeBackHome = rootView.findViewById(id);
      if (vSetShakeBackHome == null) {
        break missingId;
      }

      return new SettingOtherBinding((ConstraintLayout) rootView, sbShakeBack, toolbar,
          vSetShakeBackHome);
    }
    // For example, a tree lacking only toolbar breaks on the second lookup, and the message ends
    // in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
