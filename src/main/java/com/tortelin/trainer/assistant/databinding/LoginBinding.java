package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;

/**
 * A view binding class for the layout file {@code login.xml}. The class itself is placed in the
 * {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase version
 * of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@code edt_phone}.
   */
  @NonNull
  public final ClearEditText edtPhone;

  /**
   * The view with ID {@code edt_pwd}.
   */
  @NonNull
  public final ClearEditText edtPwd;

  /**
   * The view with ID {@code tv_forget_pwd}.
   */
  @NonNull
  public final TextView tvForgetPwd;

  /**
   * The view with ID {@code tv_login_2}.
   */
  @NonNull
  public final TextView tvLogin2;

  /**
   * The view with ID {@code tv_version}.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private: only bind creates instances, once all five child views are found.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtPwd, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin2,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin2 = tvLogin2;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link LoginBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the first view that was not
    // found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so the order decides which ID appears in the exception
      // when several are absent.
      id = R.id.edt_phone;
      // The assignment casts the found view; a view with edt_phone that is not a ClearEditText
      // throws ClassCastException.
      ClearEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      ClearEditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_2;
      TextView tvLogin2 = rootView.findViewById(id);
      if (tvLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new LoginBinding((LinearLayout) rootView, edtPhone, edtPwd, tvForgetPwd, tvLogin2,
          tvVersion);
    }
    // Converts the ID left in id into its package:type/name form for the message.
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
   * @return a new {@link LoginBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent gives the root parent-derived layout
    // params, and the returned binding wraps the root, not parent.
    View root = layoutInflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null. Adding comes
      // before bind, so a failing bind leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link LoginBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root's layout_ attributes are ignored.
    return inflate(layoutInflater, null, false);
  }
}
