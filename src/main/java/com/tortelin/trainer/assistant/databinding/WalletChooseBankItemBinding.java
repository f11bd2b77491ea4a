/*
 * Binds the wallet_choose_bank_item layout, a ConstraintLayout with two ImageViews and two
 * TextViews. It follows the same path as the other bindings: inflate builds the tree, and bind
 * resolves the children. bind looks up iv_check, iv_credit_card, tv_72_hour_hint and tv_bank_name
 * in that order and throws on the first one missing. As a result, a returned instance always has
 * all four fields set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WalletChooseBankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final TextView tv72HourHint;

  /**
   * tv_bank_name is also an id in WalletBankInputItemBinding; since each bind searches from its
   * own root, the two stay apart unless both layouts sit under one root.
   */
  @NonNull
  public final TextView tvBankName;

  /**
   * Private, so only bind, after its null checks, can build an instance; the four fields are
   * final.
   */
  private WalletChooseBankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCreditCard, @NonNull TextView tv72HourHint,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCreditCard = ivCreditCard;
    this.tv72HourHint = tv72HourHint;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletChooseBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletChooseBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the returned view; attachment to parent follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_choose_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletChooseBankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_credit_card;
      ImageView ivCreditCard = rootView.findViewById(id);
      if (ivCreditCard == null) {
        break missingId;
      }

      // The field name drops the underscores from tv_72_hour_hint; the lookup still uses the id as
      // declared.
      id = R.id.tv_72_hour_hint;
      TextView tv72HourHint = rootView.findViewById(id);
      if (tv72HourHint == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // rootView must be the item's ConstraintLayout root itself, since it is cast here after all
      // four lookups have succeeded.
      return new WalletChooseBankItemBinding((ConstraintLayout) rootView, ivCheck, ivCreditCard,
          tv72HourHint, tvBankName);
    }
    // id still holds the failed lookup, so if iv_credit_card is missing, the message names it,
    // even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
