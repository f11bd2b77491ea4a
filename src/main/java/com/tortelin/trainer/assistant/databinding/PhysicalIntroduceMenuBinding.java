/*
 * Wraps the physical_introduce_menu layout, keeping only its root LinearLayout and looking up no
 * child views. inflate inflates the layout, optionally adds it to the parent, and calls bind,
 * which accepts any non-null LinearLayout root.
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

public final class PhysicalIntroduceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PhysicalIntroduceMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalIntroduceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalIntroduceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.physical_introduce_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalIntroduceMenuBinding bind(@NonNull View rootView) {
    // Without any child lookup nothing else dereferences rootView, so this check is what makes a
    // null root fail instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new PhysicalIntroduceMenuBinding((LinearLayout) rootView);
  }
}
