/*
 * Binds the wallet_change_bank_verify layout, a ConstraintLayout root with fifteen typed child
 * references. These include a Button, an EditText, three LinearLayouts, six TextViews and two
 * plain Views. The inflate overloads build the tree and call bind, which looks up each id in turn
 * and stops at the first one missing. Because of that single path, every field of a returned
 * instance refers to a view that exists in the root's subtree.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class WalletChangeBankVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Declared as LinearLayout, so the view with id ll_phone must be that type or a subclass, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final LinearLayout llVerifyDesc;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Text;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check; the
   * fields never change afterwards.
   */
  private WalletChangeBankVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull EmptyLayout el, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llVerifyCode,
      @NonNull LinearLayout llVerifyDesc, @NonNull CustomToolBar toolbar, @NonNull TextView tvNext,
      @NonNull TextView tvPhone, @NonNull TextView tvStep1, @NonNull TextView tvStep1Text,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Text, @NonNull View viewDivider,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.el = el;
    this.etVerifyCode = etVerifyCode;
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.llVerifyDesc = llVerifyDesc;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep2Text = tvStep2Text;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, narrowed from the ViewBinding
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root has no layout params until a caller adds
   * it to a container.
   */
  @NonNull
  public static WalletChangeBankVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletChangeBankVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching happens on the next lines,
    // and only on request.
    View root = inflater.inflate(R.layout.wallet_change_bank_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletChangeBankVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in order of their names, so when several are absent the first in that order
    // is reported; for example, missing both tv_phone and view_line reports tv_phone.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = rootView.findViewById(id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_verify_desc;
      LinearLayout llVerifyDesc = rootView.findViewById(id);
      if (llVerifyDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as CustomToolBar, so the toolbar id must resolve to that class or a subclass in this
      // layout.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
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

      id = R.id.view_divider;
      // A plain View type places no type requirement on view_divider or view_line, so any view
      // under those ids passes.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and runs only after
      // all fifteen lookups have succeeded.
      return new WalletChangeBankVerifyBinding((ConstraintLayout) rootView, btnGetCode, el,
          etVerifyCode, llPhone, llVerifyCode, llVerifyDesc, toolbar, tvNext, tvPhone, tvStep1,
          tvStep1Text, tvStep2, tvStep2Text, viewDivider, viewLine);
    }
    // id holds the lookup that broke out of the block, so the message names the missing view and
    // not one found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
