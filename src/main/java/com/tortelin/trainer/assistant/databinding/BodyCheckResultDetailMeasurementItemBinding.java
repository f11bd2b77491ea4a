/*
 * Binds one measurement row of the detail screen, a RelativeLayout with name and value text views.
 * bind looks up tv_name then tv_val under the given root and throws a NullPointerException naming
 * whichever is first absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Both fields are final, so the holder keeps referring to the views found at bind time.
 */
public final class BodyCheckResultDetailMeasurementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  private BodyCheckResultDetailMeasurementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.body_check_result_detail_measurement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultDetailMeasurementItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Checks stop at the first missing id: if both text views are absent, only tv_name is
    // reported.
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

      // The top view must be a RelativeLayout or this cast throws ClassCastException.
      return new BodyCheckResultDetailMeasurementItemBinding((RelativeLayout) rootView, tvName,
          tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
