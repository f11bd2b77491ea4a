/*
 * Holds typed references to the views of the trainee_list_for_team layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all twelve child ids and calls the private constructor only once every one is found,
 * and it can also wrap a tree inflated elsewhere. The fields are final, and a tree missing any
 * listed id yields no binding but an exception naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TraineeListForTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * twelve views is null.
   */
  private TraineeListForTeamBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivCancelSearch,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShowSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.ivCancelSearch = ivCancelSearch;
    this.ivSearch = ivSearch;
    this.ivShowSearch = ivShowSearch;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.srfList = srfList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeListForTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the layout's root, so the caller
    // must supply them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeListForTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view the layout's root instead of the parent, which is what bind needs. Attaching
    // is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.trainee_list_for_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeListForTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path with id
    // still set to the failing id. If iv_back is absent, edt and el are found, id becomes
    // R.id.iv_back, the break fires and the message names iv_back.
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here even when all twelve ids were found.
      return new TraineeListForTeamBinding((RelativeLayout) rootView, edt, el, ivBack,
          ivCancelSearch, ivSearch, ivShowSearch, rlSearch, rlTop, rvList, srfList, tvConfirm,
          tvTitle);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
