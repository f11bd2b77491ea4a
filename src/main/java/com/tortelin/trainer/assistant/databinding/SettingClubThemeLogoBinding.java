/*
 * Holds typed references to the views of the setting_club_theme_logo layout: a toolbar, three
 * images and two texts under a LinearLayout root. Inflation and binding are split, so a caller
 * with an existing view tree can call bind directly, while inflate creates the tree first. bind
 * checks the six ids in a fixed order and builds the binding only after all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#setting_club_theme_logo} layout
 * file.
 */
public final class SettingClubThemeLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Every argument has already passed a null check in bind, so each field keeps the non-null
   * contract of its annotation.
   */
  private SettingClubThemeLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHolder, @NonNull ImageView ivLogo, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHolder = ivHolder;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClubThemeLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClubThemeLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here yields matching layout params without attaching; the addView call
    // then attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_club_theme_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClubThemeLogoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The six lookups run in order and the first null result exits the block; if both iv_holder
    // and tv_hint are absent, only iv_holder is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_holder;
      ImageView ivHolder = rootView.findViewById(id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with id toolbar that is not a CustomToolBar throws ClassCastException here, because
      // findViewById casts to the declared type.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // This cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new SettingClubThemeLogoBinding((LinearLayout) rootView, ivDelete, ivHolder, ivLogo,
          toolbar, tvConfirm, tvHint);
    }
    // Reached only when a lookup returned null; the message names the resource of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
