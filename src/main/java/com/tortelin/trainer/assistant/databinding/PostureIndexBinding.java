/*
 * Binds the posture_index screen layout, exposing its toolbar, tab bar, pull-to-refresh list,
 * empty-state view, add controls and hint texts as typed fields. inflate builds the view and hands
 * it to bind. bind resolves each child in a fixed order and stops at the first absent id with a
 * NullPointerException naming it. One child, only_mine, is an included layout: bind wraps it in
 * its own OnlyMineBinding, so callers reach its inner views through onlyMine rather than through a
 * plain View.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class PostureIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Holds a nested binding for the included only_mine layout, not the raw view, so its children
   * are reached as onlyMine's own fields.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  private PostureIndexBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull LinearLayout llAdd, @NonNull OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.llAdd = llAdd;
    this.onlyMine = onlyMine;
    this.rlAdd = rlAdd;
    this.rvList = rvList;
    this.srfList = srfList;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment is the separate addView
    // step that follows.
    View root = inflater.inflate(R.layout.posture_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureIndexBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order el, iv, ll_add, only_mine, rl_add, rv_list, srf_list, tl,
    // toolbar, tv_desc, tv_hint, and the first null ends the block.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // The include is first found as a plain View and null-checked here, so an absent include is
      // reported under only_mine before any nested lookup happens.
      id = R.id.only_mine;
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // Binds the included layout's own children. An exception thrown by that call propagates
      // directly and is not reported through this block's id-based message.
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw include view, and casts the root to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new PostureIndexBinding((RelativeLayout) rootView, el, iv, llAdd, binding_onlyMine,
          rlAdd, rvList, srfList, tl, toolbar, tvDesc, tvHint);
    }
    // Only reached through a break, so id names the first absent child in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
