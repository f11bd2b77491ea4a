/*
 * Binds the wallet_withdraw_money_success layout to typed references: its ConstraintLayout root
 * and fifteen required children. These include status and apply images, a details LinearLayout and
 * text views for order number, times, account and amount. The inflate overloads inflate that
 * layout and pass its root to bind. bind finds each child by ID in a fixed order and constructs
 * the object only after all fifteen are found. The public final fields and getRoot then give
 * direct access without further lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class WalletWithdrawMoneySuccessBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Its value comes from casting the view given to bind, which must
   * therefore be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * Typed ConstraintLayout, and bind casts to that type, so the view with ID ll_progress must be a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSuccessTime;

  @NonNull
  public final TextView tvWithdrawAccount;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Kept as a plain View with no cast in bind, so any view class works for view_line.
   */
  @NonNull
  public final View viewLine;

  private WalletWithdrawMoneySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout el, @NonNull ImageView ivApply, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDetails, @NonNull ConstraintLayout llProgress,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvApplyTime, @NonNull TextView tvApplyTitle,
      @NonNull TextView tvCopy, @NonNull TextView tvOrderNumber, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvSuccessTime, @NonNull TextView tvWithdrawAccount,
      @NonNull TextView tvWithdrawAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.el = el;
    this.ivApply = ivApply;
    this.ivStatus = ivStatus;
    this.llDetails = llDetails;
    this.llProgress = llProgress;
    this.toolbar = toolbar;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTitle = tvApplyTitle;
    this.tvCopy = tvCopy;
    this.tvOrderNumber = tvOrderNumber;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSuccessTime = tvSuccessTime;
    this.tvWithdrawAccount = tvWithdrawAccount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWithdrawMoneySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWithdrawMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself. parent, when given,
    // only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.wallet_withdraw_money_success, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent calls addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWithdrawMoneySuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block below it still holds the ID that
    // had no match.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it. The block
    // itself ends only by returning.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views can sit at any
      // depth. The first missing one in this order is the one reported.
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = (ImageView) rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ConstraintLayout llProgress = (ConstraintLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = (TextView) rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = (TextView) rootView.findViewById(id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = (TextView) rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_time;
      TextView tvSuccessTime = (TextView) rootView.findViewById(id);
      if (tvSuccessTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_account;
      TextView tvWithdrawAccount = (TextView) rootView.findViewById(id);
      if (tvWithdrawAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = (TextView) rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new WalletWithdrawMoneySuccessBinding((ConstraintLayout) rootView, el, ivApply,
          ivStatus, llDetails, llProgress, toolbar, tvApplyTime, tvApplyTitle, tvCopy, tvOrderNumber,
          tvStatusTitle, tvSuccessTime, tvWithdrawAccount, tvWithdrawAmount, viewLine);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.tortelin.trainer.assistant:id/iv_apply", for the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a mismatched layout fails at once instead of leaving null fields for
    // later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
