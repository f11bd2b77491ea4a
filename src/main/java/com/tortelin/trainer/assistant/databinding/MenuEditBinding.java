/*
 * Inflates the menu_edit layout and wraps only its root RelativeLayout; no child views are looked
 * up or exposed. inflate builds the tree and passes it to bind, which casts the root and stores it
 * for getRoot().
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

public final class MenuEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MenuEditBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEditBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the argument name as the message. Any non-null
    // RelativeLayout is accepted, because nothing inside it is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuEditBinding((RelativeLayout) rootView);
  }
}
