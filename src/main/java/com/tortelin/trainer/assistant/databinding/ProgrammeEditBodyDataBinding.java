/*
 * Binds the programme_edit_body_data layout, a LinearLayout holding four InputView fields for fat
 * volume, height, muscle mass and weight. inflate builds the view tree and calls bind, which
 * resolves each InputView by id in a fixed order. bind either returns a binding with all four
 * references or throws before any binding exists. Every field is final and set once in the private
 * constructor, so a binding never holds a partly filled set of views.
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
import com.tortelin.trainer.assistant.widget.InputView;

public final class ProgrammeEditBodyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView ivFatVolume;

  @NonNull
  public final InputView ivHeight;

  @NonNull
  public final InputView ivMuscleMass;

  @NonNull
  public final InputView ivWeight;

  private ProgrammeEditBodyDataBinding(@NonNull LinearLayout rootView,
      @NonNull InputView ivFatVolume, @NonNull InputView ivHeight, @NonNull InputView ivMuscleMass,
      @NonNull InputView ivWeight) {
    this.rootView = rootView;
    this.ivFatVolume = ivFatVolume;
    this.ivHeight = ivHeight;
    this.ivMuscleMass = ivMuscleMass;
    this.ivWeight = ivWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeEditBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeEditBodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programme_edit_body_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeEditBodyDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both iv_fat_volume and iv_height are absent, only iv_fat_volume is reported. The lookups
    // stop at the first null, and id still holds R.id.iv_fat_volume when control reaches the
    // throw.
    missingId: {
      id = R.id.iv_fat_volume;
      InputView ivFatVolume = rootView.findViewById(id);
      if (ivFatVolume == null) {
        break missingId;
      }

      id = R.id.iv_height;
      InputView ivHeight = rootView.findViewById(id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_muscle_mass;
      InputView ivMuscleMass = rootView.findViewById(id);
      if (ivMuscleMass == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      InputView ivWeight = rootView.findViewById(id);
      if (ivWeight == null) {
        break missingId;
      }

      return new ProgrammeEditBodyDataBinding((LinearLayout) rootView, ivFatVolume, ivHeight,
          ivMuscleMass, ivWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
