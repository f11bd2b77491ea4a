/*
 * Holds typed references to the six children of the team_create layout and its RelativeLayout
 * root. inflate produces the tree, and bind finds each ID in turn. The binding is built only when
 * every one is present, and bind throws on the first that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TeamCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private TeamCreateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtInviteCode,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInviteCode = edtInviteCode;
    this.ivBack = ivBack;
    this.line = line;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater hands back the layout root; parent, if given, only informs its
    // layout parameters.
    View root = inflater.inflate(R.layout.team_create, parent, false);
    // Requires parent to be non-null when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateBinding bind(@NonNull View rootView) {
    int id;
    // Order: edt_invite_code, iv_back, line, tv_confirm, tv_hint, tv_title. Example: if tv_confirm
    // is absent, id holds R.id.tv_confirm after the break, and tv_hint and tv_title are not
    // checked.
    missingId: {
      id = R.id.edt_invite_code;
      EditText edtInviteCode = rootView.findViewById(id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      // Only a null result breaks here; with the View type, no ClassCastException can come from
      // this assignment.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout for this cast.
      return new TeamCreateBinding((RelativeLayout) rootView, edtInviteCode, ivBack, line,
          tvConfirm, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
