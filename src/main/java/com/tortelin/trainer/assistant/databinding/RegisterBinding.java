/*
 * Binds the register layout, whose root is a RelativeLayout, to eight public fields: one Button,
 * four ClearEditText inputs and three TextViews. Callers get an instance only through the inflate
 * overloads or bind. inflate builds the tree and delegates to bind, which resolves each child by
 * ID in turn and either constructs the binding or throws for the first ID it cannot find. Every
 * field is final, so a binding refers to the views of one inflated tree.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;

public final class RegisterBinding implements ViewBinding {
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
  public final ClearEditText edtRegisterCode;

  @NonNull
  public final TextView tvGetRegisterCode;

  @NonNull
  public final TextView tvRegister2;

  @NonNull
  public final TextView tvRegisterProtocol;

  /**
   * Takes the root plus the eight children in the same order that bind looks them up; bind has
   * already checked all of them for null.
   */
  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendCode,
      @NonNull ClearEditText edtCode, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtPwd, @NonNull ClearEditText edtRegisterCode,
      @NonNull TextView tvGetRegisterCode, @NonNull TextView tvRegister2,
      @NonNull TextView tvRegisterProtocol) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtRegisterCode = edtRegisterCode;
    this.tvGetRegisterCode = tvGetRegisterCode;
    this.tvRegister2 = tvRegister2;
    this.tvRegisterProtocol = tvRegisterProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must then add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned View is the layout's root, which bind
    // needs; attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if the layout lacks edt_phone, the first two lookups succeed and id is set to
    // R.id.edt_phone. The null check then breaks out, and the exception message ends with that
    // ID's resource name. Later views such as edt_pwd are never searched.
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

      id = R.id.edt_register_code;
      ClearEditText edtRegisterCode = rootView.findViewById(id);
      if (edtRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_get_register_code;
      TextView tvGetRegisterCode = rootView.findViewById(id);
      if (tvGetRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_register_2;
      TextView tvRegister2 = rootView.findViewById(id);
      if (tvRegister2 == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol;
      TextView tvRegisterProtocol = rootView.findViewById(id);
      if (tvRegisterProtocol == null) {
        break missingId;
      }

      // The cast to RelativeLayout means bind accepts only a root of that type; any other View
      // throws ClassCastException here even when every child was found.
      return new RegisterBinding((RelativeLayout) rootView, btnSendCode, edtCode, edtPhone, edtPwd,
          edtRegisterCode, tvGetRegisterCode, tvRegister2, tvRegisterProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
