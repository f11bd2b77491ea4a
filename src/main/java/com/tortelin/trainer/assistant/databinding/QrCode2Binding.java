/*
 * Holds typed references to the four views of the qr_code_2 layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which builds the layout and then hands its root to bind,
 * or from bind on a view tree that is already inflated. bind looks up each child by ID and throws
 * if any is absent, so every public field is non-null once an instance exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class QrCode2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it stays private so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSendWx;

  private QrCode2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivLogo, @NonNull TextView tvHint, @NonNull TextView tvSendWx) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivLogo = ivLogo;
    this.tvHint = tvHint;
    this.tvSendWx = tvSendWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while false
    // keeps the returned view as the layout root itself; attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCode2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_send_wx;
      TextView tvSendWx = rootView.findViewById(id);
      if (tvSendWx == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view exception below.
      return new QrCode2Binding((LinearLayout) rootView, iv, ivLogo, tvHint, tvSendWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
