/*
 * Gives typed access to the activity_flexible_space layout, whose CoordinatorLayout root is also
 * exposed as annonceMainCoordinator. inflate builds the view, optionally attaches it, and passes
 * it to bind, which only checks and casts the root.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ActivityFlexibleSpaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout annonceMainCoordinator;

  private ActivityFlexibleSpaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout annonceMainCoordinator) {
    this.rootView = rootView;
    this.annonceMainCoordinator = annonceMainCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexibleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexibleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flexible_space, parent, false);
    // Attaching happens here rather than in the inflater call; with attachToParent true, a null
    // parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexibleSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child found by ID, so no missing-view error can arise; a
    // root of another type throws ClassCastException.
    CoordinatorLayout annonceMainCoordinator = (CoordinatorLayout) rootView;

    return new ActivityFlexibleSpaceBinding((CoordinatorLayout) rootView, annonceMainCoordinator);
  }
}
