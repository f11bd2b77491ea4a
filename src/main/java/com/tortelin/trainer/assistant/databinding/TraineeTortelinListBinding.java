/*
 * Gathers typed references to the views of the trainee_tortelin_list layout, which holds children
 * of eight widget types under a LinearLayout root. Callers either inflate the layout through one
 * of the inflate overloads or call bind on a tree they already have. Both paths end in bind, which
 * performs the lookups and constructs the holder. Callers then read the public final fields
 * directly; they are set once in the constructor and never reassigned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.trainee_tortelin_list. All twelve child views are required, and bind fails on the
 * first one it cannot find.
 */
public final class TraineeTortelinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShowSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The argument order must match the order bind passes
   * them in, since several parameters share a type (four ImageViews, two TextViews) and a swap
   * would still compile.
   */
  private TraineeTortelinListBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivCancelSearch,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShowSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull TabLayout tl, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.ivCancelSearch = ivCancelSearch;
    this.ivSearch = ivSearch;
    this.ivShowSearch = ivShowSearch;
    this.rlSearch = rlSearch;
    this.rvList = rvList;
    this.srfList = srfList;
    this.tl = tl;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without layout params from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static TraineeTortelinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeTortelinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the root is added with
    // addView after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trainee_tortelin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeTortelinListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and break leaves the block with id still set to the failing
    // lookup, so the throw below reports the first absent view. For example, if iv_search and
    // tv_title are both absent, the message names iv_search.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel_search;
      ImageView ivCancelSearch = rootView.findViewById(id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_show_search;
      ImageView ivShowSearch = rootView.findViewById(id);
      if (ivShowSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      // findViewById searches the whole subtree under rootView, so srf_list and rv_list are both
      // found wherever they sit below the root.
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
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

      // The cast requires the layout root to be a LinearLayout; getRoot later returns it with that
      // type.
      return new TraineeTortelinListBinding((LinearLayout) rootView, edt, el, ivBack, ivCancelSearch,
          ivSearch, ivShowSearch, rlSearch, rvList, srfList, tl, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
