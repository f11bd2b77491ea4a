/*
 * Binds R.layout.toast_2 and gives typed access to its LinearLayout root plus a
 * LottieAnimationView and a TextView found by ID. The inflater never attaches the tree. bind
 * checks both children and throws with the resource name of the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;

public final class Toast2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tv;

  private Toast2Binding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lav,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.lav = lav;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toast2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller decides where, if anywhere, to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view it would return the parent, so attaching is done
    // separately to keep bind working on the layout root.
    View root = inflater.inflate(R.layout.toast_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toast2Binding bind(@NonNull View rootView) {
    int id;
    // lav is checked before the TextView, so when both IDs are absent only lav is reported.
    missingId: {
      id = R.id.lav;
      LottieAnimationView lav = (LottieAnimationView) rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new Toast2Binding((LinearLayout) rootView, lav, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
