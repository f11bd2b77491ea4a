/*
 * Resolves the dialog_tag layout into a LinearLayout root and ten typed child views, all found
 * once when the binding is built. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind. Both routes end in the same lookup sequence,
 * so a binding exists only when every listed view was found. The fields are final and are set only
 * in the private constructor.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_tag} layout file.
 */
public final class DialogTagBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatRadioButton rbClubShare;

  @NonNull
  public final AppCompatRadioButton rbNoShare;

  @NonNull
  public final AppCompatRadioButton rbTeamShare;

  @NonNull
  public final RadioGroup rgShare;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private DialogTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llShare, @NonNull AppCompatRadioButton rbClubShare,
      @NonNull AppCompatRadioButton rbNoShare, @NonNull AppCompatRadioButton rbTeamShare,
      @NonNull RadioGroup rgShare, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.llShare = llShare;
    this.rbClubShare = rbClubShare;
    this.rbNoShare = rbNoShare;
    this.rbTeamShare = rbTeamShare;
    this.rgShare = rgShare;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment, so the root gets no parent-derived layout params
   * until the caller adds it to a container.
   */
  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root pick up layout params from that parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.dialog_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already inflated dialog_tag tree and does not inflate anything itself.
   */
  @NonNull
  public static DialogTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Ten lookups in declaration order; a null at any step breaks out and skips the rest. Each
    // radio button is looked up from rootView on its own, so the code only requires it to be
    // somewhere beneath the root, not specifically inside rg_share.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rb_club_share;
      AppCompatRadioButton rbClubShare = rootView.findViewById(id);
      if (rbClubShare == null) {
        break missingId;
      }

      id = R.id.rb_no_share;
      AppCompatRadioButton rbNoShare = rootView.findViewById(id);
      if (rbNoShare == null) {
        break missingId;
      }

      id = R.id.rb_team_share;
      AppCompatRadioButton rbTeamShare = rootView.findViewById(id);
      if (rbTeamShare == null) {
        break missingId;
      }

      id = R.id.rg_share;
      RadioGroup rgShare = rootView.findViewById(id);
      if (rgShare == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new DialogTagBinding((LinearLayout) rootView, ivSetting, llShare, rbClubShare,
          rbNoShare, rbTeamShare, rgShare, rv, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names a resource rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
