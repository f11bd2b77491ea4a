/*
 * Binds the views of the setting_mine layout to typed final fields. The inflate overloads build
 * the tree and pass its root to bind. bind resolves nine required IDs in order and constructs the
 * binding only when all of them are found. The first missing ID is reported by its resource name
 * in a NullPointerException. The root has to be a ConstraintLayout, because bind casts it to that
 * type.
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

public final class SettingMineBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and non-null; the private constructor is reached only from
   * bind, after each lookup has passed its null check.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCloseAccount;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final View vAbout;

  @NonNull
  public final View vClearCache;

  @NonNull
  public final View vCloseAccount;

  @NonNull
  public final View vLine2;

  /**
   * bind supplies the arguments by position, and four of them are plain Views, so changing the
   * order here or in the call would silently swap which view each field holds.
   */
  private SettingMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCloseAccount, @NonNull CustomToolBar toolbar, @NonNull TextView tv,
      @NonNull TextView tvCloseAccount, @NonNull View vAbout, @NonNull View vClearCache,
      @NonNull View vCloseAccount, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCloseAccount = ivCloseAccount;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvCloseAccount = tvCloseAccount;
    this.vAbout = vAbout;
    this.vClearCache = vClearCache;
    this.vCloseAccount = vCloseAccount;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false yields layout params from the parent, while the
    // call still returns the inflated root that bind needs.
    View root = inflater.inflate(R.layout.setting_mine, parent, false);
    // addView is invoked on parent, so attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMineBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Because id is written before each lookup, breaking out of this block leaves it equal to the
    // ID that was not found.
    missingId: {
      id = R.id.iv_arrow;
      // The search covers rootView and all of its descendants, not only its direct children.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close_account;
      ImageView ivCloseAccount = rootView.findViewById(id);
      if (ivCloseAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      TextView tvCloseAccount = rootView.findViewById(id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.v_about;
      View vAbout = rootView.findViewById(id);
      if (vAbout == null) {
        break missingId;
      }

      id = R.id.v_clear_cache;
      View vClearCache = rootView.findViewById(id);
      if (vClearCache == null) {
        break missingId;
      }

      id = R.id.v_close_account;
      View vCloseAccount = rootView.findViewById(id);
      if (vCloseAccount == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new SettingMineBinding((ConstraintLayout) rootView, ivArrow, ivCloseAccount, toolbar,
          tv, tvCloseAccount, vAbout, vClearCache, vCloseAccount, vLine2);
    }
    // For example, a tree without v_clear_cache passes six lookups and breaks on the seventh, so
    // the message ends in "id/v_clear_cache".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
