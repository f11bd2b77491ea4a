/*
 * Keeps typed references to twenty-two child views of one layout, plus its ConstraintLayout root.
 * They are two ConstraintLayouts, one EmptyLayout, one FrameLayout, five ImageViews, six
 * LinearLayouts, one RecyclerView and six TextViews. The inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request and hand it to bind. bind resolves
 * the IDs one after another in alphabetical order and returns a fully filled binding when all are
 * present. Otherwise it throws with the resource name of the first absent ID, so holders never see
 * a null field.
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
 * Instances come only from bind, because the constructor is private; no binding with some views
 * unset can exist.
 */
public final class SpaceRecycleBinBinding implements ViewBinding {
  /**
   * The same view given to bind, returned by getRoot and typed as ConstraintLayout after the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopEdit;

  @NonNull
  public final ConstraintLayout clTopNormal;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llActionRow;

  @NonNull
  public final LinearLayout llBottomActions;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final RecyclerView rvRecycleList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteLog;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order in which bind looks the views up; adding or removing a view means
   * changing the field list, this signature, the assignments and bind together.
   */
  private SpaceRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopEdit, @NonNull ConstraintLayout clTopNormal,
      @NonNull EmptyLayout el, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivRestore,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llActionRow,
      @NonNull LinearLayout llBottomActions, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llRestore, @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llWarning, @NonNull RecyclerView rvRecycleList,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteLog, @NonNull TextView tvRestore,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopEdit = clTopEdit;
    this.clTopNormal = clTopNormal;
    this.el = el;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivRestore = ivRestore;
    this.ivSelectAll = ivSelectAll;
    this.llActionRow = llActionRow;
    this.llBottomActions = llBottomActions;
    this.llDelete = llDelete;
    this.llRestore = llRestore;
    this.llSelectAll = llSelectAll;
    this.llWarning = llWarning;
    this.rvRecycleList = rvRecycleList;
    this.tvDelete = tvDelete;
    this.tvDeleteLog = tvDeleteLog;
    this.tvRestore = tvRestore;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root is neither added anywhere nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters,
    // while the adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.space_recycle_bin, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true, since addView is invoked on
      // it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRecycleBinBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Only the earliest gap is reported. With iv_close and tv_title both absent, the lookups up
      // to iv_back succeed, the block breaks at iv_close, and tv_title is never tried until
      // iv_close exists.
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

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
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

      id = R.id.iv_restore;
      ImageView ivRestore = rootView.findViewById(id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_action_row;
      LinearLayout llActionRow = rootView.findViewById(id);
      if (llActionRow == null) {
        break missingId;
      }

      id = R.id.ll_bottom_actions;
      LinearLayout llBottomActions = rootView.findViewById(id);
      if (llBottomActions == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = rootView.findViewById(id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rv_recycle_list;
      // rvRecycleList is resolved by its ID like every other view; the binding only holds the
      // reference and sets no adapter or layout manager on it.
      RecyclerView rvRecycleList = rootView.findViewById(id);
      if (rvRecycleList == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_log;
      TextView tvDeleteLog = rootView.findViewById(id);
      if (tvDeleteLog == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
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

      // Reached only when all twenty-two lookups returned views; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new SpaceRecycleBinBinding((ConstraintLayout) rootView, clTopEdit, clTopNormal, el,
          flTop, ivBack, ivClose, ivDelete, ivRestore, ivSelectAll, llActionRow, llBottomActions,
          llDelete, llRestore, llSelectAll, llWarning, rvRecycleList, tvDelete, tvDeleteLog,
          tvRestore, tvSelectAll, tvSelectedCount, tvTitle);
    }
    // getResourceName maps the int held in id to its package:type/entry form, for instance ending
    // in id/tv_selected_count when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown while binding, so a layout edited to drop one of these IDs fails as
    // soon as inflate or bind runs instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
