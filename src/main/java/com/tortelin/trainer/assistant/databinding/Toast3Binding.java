/*
 * Binds R.layout.toast_3, whose LinearLayout root holds one required LottieAnimationView. The
 * inflate overloads inflate unattached, add the root to the parent only on request, and then call
 * bind. bind throws, naming the lav ID, if that view is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;

public final class Toast3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lav;

  private Toast3Binding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lav) {
    this.rootView = rootView;
    this.lav = lav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toast3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toast3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a null parent the inflated root gets no parent-derived layout params. A non-null parent
    // is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toast3Binding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here can only report R.id.lav.
    missingId: {
      id = R.id.lav;
      LottieAnimationView lav = (LottieAnimationView) rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      // Reached only after lav was found. The root must be a LinearLayout for the cast to succeed.
      return new Toast3Binding((LinearLayout) rootView, lav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
