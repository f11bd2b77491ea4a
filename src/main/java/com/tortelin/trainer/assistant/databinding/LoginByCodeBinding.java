package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;

/**
 * A view binding class for the layout file {@code login_by_code.xml}. The class itself is placed in
 * the {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase
 * version of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class LoginByCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code btn_send_code}.
   */
  @NonNull
  public final Button btnSendCode;

  /**
   * The view with ID {@code edt_code}.
   */
  @NonNull
  public final ClearEditText edtCode;

  /**
   * The view with ID {@code iv_back}.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The view with ID {@code tv_hint}.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * The view with ID {@code tv_login}.
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * The view with ID {@code tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, once all six child lookups have succeeded.
   */
  private LoginByCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendCode,
      @NonNull ClearEditText edtCode, @NonNull ImageView ivBack, @NonNull TextView tvHint,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.ivBack = ivBack;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link LoginByCodeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginByCodeBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so when the block is left by a break the exception names
    // the view that was not found.
    int id;
    missingId: {
      // Views are checked in this order and the first miss ends the search, so when several are
      // absent only the first is reported.
      id = R.id.btn_send_code;
      // findViewById returns a generic type and the assignment casts it. A view with btn_send_code
      // that is not a Button fails with ClassCastException, not the missing-view exception.
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.edt_code;
      // The found view must be a ClearEditText, otherwise this assignment throws
      // ClassCastException.
      ClearEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new LoginByCodeBinding((RelativeLayout) rootView, btnSendCode, edtCode, ivBack, tvHint,
          tvLogin, tvTitle);
    }
    // Converts the numeric ID left in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a view hierarchy with the specified layout resource id and bound to the final view
   * hierarchy. The view hierarchy will be connected to the passed-in parent ViewGroup as
   * described by {@code attachToParent}.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @param parent the parent view to attach the hierarchy, as per {@code attachToParent}
   * @param attachToParent the boolean indicating whether the inflated view hierarchy should be
   *     connected to the parent view.
   * @return a new {@link LoginByCodeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginByCodeBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the root gets layout params from parent
    // and the binding wraps the inflated root.
    View root = layoutInflater.inflate(R.layout.login_by_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link LoginByCodeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginByCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, layout_ attributes on the root element are not applied.
    return inflate(layoutInflater, null, false);
  }
}
