/*
 * Inflates or wraps the dialog_input_weight layout and exposes its WeightInputView through one
 * typed field, so callers avoid repeated lookups. Both inflate overloads end in bind, which checks
 * that the required child exists and casts the root to LinearLayout before building the binding.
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
import com.tortelin.trainer.assistant.widget.WeightInputView;

public final class DialogInputWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeightInputView wiv;

  private DialogInputWeightBinding(@NonNull LinearLayout rootView, @NonNull WeightInputView wiv) {
    this.rootView = rootView;
    this.wiv = wiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the new root; attaching here would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.dialog_input_weight, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      WeightInputView wiv = rootView.findViewById(R.id.wiv);
      if (wiv == null) {
        id = R.id.wiv;
        break missingId;
      }
      return new DialogInputWeightBinding((LinearLayout) rootView, wiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
