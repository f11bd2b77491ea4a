/*
 * Inflates the menu_qr_codet layout and wraps its root RelativeLayout, exposing it both through
 * getRoot() and as the public rlQrCode field. inflate builds the tree and hands it to bind, which
 * casts the root and performs no child lookups.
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

public final class MenuQrCodetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlQrCode;

  private MenuQrCodetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlQrCode) {
    this.rootView = rootView;
    this.rlQrCode = rlQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuQrCodetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuQrCodetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the menu root itself. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.menu_qr_codet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuQrCodetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup here: rlQrCode is the same object as the root, so changes made through it show
    // up in getRoot() as well.
    RelativeLayout rlQrCode = (RelativeLayout) rootView;

    return new MenuQrCodetBinding((RelativeLayout) rootView, rlQrCode);
  }
}
