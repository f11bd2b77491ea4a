/*
 * Binds a ConstraintLayout-rooted layout that has a single required ImageView, found by ID under
 * the root. Both inflate overloads pass the inflated root to bind, which returns a holder if
 * imageView6 exists and otherwise throws with that ID's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Test11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  /**
   * Private and called only from bind, after imageView6 has been found, so both fields are set and
   * never null.
   */
  private Test11Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Test11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Test11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Test11Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used in the error message when a view is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; a view with this ID that is not an
      // ImageView throws ClassCastException on assignment.
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; casting a root of any other type throws
      // ClassCastException here, after the lookup has passed.
      return new Test11Binding((ConstraintLayout) rootView, imageView6);
    }
    // Only one lookup exists, so any failure message always names imageView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
