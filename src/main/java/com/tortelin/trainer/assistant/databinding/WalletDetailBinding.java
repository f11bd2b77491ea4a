/*
 * Gives typed access to the fourteen child views of the wallet_detail layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind; bind can also be called
 * directly on an existing tree. bind checks each id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * references are final and set once, so they always point at the views found during that single
 * bind call.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class WalletDetailBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers need no cast to use LinearLayout methods on
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRateAmount;

  @NonNull
  public final LinearLayout llSeeDetail;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTransactionAmountAfter;

  @NonNull
  public final TextView tvTransactionCategory;

  @NonNull
  public final TextView tvTransactionDetail;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvTransactionRateAmount;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Typed as plain View, so any view class placed under v_line satisfies bind, and only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor adds no checks
   * of its own.
   */
  private WalletDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRateAmount,
      @NonNull LinearLayout llSeeDetail, @NonNull CustomToolBar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvPaymentType, @NonNull TextView tvTransactionAmountAfter,
      @NonNull TextView tvTransactionCategory, @NonNull TextView tvTransactionDetail,
      @NonNull TextView tvTransactionNumber, @NonNull TextView tvTransactionRateAmount,
      @NonNull TextView tvTransactionTime, @NonNull TextView tvTransactionType,
      @NonNull TextView tvViewDetails, @NonNull View vLine) {
    this.rootView = rootView;
    this.llRateAmount = llRateAmount;
    this.llSeeDetail = llSeeDetail;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvPaymentType = tvPaymentType;
    this.tvTransactionAmountAfter = tvTransactionAmountAfter;
    this.tvTransactionCategory = tvTransactionCategory;
    this.tvTransactionDetail = tvTransactionDetail;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionRateAmount = tvTransactionRateAmount;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionType = tvTransactionType;
    this.tvViewDetails = tvViewDetails;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    // The return inside this block is the only way out on success, so reaching the code after the
    // block always means one of the breaks fired with id set to the failed lookup.
    missingId: {
      id = R.id.ll_rate_amount;
      // findViewById infers the target type from the assignment, so a view of another class under
      // ll_rate_amount throws a ClassCastException instead of producing the missing-view message.
      LinearLayout llRateAmount = rootView.findViewById(id);
      if (llRateAmount == null) {
        break missingId;
      }

      id = R.id.ll_see_detail;
      LinearLayout llSeeDetail = rootView.findViewById(id);
      if (llSeeDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_amount_after;
      TextView tvTransactionAmountAfter = rootView.findViewById(id);
      if (tvTransactionAmountAfter == null) {
        break missingId;
      }

      id = R.id.tv_transaction_category;
      TextView tvTransactionCategory = rootView.findViewById(id);
      if (tvTransactionCategory == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = rootView.findViewById(id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tv_transaction_number;
      TextView tvTransactionNumber = rootView.findViewById(id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_rate_amount;
      TextView tvTransactionRateAmount = rootView.findViewById(id);
      if (tvTransactionRateAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = rootView.findViewById(id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the child lookups above
      // do not check the root's type.
      return new WalletDetailBinding((LinearLayout) rootView, llRateAmount, llSeeDetail, toolbar,
          tvAmount, tvPaymentType, tvTransactionAmountAfter, tvTransactionCategory,
          tvTransactionDetail, tvTransactionNumber, tvTransactionRateAmount, tvTransactionTime,
          tvTransactionType, tvViewDetails, vLine);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact missing view, for example the first of several absent ids in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
