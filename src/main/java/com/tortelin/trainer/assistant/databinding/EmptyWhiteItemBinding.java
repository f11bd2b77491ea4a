/*
 * Holds only the LinearLayout root inflated from empty_white_item. inflate creates the tree, adds
 * it to the parent on request and then hands it to bind, which rejects null and casts.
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

public final class EmptyWhiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyWhiteItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWhiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWhiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being returned, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.empty_white_item, parent, false);
    // Attaching by hand needs a non-null parent; a null one throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWhiteItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    return new EmptyWhiteItemBinding((LinearLayout) rootView);
  }
}
