/*
 * Binds the dialog_customer_service layout to public fields. Its RelativeLayout root holds an
 * ImageView, a LinearLayout and a SuperTextView from com.allen.library. inflate builds the view
 * tree and hands its root to bind, which finds the three children by id and throws on the first
 * one absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class DialogCustomerServiceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SuperTextView stvTitle;

  private DialogCustomerServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout ll, @NonNull SuperTextView stvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ll = ll;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and attaching happens in addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checked order is iv_delete, ll, stv_title. If ll is missing, the break leaves id at
    // R.id.ll after iv_delete has already been found.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.stv_title;
      // The cast assumes the view with this id is a SuperTextView. A view of another type fails
      // with ClassCastException, not with the missing-view error.
      SuperTextView stvTitle = (SuperTextView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      return new DialogCustomerServiceBinding((RelativeLayout) rootView, ivDelete, ll, stvTitle);
    }
    // Maps the stored int id back to its resource name, so the message names the view and not a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
