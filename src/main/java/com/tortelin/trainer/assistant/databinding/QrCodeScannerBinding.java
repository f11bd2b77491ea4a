/*
 * Binds the qr_code_scanner layout: a ConstraintLayout holding a back ImageView, a
 * ConstraintLayout Placeholder and a ZXingView. An instance comes from inflate or from bind. bind
 * finds the three children by ID and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding whose fields are all set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tortelin.trainer.assistant.R;

public final class QrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Placeholder placeholder2;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Private, and called only from bind, so bind's lookups are the only way to build an instance;
   * that is what keeps the fields non-null.
   */
  private QrCodeScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull Placeholder placeholder2, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.placeholder2 = placeholder2;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout parameters here; the root joins parent through
    // addView, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeScannerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    // Lookups run in sequence. If several views are missing, the message names the first in this
    // order: iv_back, then placeholder2, then zxingview.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      Placeholder placeholder2 = rootView.findViewById(id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new QrCodeScannerBinding((ConstraintLayout) rootView, ivBack, placeholder2, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
