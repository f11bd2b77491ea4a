/*
 * Holds typed references to the views of the space_search layout so callers reach each one without
 * repeated lookups. Either inflate overload builds the layout from R.layout.space_search and hands
 * its root to bind. bind finds all 26 child views by ID and passes them with the root to the
 * private constructor. An instance exists only when every listed view was found, so none of its
 * public fields is null. The fields are final, so one binding stays tied to one view tree.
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
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, whose contract is getRoot; the other members are the public final view
 * fields and the static factory methods.
 */
public final class SpaceSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor from the matching findViewById result,
   * and bind refuses to build an instance if that result is null.
   */
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final ClearEditText2 edtSearch;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivActionDelete;

  @NonNull
  public final ImageView ivActionDownload;

  @NonNull
  public final ImageView ivActionMove;

  @NonNull
  public final ImageView ivActionRename;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llActionDelete;

  @NonNull
  public final LinearLayout llActionDownload;

  @NonNull
  public final LinearLayout llActionMove;

  @NonNull
  public final LinearLayout llActionRename;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TabLayout tlSearchType;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvActionDownload;

  @NonNull
  public final TextView tvActionMove;

  @NonNull
  public final TextView tvActionRename;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Declared as plain View, so the lookup succeeds whatever view class the layout places under
   * R.id.v_bottom_divider.
   */
  @NonNull
  public final View vBottomDivider;

  /**
   * Private, so within this class bind is its sole caller. The argument order must match the field
   * list exactly, because many neighbouring parameters share a type and a swapped pair of
   * ImageView or TextView arguments would still compile.
   */
  private SpaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottomAction, @NonNull ClearEditText2 edtSearch,
      @NonNull EmptyLayout el, @NonNull ImageView ivActionDelete, @NonNull ImageView ivActionDownload,
      @NonNull ImageView ivActionMove, @NonNull ImageView ivActionRename,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llActionDelete, @NonNull LinearLayout llActionDownload,
      @NonNull LinearLayout llActionMove, @NonNull LinearLayout llActionRename,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvSearch,
      @NonNull TabLayout tlSearchType, @NonNull TextView tvActionDelete,
      @NonNull TextView tvActionDownload, @NonNull TextView tvActionMove,
      @NonNull TextView tvActionRename, @NonNull TextView tvCancel, @NonNull TextView tvResult,
      @NonNull TextView tvSelectAll, @NonNull View vBottomDivider) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivActionDelete = ivActionDelete;
    this.ivActionDownload = ivActionDownload;
    this.ivActionMove = ivActionMove;
    this.ivActionRename = ivActionRename;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.llActionDelete = llActionDelete;
    this.llActionDownload = llActionDownload;
    this.llActionMove = llActionMove;
    this.llActionRename = llActionRename;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.llSelectAll = llSelectAll;
    this.rvSearch = rvSearch;
    this.tlSearchType = tlSearchType;
    this.tvActionDelete = tvActionDelete;
    this.tvActionDownload = tvActionDownload;
    this.tvActionMove = tvActionMove;
    this.tvActionRename = tvActionRename;
    this.tvCancel = tvCancel;
    this.tvResult = tvResult;
    this.tvSelectAll = tvSelectAll;
    this.vBottomDivider = vBottomDivider;
  }

  /**
   * Returns the same ConstraintLayout instance that was passed to the constructor, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater has
   * no container to build layout params for, so layout_ attributes on the root element are not
   * applied.
   */
  @NonNull
  public static SpaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it. Passing false makes
    // inflate return the layout root itself rather than the parent, and that root is the view bind
    // needs.
    View root = inflater.inflate(R.layout.space_search, parent, false);
    // Attaching is done here by hand after inflation; parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when a child view is missing, so a layout that lacks one of the required IDs
    // fails here at inflation time rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Works on a root from any source, such as an already inflated view, as long as it is a
   * ConstraintLayout holding every required ID; findViewById searches the root and all its
   * descendants.
   */
  @NonNull
  public static SpaceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, leaving id set
    // to the ID being searched for. For example, if edt_search is absent, id stays R.id.edt_search
    // and the lookups after it are never tried.
    missingId: {
      id = R.id.cl_bottom_action;
      LinearLayout clBottomAction = rootView.findViewById(id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.edt_search;
      ClearEditText2 edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tl_search_type;
      TabLayout tlSearchType = rootView.findViewById(id);
      if (tlSearchType == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast throws ClassCastException if
      // the root is some other view type.
      return new SpaceSearchBinding((ConstraintLayout) rootView, clBottomAction, edtSearch, el,
          ivActionDelete, ivActionDownload, ivActionMove, ivActionRename, ivSearch, ivSelectAll,
          llActionDelete, llActionDownload, llActionMove, llActionRename, llContent, llSearch,
          llSelectAll, rvSearch, tlSearchType, tvActionDelete, tvActionDownload, tvActionMove,
          tvActionRename, tvCancel, tvResult, tvSelectAll, vBottomDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required field could not be filled; the
    // message carries the resolved name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
