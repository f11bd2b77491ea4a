/*
 * Binds the physical_index layout, exposing a FrameLayout container and a TraineeInfoView as typed
 * public fields. inflate inflates the layout unattached, adds it to the parent when asked, and
 * calls bind. bind looks up fl_container and then tiv. If either is absent, it throws an exception
 * naming the first id that was missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

public final class PhysicalIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TraineeInfoView tiv;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private PhysicalIndexBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TraineeInfoView tiv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tiv = tiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes do not become LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.physical_index, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order and each failure breaks here with id unchanged. For example, if
    // fl_container is present but tiv is not, id ends as R.id.tiv and the message names tiv.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tiv;
      TraineeInfoView tiv = rootView.findViewById(id);
      if (tiv == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other type.
      return new PhysicalIndexBinding((RelativeLayout) rootView, flContainer, tiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
