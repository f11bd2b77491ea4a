/*
 * Holds typed references to the views of the space_download_manage layout, so callers can reach
 * them without looking each one up again. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds each required child by id in a fixed order and builds the object only
 * when every one is found. If a view is missing, the search stops at the first missing id and a
 * NullPointerException reports it by resource name. All fields are final and set once in the
 * private constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class SpaceDownloadManageBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clTopEdit;

  @NonNull
  public final ConstraintLayout clTopNormal;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llAllHeader;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvTransfer;

  @NonNull
  public final TabLayout tlTransferType;

  @NonNull
  public final TextView tvAllFiles;

  @NonNull
  public final TextView tvAllPause;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SpaceDownloadManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clTopEdit, @NonNull ConstraintLayout clTopNormal,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llAllHeader, @NonNull LinearLayout llBottomDelete,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvTransfer, @NonNull TabLayout tlTransferType,
      @NonNull TextView tvAllFiles, @NonNull TextView tvAllPause, @NonNull TextView tvDelete,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.clCard = clCard;
    this.clTopEdit = clTopEdit;
    this.clTopNormal = clTopNormal;
    this.el = el;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.llAllHeader = llAllHeader;
    this.llBottomDelete = llBottomDelete;
    this.llSelectAll = llSelectAll;
    this.rvFilter = rvFilter;
    this.rvTransfer = rvTransfer;
    this.tlTransferType = tlTransferType;
    this.tvAllFiles = tvAllFiles;
    this.tvAllPause = tvAllPause;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that was passed to bind, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from a container; the
   * caller must place it somewhere itself.
   */
  @NonNull
  public static SpaceDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws.
   */
  @NonNull
  public static SpaceDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater still uses parent to build the root's
    // layout params, but it returns the root itself rather than the parent, which is what bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.space_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 21 views in field order. findViewById checks rootView itself and all of its
   * descendants. The cast to ConstraintLayout happens only after every lookup succeeds, so a root
   * of the wrong type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SpaceDownloadManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten just before each lookup, so after a break it still names the view that
    // failed. For example, if cl_top_edit is absent, the first two lookups pass, the third breaks,
    // and id holds R.id.cl_top_edit.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_top_edit;
      ConstraintLayout clTopEdit = rootView.findViewById(id);
      if (clTopEdit == null) {
        break missingId;
      }

      id = R.id.cl_top_normal;
      ConstraintLayout clTopNormal = rootView.findViewById(id);
      if (clTopNormal == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_all_header;
      LinearLayout llAllHeader = rootView.findViewById(id);
      if (llAllHeader == null) {
        break missingId;
      }

      id = R.id.ll_bottom_delete;
      LinearLayout llBottomDelete = rootView.findViewById(id);
      if (llBottomDelete == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_transfer;
      RecyclerView rvTransfer = rootView.findViewById(id);
      if (rvTransfer == null) {
        break missingId;
      }

      id = R.id.tl_transfer_type;
      TabLayout tlTransferType = rootView.findViewById(id);
      if (tlTransferType == null) {
        break missingId;
      }

      id = R.id.tv_all_files;
      TextView tvAllFiles = rootView.findViewById(id);
      if (tvAllFiles == null) {
        break missingId;
      }

      id = R.id.tv_all_pause;
      TextView tvAllPause = rootView.findViewById(id);
      if (tvAllPause == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = rootView.findViewById(id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views.
      return new SpaceDownloadManageBinding((ConstraintLayout) rootView, barrierTop, clCard,
          clTopEdit, clTopNormal, el, ivBack, ivClose, ivDelete, ivSelectAll, llAllHeader,
          llBottomDelete, llSelectAll, rvFilter, rvTransfer, tlTransferType, tvAllFiles, tvAllPause,
          tvDelete, tvSelectAll, tvSelectedCount, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
