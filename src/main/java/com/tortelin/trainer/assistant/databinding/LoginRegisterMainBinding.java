/*
 * Binds the login_register_main layout, which holds fields for both a password login and a code
 * login. inflate builds the tree and bind collects twelve child views into final fields, so code
 * that shows or hides the password and code rows works through this object. bind checks each
 * lookup in turn and throws for the first view it cannot find. It never returns a binding that has
 * null fields.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;

public final class LoginRegisterMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSetting;

  /**
   * Reached only from bind, once every one of the twelve lookups has returned a view; the fields
   * are final and set once.
   */
  private LoginRegisterMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendCode,
      @NonNull ClearEditText edtCode, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtPwd, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llTop, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginByCode, @NonNull TextView tvRegister,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.llCode = llCode;
    this.llPassword = llPassword;
    this.llTop = llTop;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvRegister = tvRegister;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root, so bind can cast it and search
    // its children. Attaching is done only afterwards through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_register_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The lookups run in the order of the fields, and the first null one decides which id is
    // reported. If both ll_code and tv_setting are absent, the break happens at ll_code and that
    // name is reported, because tv_setting is never looked up.
    missingId: {
      id = R.id.btn_send_code;
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      ClearEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      ClearEditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_by_code;
      TextView tvLoginByCode = rootView.findViewById(id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new LoginRegisterMainBinding((RelativeLayout) rootView, btnSendCode, edtCode, edtPhone,
          edtPwd, llCode, llPassword, llTop, tvForgetPwd, tvLogin, tvLoginByCode, tvRegister,
          tvSetting);
    }
    // getResourceName turns the saved int id into its full resource name, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
