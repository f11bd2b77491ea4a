/*
 * Binds the space_file_fold layout the same way SpaceFileBinding binds space_file, but with 15
 * views instead of 35. It adds llBreadcrumb, which the other binding does not look up, and has no
 * bottom action row, select-all, search input, search hint or el views. The inflate overloads feed
 * bind, bind fails on the first missing id, and getRoot returns the bound root ConstraintLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * The fields it shares with SpaceFileBinding have the same names and types, but the two classes
 * share no supertype beyond ViewBinding.
 */
public final class SpaceFileFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFileCard;

  @NonNull
  public final FrameLayout flDownloading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  /**
   * Present only in this binding; bind requires the view with id ll_breadcrumb to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llBreadcrumb;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTopAction;

  @NonNull
  public final RecyclerView rvBreadcrumb;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSortDot;

  /**
   * Only bind calls this, after all 15 lookups have succeeded.
   */
  private SpaceFileFoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFileCard, @NonNull FrameLayout flDownloading,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownloading, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout llBreadcrumb,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTopAction,
      @NonNull RecyclerView rvBreadcrumb, @NonNull RecyclerView rvFile, @NonNull TextView tvRoot,
      @NonNull TextView tvSort, @NonNull TextView tvTitle, @NonNull View vSortDot) {
    this.rootView = rootView;
    this.clFileCard = clFileCard;
    this.flDownloading = flDownloading;
    this.ivBack = ivBack;
    this.ivDownloading = ivDownloading;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.llBreadcrumb = llBreadcrumb;
    this.llSort = llSort;
    this.llTopAction = llTopAction;
    this.rvBreadcrumb = rvBreadcrumb;
    this.rvFile = rvFile;
    this.tvRoot = tvRoot;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.vSortDot = vSortDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceFileFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; any attaching happens afterwards through
   * addView so that bind receives the inflated root, not parent, and parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static SpaceFileFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_file_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's subtree must hold every id below, and rootView itself must be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static SpaceFileFoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, and the first absent id ends the search. Example: a tree
    // that has every id here except ll_breadcrumb passes the first six checks, and the exception
    // then names ll_breadcrumb.
    missingId: {
      id = R.id.cl_file_card;
      ConstraintLayout clFileCard = rootView.findViewById(id);
      if (clFileCard == null) {
        break missingId;
      }

      id = R.id.fl_downloading;
      FrameLayout flDownloading = rootView.findViewById(id);
      if (flDownloading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_downloading;
      ImageView ivDownloading = rootView.findViewById(id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      ImageView ivSortArrow = rootView.findViewById(id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.ll_breadcrumb;
      LinearLayout llBreadcrumb = rootView.findViewById(id);
      if (llBreadcrumb == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_top_action;
      LinearLayout llTopAction = rootView.findViewById(id);
      if (llTopAction == null) {
        break missingId;
      }

      id = R.id.rv_breadcrumb;
      RecyclerView rvBreadcrumb = rootView.findViewById(id);
      if (rvBreadcrumb == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = rootView.findViewById(id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sort_dot;
      // Typed as plain View, so only a missing v_sort_dot, not its class, can stop binding here.
      View vSortDot = rootView.findViewById(id);
      if (vSortDot == null) {
        break missingId;
      }

      return new SpaceFileFoldBinding((ConstraintLayout) rootView, clFileCard, flDownloading, ivBack,
          ivDownloading, ivSearch, ivSortArrow, llBreadcrumb, llSort, llTopAction, rvBreadcrumb,
          rvFile, tvRoot, tvSort, tvTitle, vSortDot);
    }
    // Converts the numeric id to its resource name, so the error names the id the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
