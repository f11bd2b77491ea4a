/*
 * Binds the v2_add_new_action_dialog layout, a RelativeLayout root holding an edit field, a delete
 * icon, a SegmentTabLayout and several text views. inflate builds the view tree and passes it to
 * bind, which checks that all eight child IDs are present before it constructs the binding. The
 * constructor is private and called only from bind after those checks, so a returned instance has
 * no null field. Unlike bindings whose root doubles as a named child, every field here comes from
 * a findViewById lookup.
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
import com.flyco.tablayout.SegmentTabLayout;

public final class V2AddNewActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Comes from the flyco tab library rather than the platform, so the layout must declare tl_type
   * with this widget class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout tlType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeHint;

  private V2AddNewActionDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivDelete, @NonNull SegmentTabLayout tlType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNameHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeHint) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivDelete = ivDelete;
    this.tlType = tlType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNameHint = tvNameHint;
    this.tvTitle = tvTitle;
    this.tvTypeHint = tvTypeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AddNewActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AddNewActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always sees the dialog's own RelativeLayout
    // root; passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.v2_add_new_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AddNewActionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tl_type;
      SegmentTabLayout tlType = rootView.findViewById(id);
      if (tlType == null) {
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

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView tvTypeHint = rootView.findViewById(id);
      if (tvTypeHint == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a layout with a different root
      // type fails with ClassCastException rather than with a missing-ID message.
      return new V2AddNewActionDialogBinding((RelativeLayout) rootView, edt, ivDelete, tlType,
          tvCancel, tvConfirm, tvNameHint, tvTitle, tvTypeHint);
    }
    // getResourceName gives the package-qualified type/entry name, so a missing tv_title is
    // reported under its full id name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
