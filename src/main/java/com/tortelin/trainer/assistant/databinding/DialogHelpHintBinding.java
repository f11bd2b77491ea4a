/*
 * Wraps the dialog_help_hint layout, whose ConstraintLayout root is the only view the binding
 * holds. inflate inflates the layout and passes the root to bind, which looks up no children.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogHelpHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogHelpHintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here. addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_help_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpHintBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail, this check is the only guard. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a ConstraintLayout.
    return new DialogHelpHintBinding((ConstraintLayout) rootView);
  }
}
