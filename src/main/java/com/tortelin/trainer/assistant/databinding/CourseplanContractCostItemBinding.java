/*
 * Gives typed access to the five text views of the courseplan_contract_cost_item layout under a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent and passes the
 * root to bind. bind resolves each text view by id and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseplanContractCostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateAndReason;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserRefundAmount;

  /**
   * Private: only bind creates instances, after confirming all five views exist.
   */
  private CourseplanContractCostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDateAndReason, @NonNull TextView tvNum,
      @NonNull TextView tvType, @NonNull TextView tvUserRefundAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDateAndReason = tvDateAndReason;
    this.tvNum = tvNum;
    this.tvType = tvType;
    this.tvUserRefundAmount = tvUserRefundAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanContractCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanContractCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item correct layout params but returns
    // the item root itself, not parent.
    View root = inflater.inflate(R.layout.courseplan_contract_cost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so on failure the exception is raised with the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CourseplanContractCostItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_and_reason;
      TextView tvDateAndReason = rootView.findViewById(id);
      if (tvDateAndReason == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_refund_amount;
      TextView tvUserRefundAmount = rootView.findViewById(id);
      if (tvUserRefundAmount == null) {
        break missingId;
      }

      // bind requires a RelativeLayout root; a root of any other type throws ClassCastException at
      // this cast.
      return new CourseplanContractCostItemBinding((RelativeLayout) rootView, tvAmount,
          tvDateAndReason, tvNum, tvType, tvUserRefundAmount);
    }
    // For example, if tv_num is absent, id equals R.id.tv_num here, and the message ends with its
    // full resource name in package:id/tv_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
