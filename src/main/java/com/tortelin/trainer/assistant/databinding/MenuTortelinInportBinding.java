/*
 * Inflates the menu_tortelin_inport layout and wraps its root RelativeLayout. That root is exposed
 * through getRoot() and again as the public rlTortelinImport field. inflate creates the tree and
 * hands it to bind, which checks for null and casts; no views inside the root are looked up.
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

public final class MenuTortelinInportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTortelinImport;

  private MenuTortelinInportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTortelinImport) {
    this.rootView = rootView;
    this.rlTortelinImport = rlTortelinImport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTortelinInportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTortelinInportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the menu root instead of parent. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.menu_tortelin_inport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTortelinInportBinding bind(@NonNull View rootView) {
    // Null is rejected before either cast, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlTortelinImport is the root itself, not a child, so both fields refer to the same view object.
    RelativeLayout rlTortelinImport = (RelativeLayout) rootView;

    return new MenuTortelinInportBinding((RelativeLayout) rootView, rlTortelinImport);
  }
}
