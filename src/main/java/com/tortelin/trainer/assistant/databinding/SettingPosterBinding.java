/*
 * Binds the setting_poster layout's two SwitchButtons and its CustomToolBar to final fields under
 * a LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind looks
 * up each ID in order and creates the binding only when all three views exist. It reports the
 * first missing one by its resource name.
 */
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

public final class SettingPosterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbShowCal;

  @NonNull
  public final SwitchButton sbShowTime;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * The two SwitchButton arguments share a type, so swapping them here or in bind would compile
   * but mix up sbShowCal and sbShowTime.
   */
  private SettingPosterBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton sbShowCal,
      @NonNull SwitchButton sbShowTime, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.sbShowCal = sbShowCal;
    this.sbShowTime = sbShowTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false while passing parent yields layout params and still returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.setting_poster, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPosterBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the latest lookup, so the message below names the first view that
    // was not found.
    missingId: {
      id = R.id.sb_show_cal;
      SwitchButton sbShowCal = rootView.findViewById(id);
      if (sbShowCal == null) {
        break missingId;
      }

      id = R.id.sb_show_time;
      SwitchButton sbShowTime = rootView.findViewById(id);
      if (sbShowTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingPosterBinding((LinearLayout) rootView, sbShowCal, sbShowTime, toolbar);
    }
    // For example, a tree lacking only sb_show_time breaks on the second lookup, and the message
    // ends in "id/sb_show_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
