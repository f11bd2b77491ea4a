/*
 * Holds typed references to the nine child views of the space_index layout and its
 * ConstraintLayout root: two ImageViews, three LinearLayouts, two RecyclerViews, a TextView and an
 * EmptyLayout. The inflate overloads create the tree and always finish in bind. bind checks the
 * children in a fixed order and throws with the first absent id; only when all exist does it call
 * the private constructor. Each instance points at one inflated tree and shares nothing with other
 * instances.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class SpaceIndexBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields are all descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMenuCard;

  @NonNull
  public final LinearLayout llRecentCard;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvRecentTitle;

  /**
   * Private and positional; three LinearLayout and two RecyclerView arguments share types, so
   * swapping two of them here or in bind compiles but binds a field to the wrong view.
   */
  private SpaceIndexBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayout llMenuCard,
      @NonNull LinearLayout llRecentCard, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvRecent,
      @NonNull TextView tvRecentTitle) {
    this.rootView = rootView;
    this.el = el;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llMenuCard = llMenuCard;
    this.llRecentCard = llRecentCard;
    this.llSearch = llSearch;
    this.rvMenu = rvMenu;
    this.rvRecent = rvRecent;
    this.tvRecentTitle = tvRecentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form for callers that attach the root themselves, such as setContentView on the
    // result of getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so inflate returns the space_index root
    // itself, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.space_index, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceIndexBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump straight to the error code below with id still
    // set to the failing id.
    missingId: {
      id = R.id.el;
      // findViewById searches rootView and its whole subtree, so el may be nested at any depth; a
      // view with this id but another class throws ClassCastException here instead of taking the
      // missing-id path.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      // iv_back is the same id constant other layouts use; the lookup searches only this tree, so
      // the shared id picks up nothing from another screen.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_menu_card;
      LinearLayout llMenuCard = rootView.findViewById(id);
      if (llMenuCard == null) {
        break missingId;
      }

      id = R.id.ll_recent_card;
      LinearLayout llRecentCard = rootView.findViewById(id);
      if (llRecentCard == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = rootView.findViewById(id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tv_recent_title;
      TextView tvRecentTitle = rootView.findViewById(id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root with missing children
      // reports the missing id before its type is checked.
      return new SpaceIndexBinding((ConstraintLayout) rootView, el, ivBack, ivSearch, llMenuCard,
          llRecentCard, llSearch, rvMenu, rvRecent, tvRecentTitle);
    }
    // For example, if rv_recent is absent, id still holds R.id.rv_recent here and the message ends
    // with id/rv_recent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
