/*
 * Gives typed access to a layout whose root is the only view the caller needs, so the holder's
 * single field and its root are the same RelativeLayout. Both inflate overloads inflate the layout
 * and pass its root to bind, which makes no ID lookups at all.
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

public final class TemplateImportMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlImportMenu;

  private TemplateImportMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlImportMenu) {
    this.rootView = rootView;
    this.rlImportMenu = rlImportMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateImportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateImportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_import_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateImportMenuBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would give a holder whose
    // fields are null despite their @NonNull markers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by ID: the handle is the root itself, so rlImportMenu and getRoot() return one
    // object, and a root of another type throws ClassCastException here.
    RelativeLayout rlImportMenu = (RelativeLayout) rootView;

    return new TemplateImportMenuBinding((RelativeLayout) rootView, rlImportMenu);
  }
}
