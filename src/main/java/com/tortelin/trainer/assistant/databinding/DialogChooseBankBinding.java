/*
 * Binds the bank-choice dialog layout to five typed child views under a LinearLayout root. inflate
 * forwards the inflated root to bind. bind either returns a fixed holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogChooseBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCreditCard;

  /**
   * Field name kept as declared; the view is looked up under R.id.tv_72_hour_hint and must be a
   * TextView.
   */
  @NonNull
  public final TextView tv72HourHint;

  @NonNull
  public final TextView tvBankName;

  private DialogChooseBankBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull ImageView ivClose, @NonNull ImageView ivCreditCard,
      @NonNull TextView tv72HourHint, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.ivClose = ivClose;
    this.ivCreditCard = ivCreditCard;
    this.tv72HourHint = tv72HourHint;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which is what bind
    // expects. The optional parent still shapes the root's layout parameters, and addView attaches
    // the root when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded just before its lookup, so on a break the message names that view, and
    // only the first absent one in this order is reported.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = (Button) rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_credit_card;
      ImageView ivCreditCard = (ImageView) rootView.findViewById(id);
      if (ivCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_72_hour_hint;
      TextView tv72HourHint = (TextView) rootView.findViewById(id);
      if (tv72HourHint == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogChooseBankBinding((LinearLayout) rootView, btnChange, ivClose, ivCreditCard,
          tv72HourHint, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
