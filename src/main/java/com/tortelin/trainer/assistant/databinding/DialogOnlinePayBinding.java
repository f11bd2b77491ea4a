/*
 * Binds the dialog_online_pay layout: a RelativeLayout root, a delete ImageView, a LinearLayout
 * and a SuperTextView title from com.allen.library. Callers inflate or bind. bind checks the three
 * children in order and either returns a complete binding or throws, naming the first missing ID.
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

public final class DialogOnlinePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SuperTextView stvTitle;

  private DialogOnlinePayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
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
  public static DialogOnlinePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog root itself, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_online_pay, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlinePayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }
      // The result is assigned straight to SuperTextView, so a view with this ID of another type
      // makes the assignment throw ClassCastException rather than reach the null check.
      SuperTextView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        id = R.id.stv_title;
        break missingId;
      }
      // The cast demands a RelativeLayout root.
      return new DialogOnlinePayBinding((RelativeLayout) rootView, ivDelete, ll, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
