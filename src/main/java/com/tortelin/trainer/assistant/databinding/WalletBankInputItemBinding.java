/*
 * Binds the wallet_bank_input_item layout, whose root is a LinearLayout, to four typed child
 * references. Callers can inflate it on their own, or another binding can call bind on a subtree
 * that already exists, as WalletChangeBankInputNewBinding does. bind checks the children in a
 * fixed order and throws on the first one it cannot find.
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
import com.example.library.BandCardEditText;

public final class WalletBankInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BandCardEditText, so the view with id et_bank_card must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BandCardEditText etBankCard;

  @NonNull
  public final EditText etBankPhone;

  @NonNull
  public final ImageView ivBankCamera;

  @NonNull
  public final TextView tvBankName;

  private WalletBankInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull BandCardEditText etBankCard, @NonNull EditText etBankPhone,
      @NonNull ImageView ivBankCamera, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.etBankCard = etBankCard;
    this.etBankPhone = etBankPhone;
    this.ivBankCamera = ivBankCamera;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static WalletBankInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBankInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; it is attached only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.wallet_bank_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBankInputItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run et_bank_card, et_bank_phone, iv_bank_camera, tv_bank_name; the first null ends
    // the block with id set to that view's id.
    missingId: {
      id = R.id.et_bank_card;
      BandCardEditText etBankCard = rootView.findViewById(id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_phone;
      EditText etBankPhone = rootView.findViewById(id);
      if (etBankPhone == null) {
        break missingId;
      }

      id = R.id.iv_bank_camera;
      ImageView ivBankCamera = rootView.findViewById(id);
      if (ivBankCamera == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the view passed in must be the item's own root, not a
      // container that holds it.
      return new WalletBankInputItemBinding((LinearLayout) rootView, etBankCard, etBankPhone,
          ivBankCamera, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
