/*
 * Wraps the action2_vertical_line layout, which has no child views to look up, so the holder keeps
 * only its RelativeLayout root.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Action2VerticalLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Action2VerticalLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2VerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2VerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to the parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.action2_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2VerticalLineBinding bind(@NonNull View rootView) {
    // With no ids to check, the only failure bind reports itself is a null root, named "rootView"
    // in the message. A root of another type still throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Action2VerticalLineBinding((RelativeLayout) rootView);
  }
}
