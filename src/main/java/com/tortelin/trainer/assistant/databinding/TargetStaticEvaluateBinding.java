/*
 * Binds the target_static_evaluate layout, exposing an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind looks up
 * imageView, then tv_hint, and constructs the binding only when both are found. Otherwise the
 * exception names the first id that failed.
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

public final class TargetStaticEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvHint;

  private TargetStaticEvaluateBinding(@NonNull ConstraintLayout rootView,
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
  public static TargetStaticEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container: the root receives no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetStaticEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only determines layout params. Adding the view to it happens in the next
    // step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.target_static_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetStaticEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only after imageView was found. So if the ImageView exists but tv_hint does not, id
      // still holds R.id.tv_hint and the message names it.
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new TargetStaticEvaluateBinding((ConstraintLayout) rootView, imageView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
