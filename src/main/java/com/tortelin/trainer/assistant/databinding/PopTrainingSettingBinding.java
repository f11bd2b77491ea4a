/*
 * Binds the pop_training_setting layout, a LinearLayout root with three rows: llSetting,
 * llTrainingHistory and llWeightRecord. Both inflate overloads end in bind, which finds each row
 * by ID and throws a NullPointerException naming the first one missing, so an instance always
 * holds all three.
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

public final class PopTrainingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTrainingHistory;

  @NonNull
  public final LinearLayout llWeightRecord;

  private PopTrainingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTrainingHistory,
      @NonNull LinearLayout llWeightRecord) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.llTrainingHistory = llTrainingHistory;
    this.llWeightRecord = llWeightRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. The addView below attaches when requested
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_training_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainingSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID that failed. For example,
    // a missing ll_training_history is reported even if ll_weight_record is missing too.
    missingId: {
      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_training_history;
      LinearLayout llTrainingHistory = rootView.findViewById(id);
      if (llTrainingHistory == null) {
        break missingId;
      }

      id = R.id.ll_weight_record;
      LinearLayout llWeightRecord = rootView.findViewById(id);
      if (llWeightRecord == null) {
        break missingId;
      }

      return new PopTrainingSettingBinding((LinearLayout) rootView, llSetting, llTrainingHistory,
          llWeightRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
