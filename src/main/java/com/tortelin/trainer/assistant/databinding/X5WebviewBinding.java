/*
 * Wraps an x5_webview layout whose root is a RelativeLayout and which exposes no child views.
 * inflate creates the tree, and bind only checks and casts the root.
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

public final class X5WebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the root is stored, since the binding declares no child fields.
   */
  private X5WebviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent is given to the inflater for layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5WebviewBinding bind(@NonNull View rootView) {
    // Casting null to RelativeLayout would not throw, so without this check a binding with a null
    // root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any class other than RelativeLayout throws ClassCastException here.
    return new X5WebviewBinding((RelativeLayout) rootView);
  }
}
