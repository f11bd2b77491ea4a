/*
 * Binds a measurement row whose top view is a LinearLayout holding name and value text views.
 * inflate routes into bind, which resolves tv_name and tv_val and throws a NullPointerException
 * naming the first one missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Uses the same view ids as the detail measurement row but a LinearLayout root, so bind here
 * rejects a RelativeLayout-rooted view with ClassCastException.
 */
public final class BodyCheckResultMeasurementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  private BodyCheckResultMeasurementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultMeasurementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultMeasurementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching happens through addView when the flag is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.body_check_result_measurement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultMeasurementItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If tv_name is present but tv_val is not, id ends as R.id.tv_val and that name is reported.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      return new BodyCheckResultMeasurementItemBinding((LinearLayout) rootView, tvName, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
