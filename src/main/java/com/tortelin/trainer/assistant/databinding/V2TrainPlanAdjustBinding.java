/*
 * Binds the fourteen views of the v2_train_plan_adjust layout to typed final fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each id, stops at the
 * first absent one, and otherwise passes every found view and the RelativeLayout root to the
 * private constructor. As a result, any instance has all fields set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Only bind creates instances. edtComment is typed as EditText, so callers can read and change its
 * text through this field without casting.
 */
public final class V2TrainPlanAdjustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llExpiryDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvOldCount;

  @NonNull
  public final TextView tvOldDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Stores the given references unchecked; the non-null guarantee comes entirely from bind.
   */
  private V2TrainPlanAdjustBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llContent, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llExpiryDate, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvNewCount, @NonNull TextView tvNewDate,
      @NonNull TextView tvOldCount, @NonNull TextView tvOldDate, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llExpiryDate = llExpiryDate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvNewCount = tvNewCount;
    this.tvNewDate = tvNewDate;
    this.tvOldCount = tvOldCount;
    this.tvOldDate = tvOldDate;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root therefore gets no LayoutParams from the
    // inflater until some container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. The parent, when given, still supplies LayoutParams. Attaching then happens by hand,
    // and parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.v2_train_plan_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all fourteen ids.
   */
  @NonNull
  public static V2TrainPlanAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // Checks run in the listed order, from edt_comment to v_line. After a break, id holds the
    // first one that was not found.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_expiry_date;
      LinearLayout llExpiryDate = rootView.findViewById(id);
      if (llExpiryDate == null) {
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

      id = R.id.tv_new_count;
      TextView tvNewCount = rootView.findViewById(id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_new_date;
      TextView tvNewDate = rootView.findViewById(id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tv_old_count;
      TextView tvOldCount = rootView.findViewById(id);
      if (tvOldCount == null) {
        break missingId;
      }

      id = R.id.tv_old_date;
      TextView tvOldDate = rootView.findViewById(id);
      if (tvOldDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new V2TrainPlanAdjustBinding((RelativeLayout) rootView, edtComment, ivDelete,
          llContent, llCount, llExpiryDate, tvCancel, tvConfirm, tvHint, tvNewCount, tvNewDate,
          tvOldCount, tvOldDate, tvTitle, vLine);
    }
    // Converts the failing numeric id to its package:type/entry name for the message. An id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
