/*
 * Binds the item_red_dot_new_version layout, whose root is one TextView and nothing else. Both
 * inflate overloads delegate to bind, which rejects a null view and casts any other.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ItemRedDotNewVersionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRedDotNewVersionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedDotNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedDotNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching, if requested, is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_red_dot_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedDotNewVersionBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what stops a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemRedDotNewVersionBinding((TextView) rootView);
  }
}
