package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;

/**
 * A view binding class for the layout file {@code login_2.xml}. The class itself is placed in the
 * {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase version
 * of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class Login2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code cb_agreement}.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * The view with ID {@code edt_phone}.
   */
  @NonNull
  public final ClearEditText edtPhone;

  /**
   * The view with ID {@code iv_visitor}.
   */
  @NonNull
  public final ImageView ivVisitor;

  /**
   * The view with ID {@code ll_agreement}.
   */
  @NonNull
  public final LinearLayout llAgreement;

  /**
   * The view with ID {@code tv_get_phone_code}.
   */
  @NonNull
  public final TextView tvGetPhoneCode;

  /**
   * The view with ID {@code tv_login_by_password}.
   */
  @NonNull
  public final TextView tvLoginByPassword;

  /**
   * The view with ID {@code tv_privacy_agreement}.
   */
  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * The view with ID {@code tv_register}.
   */
  @NonNull
  public final TextView tvRegister;

  /**
   * The view with ID {@code tv_register_protocol}.
   */
  @NonNull
  public final TextView tvRegisterProtocol;

  /**
   * The view with ID {@code tv_setting}.
   */
  @NonNull
  public final TextView tvSetting;

  /**
   * The view with ID {@code tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, and only after all eleven child lookups have succeeded.
   */
  private Login2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ClearEditText edtPhone, @NonNull ImageView ivVisitor,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvGetPhoneCode,
      @NonNull TextView tvLoginByPassword, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvRegisterProtocol,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.edtPhone = edtPhone;
    this.ivVisitor = ivVisitor;
    this.llAgreement = llAgreement;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLoginByPassword = tvLoginByPassword;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvSetting = tvSetting;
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
   * @return a new {@link Login2Binding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static Login2Binding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so a break leaves it on the view that was
    // not found and the exception names it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing ID is reported
      // even when several are absent. Reordering them changes which one is named.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      // findViewById returns a generic View type, so this assignment casts it. If the view with
      // edt_phone is not a ClearEditText, it throws ClassCastException rather than the
      // missing-view exception.
      ClearEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_visitor;
      ImageView ivVisitor = rootView.findViewById(id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      // Also a cast through assignment: a view with ll_agreement that is not a LinearLayout fails
      // with ClassCastException.
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_phone_code;
      TextView tvGetPhoneCode = rootView.findViewById(id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_login_by_password;
      TextView tvLoginByPassword = rootView.findViewById(id);
      if (tvLoginByPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol;
      TextView tvRegisterProtocol = rootView.findViewById(id);
      if (tvRegisterProtocol == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a RelativeLayout throws
      // ClassCastException even after every child was found.
      return new Login2Binding((RelativeLayout) rootView, cbAgreement, edtPhone, ivVisitor,
          llAgreement, tvGetPhoneCode, tvLoginByPassword, tvPrivacyAgreement, tvRegister,
          tvRegisterProtocol, tvSetting, tvTitle);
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
   * @return a new {@link Login2Binding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the value returned remains the inflated root.
    View root = layoutInflater.inflate(R.layout.login_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind, so a
      // bind failure still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link Login2Binding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater layoutInflater) {
    // Without a parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(layoutInflater, null, false);
  }
}
