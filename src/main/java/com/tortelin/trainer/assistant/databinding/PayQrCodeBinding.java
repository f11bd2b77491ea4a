/*
 * Exposes the pay_qr_code layout: a LinearLayout root, an ImageView and four TextViews, each found
 * once by id. Both inflate overloads build the tree and pass it to bind. bind constructs the
 * binding when all five children exist; otherwise it throws a NullPointerException naming the
 * first id it could not resolve.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#pay_qr_code} layout file.
 */
public final class PayQrCodeBinding implements ViewBinding {
  /**
   * Root view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLimitTimeHint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private PayQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLimitTimeHint,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLimitTimeHint = tvLimitTimeHint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static PayQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attachment to the conditional addView.
    View root = inflater.inflate(R.layout.pay_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayQrCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Order is iv_qr, tv_cancel, tv_confirm, tv_limit_time_hint, tv_price. If iv_qr is absent, the
    // method throws at once, naming iv_qr, and the other four are not searched.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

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

      id = R.id.tv_limit_time_hint;
      TextView tvLimitTimeHint = rootView.findViewById(id);
      if (tvLimitTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException here
      // after the five lookups pass.
      return new PayQrCodeBinding((LinearLayout) rootView, ivQr, tvCancel, tvConfirm,
          tvLimitTimeHint, tvPrice);
    }
    // getResourceName expands the recorded id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
