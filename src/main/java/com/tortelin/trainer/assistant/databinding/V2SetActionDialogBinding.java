/*
 * Binds the v2_set_action_dialog layout, exposing ten views, one EditText, three ImageViews and
 * six TextViews, under a LinearLayout root. inflate creates the tree and bind resolves each view
 * by ID in a fixed order, from edt_action_name to tv_title, before calling the private
 * constructor. No field is null on a returned instance, because any failed lookup diverts to the
 * code after the labeled block, which throws with the resource name of that ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_set_action_dialog} layout
 * file.
 */
public final class V2SetActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtActionName;

  /**
   * Declared and looked up as a TextView, not an EditText, so any TextView subclass carrying the
   * edt_rest_num ID satisfies bind.
   */
  @NonNull
  public final TextView edtRestNum;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the ten views and root exactly as bind found them; all fields are final, so the binding
   * never points at a different view later.
   */
  private V2SetActionDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edtActionName,
      @NonNull TextView edtRestNum, @NonNull ImageView ivDecrease, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIncrease, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtActionName = edtActionName;
    this.edtRestNum = edtRestNum;
    this.ivDecrease = ivDecrease;
    this.ivDelete = ivDelete;
    this.ivIncrease = ivIncrease;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SetActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument is used only for layout params during inflation; with attachToParent false
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static V2SetActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_set_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SetActionDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_action_name;
      EditText edtActionName = rootView.findViewById(id);
      if (edtActionName == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView fails the implicit cast from findViewById with
      // ClassCastException instead of reaching the null check.
      id = R.id.edt_rest_num;
      TextView edtRestNum = rootView.findViewById(id);
      if (edtRestNum == null) {
        break missingId;
      }

      id = R.id.iv_decrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new V2SetActionDialogBinding((LinearLayout) rootView, edtActionName, edtRestNum,
          ivDecrease, ivDelete, ivIncrease, tvCancel, tvConfirm, tvNum, tvTip, tvTitle);
    }
    // Runs only after a break; for example, if tv_num is the first missing view, id holds
    // R.id.tv_num and the message ends with that view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
