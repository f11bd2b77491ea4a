/*
 * Exposes a layout whose root is the only view the caller needs, so its single field and getRoot
 * refer to the same RelativeLayout. Both inflate overloads pass the freshly inflated root to bind,
 * which does no searching by ID.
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

public final class TemplateSaveMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSaveMenu;

  private TemplateSaveMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSaveMenu) {
    this.rootView = rootView;
    this.rlSaveMenu = rlSaveMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSaveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSaveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_save_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSaveMenuBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check is what keeps both non-null fields from
    // being set to null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root stands in for rlSaveMenu directly; both fields get one reference, and any root that
    // is not a RelativeLayout fails with ClassCastException here.
    RelativeLayout rlSaveMenu = (RelativeLayout) rootView;

    return new TemplateSaveMenuBinding((RelativeLayout) rootView, rlSaveMenu);
  }
}
