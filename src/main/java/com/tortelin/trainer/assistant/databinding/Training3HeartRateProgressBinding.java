/*
 * Binds the training3_heart_rate_progress layout to typed references. Ten child views are looked
 * up once by ID and kept in public final fields, alongside the ConstraintLayout root that getRoot
 * returns. Both inflate overloads end in bind, which is the only place an instance is built
 * because the constructor is private. bind checks the views in a fixed order and throws on the
 * first one that is absent, so any returned binding has every field set. Callers inflate or bind
 * once and then read the fields; the binding holds no mutable state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.HeartRateProgress;

/**
 * Instances come only from bind, so every reference below was found under the same root view.
 */
public final class Training3HeartRateProgressBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; it is
   * read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeartRateProgress heartRateProgress;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCalHint;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateHint;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentHint;

  @NonNull
  public final View vHeartRateBg1;

  @NonNull
  public final View vHeartRateBg2;

  /**
   * Only stores the arguments, because bind has already rejected null for each looked-up view.
   */
  private Training3HeartRateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartRateProgress heartRateProgress, @NonNull TextView tvCal,
      @NonNull TextView tvCalHint, @NonNull TextView tvChangeDevice, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateHint, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentHint, @NonNull View vHeartRateBg1, @NonNull View vHeartRateBg2) {
    this.rootView = rootView;
    this.heartRateProgress = heartRateProgress;
    this.tvCal = tvCal;
    this.tvCalHint = tvCalHint;
    this.tvChangeDevice = tvChangeDevice;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateHint = tvHeartRateHint;
    this.tvPercent = tvPercent;
    this.tvPercentHint = tvPercentHint;
    this.vHeartRateBg1 = vHeartRateBg1;
    this.vHeartRateBg2 = vHeartRateBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Training3HeartRateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Training3HeartRateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only lets it build layout
    // params for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.training3_heart_rate_progress, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child before any child view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Training3HeartRateProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.heartRateProgress;
      HeartRateProgress heartRateProgress = rootView.findViewById(id);
      if (heartRateProgress == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_cal_hint;
      TextView tvCalHint = rootView.findViewById(id);
      if (tvCalHint == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = rootView.findViewById(id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hint;
      TextView tvHeartRateHint = rootView.findViewById(id);
      if (tvHeartRateHint == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_hint;
      TextView tvPercentHint = rootView.findViewById(id);
      if (tvPercentHint == null) {
        break missingId;
      }

      id = R.id.v_heart_rate_bg_1;
      View vHeartRateBg1 = rootView.findViewById(id);
      if (vHeartRateBg1 == null) {
        break missingId;
      }

      id = R.id.v_heart_rate_bg_2;
      View vHeartRateBg2 = rootView.findViewById(id);
      if (vHeartRateBg2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new Training3HeartRateProgressBinding((ConstraintLayout) rootView, heartRateProgress,
          tvCal, tvCalHint, tvChangeDevice, tvHeartRate, tvHeartRateHint, tvPercent, tvPercentHint,
          vHeartRateBg1, vHeartRateBg2);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing tv_cal gives a message ending in ":id/tv_cal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
