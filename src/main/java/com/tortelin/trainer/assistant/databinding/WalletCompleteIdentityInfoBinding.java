/*
 * Holds typed references to the views of the wallet_complete_identity_info layout so callers can
 * reach them without their own lookups. Both inflate methods create the layout and hand its root
 * to bind, and bind is also the entry point for a view tree that already exists. bind resolves
 * every required id before calling the private constructor, so an instance only exists with all
 * twelve child references set; a missing id ends in a NullPointerException naming that id. The
 * v_input child is wrapped in its own WalletBankInputItemBinding instead of being kept as a plain
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class WalletCompleteIdentityInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivIdCardHead;

  @NonNull
  public final ImageView ivIdCardNationalEmblem;

  @NonNull
  public final RelativeLayout rlIdCardHead;

  @NonNull
  public final RelativeLayout rlIdCardNationalEmblem;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLongTerm;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Nested binding built in bind from the view found under v_input; callers reach that subtree's
   * children through this object, not through a view field.
   */
  @NonNull
  public final WalletBankInputItemBinding vInput;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores the references.
   */
  private WalletCompleteIdentityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIdNumber, @NonNull EditText etRealName, @NonNull ImageView ivIdCardHead,
      @NonNull ImageView ivIdCardNationalEmblem, @NonNull RelativeLayout rlIdCardHead,
      @NonNull RelativeLayout rlIdCardNationalEmblem, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvLongTerm,
      @NonNull TextView tvStartDate, @NonNull WalletBankInputItemBinding vInput) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etRealName = etRealName;
    this.ivIdCardHead = ivIdCardHead;
    this.ivIdCardNationalEmblem = ivIdCardNationalEmblem;
    this.rlIdCardHead = rlIdCardHead;
    this.rlIdCardNationalEmblem = rlIdCardNationalEmblem;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvLongTerm = tvLongTerm;
    this.tvStartDate = tvStartDate;
    this.vInput = vInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCompleteIdentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent;
    // use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCompleteIdentityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params, and attaching
    // happens through the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wallet_complete_identity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCompleteIdentityInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_id_card_head;
      ImageView ivIdCardHead = rootView.findViewById(id);
      if (ivIdCardHead == null) {
        break missingId;
      }

      id = R.id.iv_id_card_national_emblem;
      ImageView ivIdCardNationalEmblem = rootView.findViewById(id);
      if (ivIdCardNationalEmblem == null) {
        break missingId;
      }

      id = R.id.rl_id_card_head;
      RelativeLayout rlIdCardHead = rootView.findViewById(id);
      if (rlIdCardHead == null) {
        break missingId;
      }

      id = R.id.rl_id_card_national_emblem;
      RelativeLayout rlIdCardNationalEmblem = rootView.findViewById(id);
      if (rlIdCardNationalEmblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_long_term;
      TextView tvLongTerm = rootView.findViewById(id);
      if (tvLongTerm == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.v_input;
      View vInput = rootView.findViewById(id);
      if (vInput == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view.
      WalletBankInputItemBinding binding_vInput = WalletBankInputItemBinding.bind(vInput);

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every lookup has already succeeded.
      return new WalletCompleteIdentityInfoBinding((ConstraintLayout) rootView, etIdNumber,
          etRealName, ivIdCardHead, ivIdCardNationalEmblem, rlIdCardHead, rlIdCardNationalEmblem,
          toolbar, tvConfirm, tvEndDate, tvLongTerm, tvStartDate, binding_vInput);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view; for example, if both tv_confirm and tv_end_date are absent, the break at tv_confirm
    // fires first and only tv_confirm's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
