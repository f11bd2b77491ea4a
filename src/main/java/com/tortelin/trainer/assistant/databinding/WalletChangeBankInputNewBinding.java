/*
 * Binds the wallet_change_bank_input_new layout, a ConstraintLayout root with nine child
 * references. One child, v_input, is wrapped in a nested WalletBankInputItemBinding rather than
 * stored as a view, so that item's four views are reached through the vInput field. bind resolves
 * the children in order, and it calls the nested bind as soon as v_input is found. A missing id in
 * either binding ends with a NullPointerException naming the first id that failed.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class WalletChangeBankInputNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Text;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Holds the nested binding, not a view; the item's LinearLayout is vInput.getRoot(), and its
   * children are reached as vInput.etBankCard and so on.
   */
  @NonNull
  public final WalletBankInputItemBinding vInput;

  @NonNull
  public final View viewLine;

  /**
   * Receives the nested binding already built, so the constructor does no lookups of its own.
   */
  private WalletChangeBankInputNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvHint, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Text, @NonNull TextView tvStep2, @NonNull TextView tvStep2Text,
      @NonNull TextView tvSubmit, @NonNull WalletBankInputItemBinding vInput,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep2Text = tvStep2Text;
    this.tvSubmit = tvSubmit;
    this.vInput = vInput;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletChangeBankInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletChangeBankInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the v_input view in this tree to contain the item's own views, so this layout
    // must place them under that id.
    View root = inflater.inflate(R.layout.wallet_change_bank_input_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletChangeBankInputNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar id is also used in WalletChangeBankVerifyBinding; each bind searches only from
      // its own root, so the two do not meet.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_1_text;
      TextView tvStep1Text = rootView.findViewById(id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_2_text;
      TextView tvStep2Text = rootView.findViewById(id);
      if (tvStep2Text == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_input;
      // Looked up as a plain View because the nested bind checks its type by casting it to
      // LinearLayout.
      View vInput = rootView.findViewById(id);
      if (vInput == null) {
        break missingId;
      }
      // The nested bind searches only inside vInput, so et_bank_card and the others must sit under
      // it. If one is missing, the nested call throws its own exception, and view_line is never
      // checked.
      WalletBankInputItemBinding binding_vInput = WalletBankInputItemBinding.bind(vInput);

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes binding_vInput rather than the vInput view, so the field gives typed access to the
      // item's children.
      return new WalletChangeBankInputNewBinding((ConstraintLayout) rootView, toolbar, tvHint,
          tvStep1, tvStep1Text, tvStep2, tvStep2Text, tvSubmit, binding_vInput, viewLine);
    }
    // Only ids from this method's own lookups reach here, because a failure inside the nested bind
    // has already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
