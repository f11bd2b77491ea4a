/*
 * Binds the training_result_strength_item layout's two text views under a LinearLayout root.
 * inflate builds the view tree, and bind wraps an existing one, throwing if either view is
 * missing.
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

public final class TrainingResultStrengthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  private TrainingResultStrengthItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingResultStrengthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards, so bind always receives the
   * LinearLayout root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static TrainingResultStrengthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_result_strength_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv first and then tv_desc. If only tv_desc is absent, the break leaves id at
   * R.id.tv_desc and the exception names it. A root other than a LinearLayout fails at the cast in
   * the return.
   */
  @NonNull
  public static TrainingResultStrengthItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new TrainingResultStrengthItemBinding((LinearLayout) rootView, tv, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
