/*
 * Holds typed references to the six child views of the trainee_birthday_list layout, found once
 * under a RelativeLayout root so callers need no repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up each child by id and builds the holder only when every one is
 * present. A missing child ends binding with a NullPointerException naming that id, so no instance
 * ever holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TraineeBirthdayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance can only be obtained through bind, which has already checked every
   * argument for null.
   */
  private TraineeBirthdayListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvList, @NonNull RecyclerView rvMenu,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.el = el;
    this.rlBg = rlBg;
    this.rvList = rvList;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static TraineeBirthdayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeBirthdayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is never delegated to the inflater and is done by addView below instead, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.trainee_birthday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeBirthdayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout; any other root type
      // fails here with ClassCastException, even after all six lookups succeed.
      return new TraineeBirthdayListBinding((RelativeLayout) rootView, el, rlBg, rvList, rvMenu,
          toolbar, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
