/*
 * Binds the training_result_weight layout, exposing its EditText, two text views and two plain
 * views as final fields over a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which looks up all five ids in a fixed order. bind throws on the first absent id, so a
 * returned binding never holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainingResultWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so a layout that puts a plain TextView under edt_weight fails in bind
   * with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final TextView tvWeightHint;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View vWeightLine;

  @NonNull
  public final View view13;

  private TrainingResultWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtWeight, @NonNull TextView tvWeightHint, @NonNull TextView tvWeightUnit,
      @NonNull View vWeightLine, @NonNull View view13) {
    this.rootView = rootView;
    this.edtWeight = edtWeight;
    this.tvWeightHint = tvWeightHint;
    this.tvWeightUnit = tvWeightUnit;
    this.vWeightLine = vWeightLine;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingResultWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, and the root is added by hand. This
   * keeps the inflated root, not parent, as the view given to bind. addView throws on a null
   * parent when attachToParent is true.
   */
  @NonNull
  public static TrainingResultWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_result_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingResultWeightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_weight;
      EditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_hint;
      TextView tvWeightHint = rootView.findViewById(id);
      if (tvWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.v_weight_line;
      View vWeightLine = rootView.findViewById(id);
      if (vWeightLine == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      return new TrainingResultWeightBinding((ConstraintLayout) rootView, edtWeight, tvWeightHint,
          tvWeightUnit, vWeightLine, view13);
    }
    // Suppose edt_weight through v_weight_line exist but view13 does not: id still holds
    // R.id.view13 from the last assignment, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
