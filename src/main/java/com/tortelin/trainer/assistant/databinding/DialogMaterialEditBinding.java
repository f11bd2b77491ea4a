/*
 * Gives typed access to the nine named children of the dialog_material_edit layout under a
 * RelativeLayout root: one EditText, two ImageViews and six TextViews, four of them hint labels.
 * Callers get a binding by inflating the layout or by calling bind on an existing tree; both
 * routes go through bind. bind resolves every ID before constructing anything, so a returned
 * binding never holds a partly filled set of views.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogMaterialEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded.
   */
  private DialogMaterialEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv, @NonNull ImageView ivDelete, @NonNull TextView tvChangePhoto,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvHint2,
      @NonNull TextView tvHint3, @NonNull TextView tvHint4) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.tvChangePhoto = tvChangePhoto;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_material_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The first missing ID in lookup order decides the message. For example, with tv_hint_2 and
    // tv_hint_4 both absent, only tv_hint_2 is reported.
    missingId: {
      EditText edt = rootView.findViewById(R.id.edt);
      if (edt == null) {
        id = R.id.edt;
        break missingId;
      }
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      TextView tvChangePhoto = rootView.findViewById(R.id.tv_change_photo);
      if (tvChangePhoto == null) {
        id = R.id.tv_change_photo;
        break missingId;
      }
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      // The numbered hint IDs put an underscore before the digit (tv_hint_2), unlike the field
      // names tvHint2 through tvHint4.
      TextView tvHint2 = rootView.findViewById(R.id.tv_hint_2);
      if (tvHint2 == null) {
        id = R.id.tv_hint_2;
        break missingId;
      }
      TextView tvHint3 = rootView.findViewById(R.id.tv_hint_3);
      if (tvHint3 == null) {
        id = R.id.tv_hint_3;
        break missingId;
      }
      TextView tvHint4 = rootView.findViewById(R.id.tv_hint_4);
      if (tvHint4 == null) {
        id = R.id.tv_hint_4;
        break missingId;
      }
      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new DialogMaterialEditBinding((RelativeLayout) rootView, edt, iv, ivDelete,
          tvChangePhoto, tvConfirm, tvHint, tvHint2, tvHint3, tvHint4);
    }
    // If the ID has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of this method's NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
