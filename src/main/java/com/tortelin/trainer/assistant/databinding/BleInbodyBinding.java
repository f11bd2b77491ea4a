/*
 * Binds the ble_inbody layout: a ConstraintLayout root containing two nested ConstraintLayouts,
 * ImageViews, a RecyclerView, SuperTextViews and TextViews. Both inflate overloads create the tree
 * and call bind. bind resolves every child by id in a fixed order, stopping at the first null with
 * a NullPointerException that names that id. Only after every lookup succeeds does it call the
 * private constructor, so a caller holding an instance can use any field without a null check.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

/**
 * Fields are final and set once in the constructor, so a binding keeps pointing at the views it
 * was built with even if the tree changes later.
 */
public final class BleInbodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyDevice;

  @NonNull
  public final ConstraintLayout clInbodyDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivInbodyDevice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final SuperTextView superTextView2;

  @NonNull
  public final SuperTextView superTextView3;

  @NonNull
  public final SuperTextView superTextView4;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvRestartBle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type (ImageView, SuperTextView, TextView), so the compiler cannot
   * catch two same-typed arguments passed in swapped positions from bind.
   */
  private BleInbodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyDevice, @NonNull ConstraintLayout clInbodyDevice,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull ImageView ivInbodyDevice,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rv, @NonNull SuperTextView superTextView,
      @NonNull SuperTextView superTextView2, @NonNull SuperTextView superTextView3,
      @NonNull SuperTextView superTextView4, @NonNull TextView textView24,
      @NonNull TextView tvConfirm, @NonNull TextView tvDevice, @NonNull TextView tvDisconnect,
      @NonNull TextView tvHint, @NonNull TextView tvResearch, @NonNull TextView tvRestartBle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyDevice = clEmptyDevice;
    this.clInbodyDevice = clInbodyDevice;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivInbodyDevice = ivInbodyDevice;
    this.ivStatus = ivStatus;
    this.rv = rv;
    this.superTextView = superTextView;
    this.superTextView2 = superTextView2;
    this.superTextView3 = superTextView3;
    this.superTextView4 = superTextView4;
    this.textView24 = textView24;
    this.tvConfirm = tvConfirm;
    this.tvDevice = tvDevice;
    this.tvDisconnect = tvDisconnect;
    this.tvHint = tvHint;
    this.tvResearch = tvResearch;
    this.tvRestartBle = tvRestartBle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleInbodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleInbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the caller's choice is applied by addView just below.
    View root = inflater.inflate(R.layout.ble_inbody, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleInbodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each block sets id before the lookup so the shared failure path below can report it;
      // lookups run in field-name order.
      id = R.id.cl_empty_device;
      ConstraintLayout clEmptyDevice = rootView.findViewById(id);
      if (clEmptyDevice == null) {
        break missingId;
      }

      id = R.id.cl_inbody_device;
      ConstraintLayout clInbodyDevice = rootView.findViewById(id);
      if (clInbodyDevice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_inbody_device;
      ImageView ivInbodyDevice = rootView.findViewById(id);
      if (ivInbodyDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // Only presence is checked here; this RecyclerView has no adapter or layout manager set at
      // this point.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The four SuperTextView ids are checked in numeric order, so if superTextView2 and
      // superTextView4 are both missing the message names superTextView2.
      id = R.id.superTextView;
      SuperTextView superTextView = rootView.findViewById(id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.superTextView2;
      SuperTextView superTextView2 = rootView.findViewById(id);
      if (superTextView2 == null) {
        break missingId;
      }

      id = R.id.superTextView3;
      SuperTextView superTextView3 = rootView.findViewById(id);
      if (superTextView3 == null) {
        break missingId;
      }

      id = R.id.superTextView4;
      SuperTextView superTextView4 = rootView.findViewById(id);
      if (superTextView4 == null) {
        break missingId;
      }

      // A failure after earlier lookups succeeded discards the views already found; no partial
      // binding is ever returned.
      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = rootView.findViewById(id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_research;
      TextView tvResearch = rootView.findViewById(id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_restart_ble;
      TextView tvRestartBle = rootView.findViewById(id);
      if (tvRestartBle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BleInbodyBinding((ConstraintLayout) rootView, clEmptyDevice, clInbodyDevice,
          ivBack, ivCheck, ivInbodyDevice, ivStatus, rv, superTextView, superTextView2,
          superTextView3, superTextView4, textView24, tvConfirm, tvDevice, tvDisconnect, tvHint,
          tvResearch, tvRestartBle, tvTitle);
    }
    // id is the last value written before a break, which is the one lookup that returned null,
    // reported as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
