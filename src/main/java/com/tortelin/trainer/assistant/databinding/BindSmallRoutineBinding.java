/*
 * Gives typed access to the bind_small_routine layout: a LinearLayout root holding an ImageView
 * and a CustomToolBar. inflate builds the view tree and delegates to bind. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so callers either get every view or no
 * binding at all.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class BindSmallRoutineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomToolBar toolbar;

  private BindSmallRoutineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindSmallRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindSmallRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined afterwards with addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bind_small_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindSmallRoutineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the message names iv_qr_code, not
      // toolbar.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children are known non-null at this point; the root cast throws ClassCastException
      // for a non-LinearLayout root.
      return new BindSmallRoutineBinding((LinearLayout) rootView, ivQrCode, toolbar);
    }
    // id still holds the failed lookup's id when control falls out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
