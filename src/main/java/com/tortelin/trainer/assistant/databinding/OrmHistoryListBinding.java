/*
 * Holds direct references to the views of the orm_history_list layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * then hands its root to bind, or by calling bind on a root that is already inflated. Both paths
 * end in the private constructor, which stores each reference once. bind checks the required ids
 * in a fixed order and throws, naming the first one absent, before any object is built. The
 * only_mine entry is held as its own nested binding rather than as a raw view.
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

public final class OrmHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Nested binding for the only_mine include, not a plain View; the include's own children are
   * reached through this object's fields.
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
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvActionSort;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view;

  private OrmHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull LinearLayout llAdd, @NonNull OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvActionSort, @NonNull TextView tvDesc, @NonNull TextView tvHint,
      @NonNull View view) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.llAdd = llAdd;
    this.onlyMine = onlyMine;
    this.rlAdd = rlAdd;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvActionSort = tvActionSort;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view typed as RelativeLayout, the same type bind assumes when it casts the
    // root.
    return rootView;
  }

  @NonNull
  public static OrmHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrmHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from that
    // parent without adding the view; adding it is left to the next step.
    View root = inflater.inflate(R.layout.orm_history_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrmHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the absent view's id, so only a complete set of views reaches the constructor. Because the
    // order is fixed, the first absent view is the one reported: if tv_desc and tv_hint were both
    // missing, the message would name tv_desc.
    missingId: {
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // Looked up as a plain View, and the nested binding is built from it right away, before
      // rl_add and the later ids are checked, so any exception from OnlyMineBinding.bind surfaces
      // first.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_add;
      RelativeLayout rlAdd = (RelativeLayout) rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_sort;
      TextView tvActionSort = (TextView) rootView.findViewById(id);
      if (tvActionSort == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check, so a top view that is not a RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new OrmHistoryListBinding((RelativeLayout) rootView, el, iv, llAdd, binding_onlyMine,
          rlAdd, rvList, srfList, toolbar, tvActionSort, tvDesc, tvHint, view);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
