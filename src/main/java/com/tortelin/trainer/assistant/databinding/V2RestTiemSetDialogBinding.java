/*
 * Binds the v2_rest_tiem_set_dialog layout, rooted at a RelativeLayout, to ten typed children: an
 * EditText, an ImageView, a SegmentTabLayout and seven TextViews. inflate produces the view tree
 * and passes it to bind. bind resolves every child by id in a fixed order and only then constructs
 * the binding, so callers can use each public field without null checks.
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

public final class V2RestTiemSetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SegmentTabLayout tlRestTimeMode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRestTimeHint;

  @NonNull
  public final TextView tvRestTimeModeHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor only stores the references it is given. Every check happens in bind, which is
   * its only caller.
   */
  private V2RestTiemSetDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivDelete, @NonNull SegmentTabLayout tlRestTimeMode,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvRestTimeHint, @NonNull TextView tvRestTimeModeHint,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivDelete = ivDelete;
    this.tlRestTimeMode = tlRestTimeMode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvRestTimeHint = tvRestTimeHint;
    this.tvRestTimeModeHint = tvRestTimeModeHint;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2RestTiemSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2RestTiemSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the parent build the root's
    // layout params. The addView below then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_rest_tiem_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2RestTiemSetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. For example, if edt and
      // iv_delete exist but tl_rest_time_mode does not, the block breaks with id set to
      // R.id.tl_rest_time_mode and none of the seven TextViews are looked up.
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

      id = R.id.tl_rest_time_mode;
      SegmentTabLayout tlRestTimeMode = rootView.findViewById(id);
      if (tlRestTimeMode == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_hint;
      TextView tvRestTimeHint = rootView.findViewById(id);
      if (tvRestTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_mode_hint;
      TextView tvRestTimeModeHint = rootView.findViewById(id);
      if (tvRestTimeModeHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose top view is of another type
      // throws ClassCastException.
      return new V2RestTiemSetDialogBinding((RelativeLayout) rootView, edt, ivDelete, tlRestTimeMode,
          tvCancel, tvConfirm, tvHint, tvRestTimeHint, tvRestTimeModeHint, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // exception thrown is a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
