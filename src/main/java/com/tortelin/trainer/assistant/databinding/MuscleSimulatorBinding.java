/*
 * Wraps the muscle_simulator layout so callers reach its root LinearLayout and seven child views
 * through final fields. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up every child by id and calls the private constructor only after all of them are found, so a
 * built binding never holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.warkiz.widget.IndicatorSeekBar;

public final class MuscleSimulatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SuperTextView stvTrain;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvWeight;

  private MuscleSimulatorBinding(@NonNull LinearLayout rootView, @NonNull IndicatorSeekBar isb,
      @NonNull ImageView iv, @NonNull SuperTextView stvTrain, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvHint, @NonNull TextView tvHint2, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.isb = isb;
    this.iv = iv;
    this.stvTrain = stvTrain;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to turn them into layout
   * params, and the root stays detached.
   */
  @NonNull
  public static MuscleSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuscleSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach still gives the root layout params
    // that fit parent; the attach, if requested, is done by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.muscle_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuscleSimulatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in field order, so if both iv and tv_hint are absent, only iv is named in the
    // exception.
    missingId: {
      id = R.id.isb;
      IndicatorSeekBar isb = rootView.findViewById(id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv_train;
      SuperTextView stvTrain = rootView.findViewById(id);
      if (stvTrain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a LinearLayout, even though
      // every child was found.
      return new MuscleSimulatorBinding((LinearLayout) rootView, isb, iv, stvTrain, toolbar, tvHint,
          tvHint2, tvWeight);
    }
    // getResourceName turns the int id back into package:type/name form, so a missing tv_weight
    // gives a message ending in id/tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
