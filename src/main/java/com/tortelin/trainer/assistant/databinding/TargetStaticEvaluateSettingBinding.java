/*
 * Binds the target_static_evaluate_setting layout, which has an ImageView and a TextView with id
 * tv_hint under a ConstraintLayout root. Both inflate overloads funnel into bind. bind checks
 * imageView before tv_hint and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TargetStaticEvaluateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvHint;

  private TargetStaticEvaluateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetStaticEvaluateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no container layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetStaticEvaluateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent affects only layout params, and attaching is done
    // by the addView below, which fails with NullPointerException if the flag is true but the
    // parent is null.
    View root = inflater.inflate(R.layout.target_static_evaluate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetStaticEvaluateSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup. If imageView is missing, the block breaks right away,
      // and the error names imageView even when tv_hint is also absent.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed. Any other root type
      // throws ClassCastException.
      return new TargetStaticEvaluateSettingBinding((ConstraintLayout) rootView, imageView,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
