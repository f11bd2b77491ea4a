/*
 * Binds the space_file layout to typed references. inflate turns the layout resource into a view
 * tree, and bind looks up 35 child views by id under that root and stores them in public final
 * fields. getRoot returns the root ConstraintLayout. Callers either inflate through one of the two
 * inflate overloads, which end in bind, or call bind directly on a view tree inflated elsewhere.
 * bind succeeds only when every listed id is found with a matching view type, so a built instance
 * never holds a null reference, and nothing can be reassigned after construction.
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * Instances come only from bind through the private constructor, so every field below comes from
 * one lookup pass over a single root.
 */
public final class SpaceFileBinding implements ViewBinding {
  /**
   * Root of the tree the other views were found in; it is the view bind received, cast to
   * ConstraintLayout, and it is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so bind requires the view with id cl_bottom_action to be a
   * LinearLayout, while clFileCard must be a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clFileCard;

  /**
   * Typed as the app's EmptyLayout widget, so bind only accepts the view with id el when it is an
   * EmptyLayout or a subclass of it.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flDownloading;

  @NonNull
  public final ImageView ivActionDelete;

  @NonNull
  public final ImageView ivActionDownload;

  @NonNull
  public final ImageView ivActionMove;

  @NonNull
  public final ImageView ivActionRename;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchInput;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LinearLayout llActionDelete;

  @NonNull
  public final LinearLayout llActionDownload;

  @NonNull
  public final LinearLayout llActionMove;

  @NonNull
  public final LinearLayout llActionRename;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTopAction;

  @NonNull
  public final RecyclerView rvBreadcrumb;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvActionDownload;

  @NonNull
  public final TextView tvActionMove;

  @NonNull
  public final TextView tvActionRename;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vSortDot;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor only copies references and does no checking of its own.
   */
  private SpaceFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottomAction, @NonNull ConstraintLayout clFileCard,
      @NonNull EmptyLayout el, @NonNull FrameLayout flDownloading,
      @NonNull ImageView ivActionDelete, @NonNull ImageView ivActionDownload,
      @NonNull ImageView ivActionMove, @NonNull ImageView ivActionRename,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownloading, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchInput, @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout llActionDelete,
      @NonNull LinearLayout llActionDownload, @NonNull LinearLayout llActionMove,
      @NonNull LinearLayout llActionRename, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llTopAction, @NonNull RecyclerView rvBreadcrumb,
      @NonNull RecyclerView rvFile, @NonNull TextView tvActionDelete,
      @NonNull TextView tvActionDownload, @NonNull TextView tvActionMove,
      @NonNull TextView tvActionRename, @NonNull TextView tvRoot, @NonNull TextView tvSearchHint,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSort, @NonNull TextView tvTitle,
      @NonNull View vBottomDivider, @NonNull View vSortDot) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.clFileCard = clFileCard;
    this.el = el;
    this.flDownloading = flDownloading;
    this.ivActionDelete = ivActionDelete;
    this.ivActionDownload = ivActionDownload;
    this.ivActionMove = ivActionMove;
    this.ivActionRename = ivActionRename;
    this.ivBack = ivBack;
    this.ivDownloading = ivDownloading;
    this.ivSearch = ivSearch;
    this.ivSearchInput = ivSearchInput;
    this.ivSelectAll = ivSelectAll;
    this.ivSortArrow = ivSortArrow;
    this.llActionDelete = llActionDelete;
    this.llActionDownload = llActionDownload;
    this.llActionMove = llActionMove;
    this.llActionRename = llActionRename;
    this.llSearch = llSearch;
    this.llSelectAll = llSelectAll;
    this.llSort = llSort;
    this.llTopAction = llTopAction;
    this.rvBreadcrumb = rvBreadcrumb;
    this.rvFile = rvFile;
    this.tvActionDelete = tvActionDelete;
    this.tvActionDownload = tvActionDownload;
    this.tvActionMove = tvActionMove;
    this.tvActionRename = tvActionRename;
    this.tvRoot = tvRoot;
    this.tvSearchHint = tvSearchHint;
    this.tvSelectAll = tvSelectAll;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.vBottomDivider = vBottomDivider;
    this.vSortDot = vSortDot;
  }

  /**
   * Returns the same root object on every call, namely the view originally passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the LayoutInflater cannot build layout params for the root, so the root
   * element's layout_ attributes are not applied to it.
   */
  @NonNull
  public static SpaceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build layout params for the root, and attachToParent then
   * decides whether the root is added to it; parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static SpaceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater.inflate returns the parent rather than the
    // inflated root when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.space_file, parent, false);
    if (attachToParent) {
      // The root already carries layout params built from parent, so addView places it the same
      // way attaching during inflation would.
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the 35 ids in the order below and constructs the binding only when all are found;
   * rootView must itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SpaceFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so on a break, id already names the view that
    // was not found. Example: if cl_bottom_action is found but cl_file_card is not, id holds
    // R.id.cl_file_card after the block, and the later ids are never searched.
    missingId: {
      id = R.id.cl_bottom_action;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; the result is cast to the local's type, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      LinearLayout clBottomAction = rootView.findViewById(id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.cl_file_card;
      ConstraintLayout clFileCard = rootView.findViewById(id);
      if (clFileCard == null) {
        break missingId;
      }

      id = R.id.el;
      // The same cast rule applies to EmptyLayout: a view of another class with id el fails with
      // ClassCastException, not with the missing-id message.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_downloading;
      FrameLayout flDownloading = rootView.findViewById(id);
      if (flDownloading == null) {
        break missingId;
      }

      id = R.id.iv_action_delete;
      ImageView ivActionDelete = rootView.findViewById(id);
      if (ivActionDelete == null) {
        break missingId;
      }

      id = R.id.iv_action_download;
      ImageView ivActionDownload = rootView.findViewById(id);
      if (ivActionDownload == null) {
        break missingId;
      }

      id = R.id.iv_action_move;
      ImageView ivActionMove = rootView.findViewById(id);
      if (ivActionMove == null) {
        break missingId;
      }

      id = R.id.iv_action_rename;
      ImageView ivActionRename = rootView.findViewById(id);
      if (ivActionRename == null) {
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

      id = R.id.iv_search_input;
      ImageView ivSearchInput = rootView.findViewById(id);
      if (ivSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      ImageView ivSortArrow = rootView.findViewById(id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.ll_action_delete;
      LinearLayout llActionDelete = rootView.findViewById(id);
      if (llActionDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_download;
      LinearLayout llActionDownload = rootView.findViewById(id);
      if (llActionDownload == null) {
        break missingId;
      }

      id = R.id.ll_action_move;
      LinearLayout llActionMove = rootView.findViewById(id);
      if (llActionMove == null) {
        break missingId;
      }

      id = R.id.ll_action_rename;
      LinearLayout llActionRename = rootView.findViewById(id);
      if (llActionRename == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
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

      id = R.id.tv_action_delete;
      TextView tvActionDelete = rootView.findViewById(id);
      if (tvActionDelete == null) {
        break missingId;
      }

      id = R.id.tv_action_download;
      TextView tvActionDownload = rootView.findViewById(id);
      if (tvActionDownload == null) {
        break missingId;
      }

      id = R.id.tv_action_move;
      TextView tvActionMove = rootView.findViewById(id);
      if (tvActionMove == null) {
        break missingId;
      }

      id = R.id.tv_action_rename;
      TextView tvActionRename = rootView.findViewById(id);
      if (tvActionRename == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = rootView.findViewById(id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = rootView.findViewById(id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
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

      // Typed as plain View, so any view class with id v_bottom_divider passes; only its absence
      // can stop binding.
      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.v_sort_dot;
      View vSortDot = rootView.findViewById(id);
      if (vSortDot == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the cast assumes the tree's root is a
      // ConstraintLayout, as the return type of getRoot also does.
      return new SpaceFileBinding((ConstraintLayout) rootView, clBottomAction, clFileCard, el,
          flDownloading, ivActionDelete, ivActionDownload, ivActionMove, ivActionRename, ivBack,
          ivDownloading, ivSearch, ivSearchInput, ivSelectAll, ivSortArrow, llActionDelete,
          llActionDownload, llActionMove, llActionRename, llSearch, llSelectAll, llSort,
          llTopAction, rvBreadcrumb, rvFile, tvActionDelete, tvActionDownload, tvActionMove,
          tvActionRename, tvRoot, tvSearchHint, tvSelectAll, tvSort, tvTitle, vBottomDivider,
          vSortDot);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops construction entirely, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
