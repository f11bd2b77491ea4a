/*
 * Binds the base_refresh_recyclerview layout, giving typed access to an EmptyLayout, an ImageView,
 * two RelativeLayouts, the RecyclerView inside a SwipeRefreshLayout, and a CustomToolBar. inflate
 * builds the tree and calls bind. bind resolves the children in a fixed order and constructs the
 * instance only when all are found; the first absent ID ends in an exception that names it. rl is
 * not a separate view but the root itself.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * 公共刷新加载recyclerview
 */
public final class BaseRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Filled from the root cast in bind, never from an ID lookup, so it always equals rootView and
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * Found by R.id.rl_top, unlike rl, so it can be a different RelativeLayout inside the tree.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  private BaseRefreshRecyclerviewBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivAdd, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.el = el;
    this.ivAdd = ivAdd;
    this.rl = rl;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout params; addView attaches on
    // request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is el, iv_add, rl_top, rv_list, srf_list, toolbar; id is updated before each
    // lookup, so if iv_add is missing the message names iv_add and nothing after it is searched.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // Casting here, after two lookups, means a root of the wrong type throws ClassCastException
      // before rl_top and the later IDs are checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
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

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BaseRefreshRecyclerviewBinding((RelativeLayout) rootView, el, ivAdd, rl, rlTop,
          rvList, srfList, toolbar);
    }
    // The numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
