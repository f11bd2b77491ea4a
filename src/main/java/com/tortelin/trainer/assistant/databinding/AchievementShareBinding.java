/*
 * Gives typed access to the share screen's eleven child views, which are four images, five text
 * views, a toolbar and one plain view, under a ConstraintLayout root. inflate creates the tree
 * from R.layout.achievement_share without letting the inflater attach it, optionally adds it to
 * the parent, then calls bind. bind resolves each id in declaration order, and the constructor
 * runs only once all are non-null. On the first missing view, bind throws a NullPointerException
 * carrying that view's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * Fields are public and final: callers read them directly, and they cannot be swapped after bind.
 */
public final class AchievementShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivCreateQrCode;

  @NonNull
  public final ImageView ivExcel;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvCreateQrCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vBottom;

  /**
   * Private, so bind is the only path in and every field it sets is already known to be non-null.
   */
  private AchievementShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopyLink,
      @NonNull ImageView ivCreateQrCode, @NonNull ImageView ivExcel, @NonNull ImageView ivWechat,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCopyLink,
      @NonNull TextView tvCreateQrCode, @NonNull TextView tvLink, @NonNull TextView tvName,
      @NonNull TextView tvWechat, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivCopyLink = ivCopyLink;
    this.ivCreateQrCode = ivCreateQrCode;
    this.ivExcel = ivExcel;
    this.ivWechat = ivWechat;
    this.toolbar = toolbar;
    this.tvCopyLink = tvCopyLink;
    this.tvCreateQrCode = tvCreateQrCode;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvWechat = tvWechat;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no container until the
   * caller adds it.
   */
  @NonNull
  public static AchievementShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while keeping attach false lets the root's layout params be built for
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.achievement_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementShareBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block early is the only way to reach the throw; a normal run returns from
    // inside it.
    missingId: {
      // Each step records its id before looking it up, so the value left in id after a break is
      // the one that came back null.
      id = R.id.iv_copy_link;
      ImageView ivCopyLink = rootView.findViewById(id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.iv_create_qr_code;
      ImageView ivCreateQrCode = rootView.findViewById(id);
      if (ivCreateQrCode == null) {
        break missingId;
      }

      id = R.id.iv_excel;
      ImageView ivExcel = rootView.findViewById(id);
      if (ivExcel == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts, but findViewById searches only under this
      // rootView, so the match is this screen's toolbar.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_create_qr_code;
      TextView tvCreateQrCode = rootView.findViewById(id);
      if (tvCreateQrCode == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fixes the root's type; a root of any other class throws
      // ClassCastException here after all lookups pass.
      return new AchievementShareBinding((ConstraintLayout) rootView, ivCopyLink, ivCreateQrCode,
          ivExcel, ivWechat, toolbar, tvCopyLink, tvCreateQrCode, tvLink, tvName, tvWechat, vBottom
          );
    }
    // Turns the int id into its full resource name for the message, so a missing tv_link, for
    // example, is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
