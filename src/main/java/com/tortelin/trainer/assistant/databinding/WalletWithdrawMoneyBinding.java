/*
 * Binds the wallet_withdraw_money layout to typed references: a ConstraintLayout root and eleven
 * required child views, among them an amount EditText and a custom toolbar. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds each child by ID and builds the object
 * only when every lookup succeeds. After that, callers reach the views through the public final
 * fields and the whole hierarchy through getRoot, and none of these references change.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class WalletWithdrawMoneyBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind fills it by casting the given view, so a layout
   * whose root is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv72HourHint;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRecipientBankCardHint;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Declared as plain View, and bind does no cast for it, so any view class under v_bank_card is
   * accepted.
   */
  @NonNull
  public final View vBankCard;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * first.
   */
  private WalletWithdrawMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull EditText etAmount, @NonNull ImageView ivCreditCard, @NonNull CustomToolBar toolbar,
      @NonNull TextView tv72HourHint, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvBankName, @NonNull TextView tvConfirm,
      @NonNull TextView tvRecipientBankCardHint, @NonNull TextView tvWithdrawAll,
      @NonNull View vBankCard) {
    this.rootView = rootView;
    this.el = el;
    this.etAmount = etAmount;
    this.ivCreditCard = ivCreditCard;
    this.toolbar = toolbar;
    this.tv72HourHint = tv72HourHint;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBankName = tvBankName;
    this.tvConfirm = tvConfirm;
    this.tvRecipientBankCardHint = tvRecipientBankCardHint;
    this.tvWithdrawAll = tvWithdrawAll;
    this.vBankCard = vBankCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not parent. A
    // non-null parent still supplies LayoutParams built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.wallet_withdraw_money, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWithdrawMoneyBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup under way, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both el and et_amount are absent,
      // only el is reported.
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = (EditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_credit_card;
      ImageView ivCreditCard = (ImageView) rootView.findViewById(id);
      if (ivCreditCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_72_hour_hint;
      TextView tv72HourHint = (TextView) rootView.findViewById(id);
      if (tv72HourHint == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = (TextView) rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_recipient_bank_card_hint;
      TextView tvRecipientBankCardHint = (TextView) rootView.findViewById(id);
      if (tvRecipientBankCardHint == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      TextView tvWithdrawAll = (TextView) rootView.findViewById(id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = R.id.v_bank_card;
      View vBankCard = rootView.findViewById(id);
      if (vBankCard == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new WalletWithdrawMoneyBinding((ConstraintLayout) rootView, el, etAmount, ivCreditCard,
          toolbar, tv72HourHint, tvAvailableBalance, tvBankName, tvConfirm, tvRecipientBankCardHint,
          tvWithdrawAll, vBankCard);
    }
    // Produces a name such as "com.tortelin.trainer.assistant:id/et_amount", so the message
    // identifies the missing view by name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes a layout without a required view fail when bound, not later at first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
