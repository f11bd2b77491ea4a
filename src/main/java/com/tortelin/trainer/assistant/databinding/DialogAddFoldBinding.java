/*
 * Wraps the dialog_add_fold layout in an object that holds typed references to its root
 * ConstraintLayout and six child views, so callers reach them without repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every required child by
 * id and calls the private constructor only once all six are found. If a layout edit drops or
 * renames one of these ids, binding fails at once with an exception naming the id, instead of
 * failing later.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogAddFoldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFolderNameLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogAddFoldBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull EditText edtContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvFolderNameLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.edtContent = edtContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFolderNameLabel = tvFolderNameLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true LayoutInflater returns the parent instead
    // of the layout's root, and bind would then receive the wrong view; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_fold, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here, so
      // a caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFoldBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id still naming
    // that view; only the first missing id in this order is reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.card_container;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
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

      id = R.id.tv_folder_name_label;
      TextView tvFolderNameLabel = rootView.findViewById(id);
      if (tvFolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddFoldBinding((ConstraintLayout) rootView, cardContainer, edtContent,
          tvCancel, tvConfirm, tvFolderNameLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
