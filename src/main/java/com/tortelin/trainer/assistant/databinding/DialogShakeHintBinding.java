/*
 * Gives typed access to the dialog_shake_hint layout: its LinearLayout root plus two TextViews
 * found once, so callers skip repeated lookups. Both inflate overloads end in bind, which either
 * builds the binding from every required view or throws a NullPointerException naming the first
 * absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_shake_hint} layout
 * file.
 */
public final class DialogShakeHintBinding implements ViewBinding {
  /**
   * The exact view handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogShakeHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it; false stops the
    // inflater from attaching, and the addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shake_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null jumps past the constructor to the throw;
    // with tv_cancel present but tv_confirm absent, id is left at R.id.tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The given view itself must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogShakeHintBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
