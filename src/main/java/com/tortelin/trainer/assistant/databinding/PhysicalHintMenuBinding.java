/*
 * Wraps the physical_hint_menu layout, keeping only its root LinearLayout and looking up no child
 * views. inflate inflates the layout, optionally adds it to the parent, and calls bind, which
 * succeeds for any non-null LinearLayout root.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PhysicalHintMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PhysicalHintMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalHintMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalHintMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.physical_hint_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalHintMenuBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so this check is what makes a null root fail
    // here instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new PhysicalHintMenuBinding((LinearLayout) rootView);
  }
}
