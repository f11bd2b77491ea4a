/*
 * Binds the six required children of the v2_add_action_footer layout to final fields, from a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind. bind finds
 * each child by id, and throws NullPointerException with the first missing id's resource name.
 * Otherwise it returns a holder whose fields all point into that one view tree.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2AddActionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id with findViewById, unlike the root, which reaches the holder through
   * bind's cast.
   */
  @NonNull
  public final ConstraintLayout clAdvice;

  @NonNull
  public final EditText edtActionName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddAction;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  private V2AddActionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvice, @NonNull EditText edtActionName,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddAction, @NonNull RecyclerView rv,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.clAdvice = clAdvice;
    this.edtActionName = edtActionName;
    this.ivAdd = ivAdd;
    this.ivAddAction = ivAddAction;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static V2AddActionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params; addView attaches the root here so bind
   * gets the root rather than the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static V2AddActionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_add_action_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run clAdvice, edtActionName, ivAdd, ivAddAction, rv, tvAdd; if iv_add_action is
   * absent, the first three succeed and the message names iv_add_action. findViewById also matches
   * the root itself and any descendant.
   */
  @NonNull
  public static V2AddActionFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.cl_advice;
      ConstraintLayout clAdvice = rootView.findViewById(id);
      if (clAdvice == null) {
        break missingId;
      }

      id = R.id.edt_action_name;
      EditText edtActionName = rootView.findViewById(id);
      if (edtActionName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_action;
      ImageView ivAddAction = rootView.findViewById(id);
      if (ivAddAction == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new V2AddActionFooterBinding((ConstraintLayout) rootView, clAdvice, edtActionName,
          ivAdd, ivAddAction, rv, tvAdd);
    }
    // id still holds the failed lookup's id, since the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
