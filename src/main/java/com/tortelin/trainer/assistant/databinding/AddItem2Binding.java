/*
 * Gives typed access to the add_item_2 layout: a ConstraintLayout root, also exposed as clAdd,
 * holding one required TextView. inflate builds and optionally attaches the view, then bind casts
 * the root and looks up the text view by ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class AddItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; both rootView and clAdd point to it.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final TextView tvHint;

  private AddItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAdd,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the layout root for bind; addView handles
    // attaching.
    View root = inflater.inflate(R.layout.add_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Cast before any lookup; a wrong root type throws ClassCastException here, before the
      // missing-ID path, which is reached only after id is set.
      ConstraintLayout clAdd = (ConstraintLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new AddItem2Binding((ConstraintLayout) rootView, clAdd, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
