/*
 * Binds the views of the setting_heart_algorithm layout, including a CustomToolBar, to typed final
 * fields. The inflate overloads create the tree from the layout resource and hand its root to
 * bind. bind looks up each ID in a fixed order and builds the binding only when every view is
 * present. Otherwise it throws with the resource name of the first missing view. The root must be
 * a LinearLayout, because bind casts it to that type.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class SettingHeartAlgorithmBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final, public and non-null, because the constructor is private and bind
   * calls it only after all eight lookups succeed.
   */
  @NonNull
  public final ImageView ivMaxHeartCheckStatus;

  @NonNull
  public final ImageView ivReservedHeartRateCheckStatus;

  @NonNull
  public final RelativeLayout rlMaxHeart;

  @NonNull
  public final RelativeLayout rlReservedHeartRate;

  /**
   * findViewById's result is assigned to CustomToolBar, so a view with this ID that has a
   * different class makes bind fail with a ClassCastException rather than a null check.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvMaxHeartAlgorithm;

  @NonNull
  public final TextView tvReservedHeartRate;

  @NonNull
  public final TextView tvReservedHeartRateAlgorithm;

  /**
   * Arguments are positional, and several share a type, such as the two ImageViews and the three
   * TextViews, so their order here must match the call in bind.
   */
  private SettingHeartAlgorithmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMaxHeartCheckStatus, @NonNull ImageView ivReservedHeartRateCheckStatus,
      @NonNull RelativeLayout rlMaxHeart, @NonNull RelativeLayout rlReservedHeartRate,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvMaxHeartAlgorithm,
      @NonNull TextView tvReservedHeartRate, @NonNull TextView tvReservedHeartRateAlgorithm) {
    this.rootView = rootView;
    this.ivMaxHeartCheckStatus = ivMaxHeartCheckStatus;
    this.ivReservedHeartRateCheckStatus = ivReservedHeartRateCheckStatus;
    this.rlMaxHeart = rlMaxHeart;
    this.rlReservedHeartRate = rlReservedHeartRate;
    this.toolbar = toolbar;
    this.tvMaxHeartAlgorithm = tvMaxHeartAlgorithm;
    this.tvReservedHeartRate = tvReservedHeartRate;
    this.tvReservedHeartRateAlgorithm = tvReservedHeartRateAlgorithm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHeartAlgorithmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: with no parent, the root receives no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHeartAlgorithmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attach stays false, so
    // the inflated root itself is returned.
    View root = inflater.inflate(R.layout.setting_heart_algorithm, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHeartAlgorithmBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, so after a break the message below names exactly the
    // view that was not found.
    missingId: {
      id = R.id.iv_max_heart_check_status;
      ImageView ivMaxHeartCheckStatus = rootView.findViewById(id);
      if (ivMaxHeartCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_reserved_heart_rate_check_status;
      ImageView ivReservedHeartRateCheckStatus = rootView.findViewById(id);
      if (ivReservedHeartRateCheckStatus == null) {
        break missingId;
      }

      id = R.id.rl_max_heart;
      RelativeLayout rlMaxHeart = rootView.findViewById(id);
      if (rlMaxHeart == null) {
        break missingId;
      }

      id = R.id.rl_reserved_heart_rate;
      RelativeLayout rlReservedHeartRate = rootView.findViewById(id);
      if (rlReservedHeartRate == null) {
        break missingId;
      }

      // If the tree holds more than one view with this ID, only one of them is bound here.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_algorithm;
      TextView tvMaxHeartAlgorithm = rootView.findViewById(id);
      if (tvMaxHeartAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_reserved_heart_rate;
      TextView tvReservedHeartRate = rootView.findViewById(id);
      if (tvReservedHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_reserved_heart_rate_algorithm;
      TextView tvReservedHeartRateAlgorithm = rootView.findViewById(id);
      if (tvReservedHeartRateAlgorithm == null) {
        break missingId;
      }

      // Runs only after all eight lookups found a view.
      return new SettingHeartAlgorithmBinding((LinearLayout) rootView, ivMaxHeartCheckStatus,
          ivReservedHeartRateCheckStatus, rlMaxHeart, rlReservedHeartRate, toolbar,
          tvMaxHeartAlgorithm, tvReservedHeartRate, tvReservedHeartRateAlgorithm);
    }
    // getResourceName gives the package:type/entry form; e.g. a tree lacking only rl_max_heart
    // fails at the third lookup, and the message ends in "id/rl_max_heart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
