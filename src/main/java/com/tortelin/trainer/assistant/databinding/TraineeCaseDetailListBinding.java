/*
 * Binds the views of the trainee_case_detail_list layout to typed fields, among them a text field,
 * two RecyclerViews, a TabLayout and several image views. inflate creates the tree from that
 * layout and calls bind. bind finds each required view in a fixed order and either returns a
 * binding that holds all fourteen or throws an exception carrying the resource name of the first
 * ID that was absent. The root RelativeLayout is the value of getRoot and is also exposed as rl.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class TraineeCaseDetailListBinding implements ViewBinding {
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

  /**
   * Refers to the root view itself, cast in bind, so it needs no ID in the layout.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPoster;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private TraineeCaseDetailListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivCancelSearch,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShowSearch, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPoster, @NonNull TabLayout tl, @NonNull TextView tvSortType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.ivCancelSearch = ivCancelSearch;
    this.ivSearch = ivSearch;
    this.ivShowSearch = ivShowSearch;
    this.rl = rl;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.rvPoster = rvPoster;
    this.tl = tl;
    this.tvSortType = tvSortType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params, and attaching happens
    // below. If the inflater attached, it would return the parent, and bind would then search and
    // cast the parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.trainee_case_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseDetailListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // its ID, and the rest are skipped.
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

      // Cast, not looked up: the layout's root must be a RelativeLayout or this throws
      // ClassCastException before any later view is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      id = R.id.rv_poster;
      RecyclerView rvPoster = rootView.findViewById(id);
      if (rvPoster == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = rootView.findViewById(id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TraineeCaseDetailListBinding((RelativeLayout) rootView, edt, el, ivBack,
          ivCancelSearch, ivSearch, ivShowSearch, rl, rlSearch, rlTop, rvList, rvPoster, tl,
          tvSortType, tvTitle);
    }
    // Turns the failing ID into its full package:id/entry resource name, so a missing TabLayout
    // gives a message ending in id/tl that points straight at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
