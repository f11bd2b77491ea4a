/*
 * Binds the action2_apparatus layout, holding a delete icon, two radio buttons inside a
 * SegmentedGroup, a RecyclerView and a confirm TextView. rlRoot is the root view itself rather
 * than a looked-up child. Callers inflate through one of the inflate methods or bind an existing
 * root. bind resolves six children by ID and throws, naming the first one it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class Action2ApparatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbYoga;

  /**
   * Holds the same object as rootView, so changes made through one field show through the other.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final TextView tvConfirm;

  private Action2ApparatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbYoga,
      @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rv, @NonNull SegmentedGroup segmented,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rbNormal = rbNormal;
    this.rbYoga = rbYoga;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.segmented = segmented;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2ApparatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2ApparatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.action2_apparatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2ApparatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is set before each one, so the exception after the
    // label names the first absent child. rlRoot is taken between the radio buttons and the list
    // without any lookup, so it can never be the reported ID.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_yoga;
      RadioButton rbYoga = rootView.findViewById(id);
      if (rbYoga == null) {
        break missingId;
      }

      // The root layout itself serves as rlRoot
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlRoot, so both fields reference
      // the same ConstraintLayout.
      return new Action2ApparatusBinding((ConstraintLayout) rootView, ivDelete, rbNormal, rbYoga,
          rlRoot, rv, segmented, tvConfirm);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
