/*
 * Gives typed access to the five required views of the programme_course_plan_item layout,
 * including an EditText and a QuantityModificationView. Callers get an instance either by
 * inflating, which hands the new root to bind, or by calling bind on a root they already hold.
 * bind resolves the five ids in a fixed order and stops at the first one it cannot find. A built
 * instance never changes its references.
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
import com.tortelin.trainer.assistant.widget.QuantityModificationView;

public final class ProgrammeCoursePlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final QuantityModificationView qmv;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, so every field it sets has already been checked as non-null.
   */
  private ProgrammeCoursePlanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAmount, @NonNull ImageView ivDelete, @NonNull LinearLayout llAmount,
      @NonNull QuantityModificationView qmv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.ivDelete = ivDelete;
    this.llAmount = llAmount;
    this.qmv = qmv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCoursePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCoursePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.programme_course_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCoursePlanItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The first failed lookup leaves this block with id set to it; if edt_amount itself is
    // missing, none of the other four ids is tried.
    missingId: {
      id = R.id.edt_amount;
      EditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.qmv;
      // The found view must be a QuantityModificationView or a subclass, because the generic
      // findViewById result is cast to the declared type on assignment.
      QuantityModificationView qmv = rootView.findViewById(id);
      if (qmv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ProgrammeCoursePlanItemBinding((RelativeLayout) rootView, edtAmount, ivDelete,
          llAmount, qmv, tvName);
    }
    // Resolves the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
