/*
 * Binds the action_list layout to typed final fields: twelve required views plus a nested binding
 * for the view found at v_search. The inflate methods inflate the layout and pass its root to
 * bind, and bind also works on a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first missing id ends the walk and is reported in the thrown exception. The nested binding is
 * built last, only after every other view has been found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ActionSelectedView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActionListBinding implements ViewBinding {
  /**
   * Holds the view given to bind after casting it to RelativeLayout, so bind rejects a root of any
   * other class with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionSelectedView asvSelect;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final RecyclerView rvActionTag;

  @NonNull
  public final RecyclerView rvActionType;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TagFlowLayout tflActionSourceTag;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vActionSourceTagLine;

  @NonNull
  public final View vMask;

  /**
   * This field holds a binding object rather than a view. It wraps the subtree under v_search, so
   * that subtree's children are reached through this object's own fields.
   */
  @NonNull
  public final BaseSearchBinding vSearch;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionSelectedView asvSelect, @NonNull EmptyLayout el,
      @NonNull ImageView ivManage, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvActionList, @NonNull RecyclerView rvActionTag,
      @NonNull RecyclerView rvActionType, @NonNull SwipeRefreshLayout srfList,
      @NonNull TagFlowLayout tflActionSourceTag, @NonNull CustomToolBar toolbar,
      @NonNull View vActionSourceTagLine, @NonNull View vMask, @NonNull BaseSearchBinding vSearch) {
    this.rootView = rootView;
    this.asvSelect = asvSelect;
    this.el = el;
    this.ivManage = ivManage;
    this.llContainer = llContainer;
    this.rvActionList = rvActionList;
    this.rvActionTag = rvActionTag;
    this.rvActionType = rvActionType;
    this.srfList = srfList;
    this.tflActionSourceTag = tflActionSourceTag;
    this.toolbar = toolbar;
    this.vActionSourceTagLine = vActionSourceTagLine;
    this.vMask = vMask;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block with id still holding the missing resource, so the
    // code after the block knows which view to name.
    missingId: {
      id = R.id.asv_select;
      // The generic findViewById result is cast to the declared type. A view with this id but a
      // different class throws ClassCastException here instead of being treated as missing.
      ActionSelectedView asvSelect = rootView.findViewById(id);
      if (asvSelect == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = rootView.findViewById(id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      id = R.id.rv_action_tag;
      RecyclerView rvActionTag = rootView.findViewById(id);
      if (rvActionTag == null) {
        break missingId;
      }

      id = R.id.rv_action_type;
      RecyclerView rvActionType = rootView.findViewById(id);
      if (rvActionType == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tfl_action_source_tag;
      TagFlowLayout tflActionSourceTag = rootView.findViewById(id);
      if (tflActionSourceTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_action_source_tag_line;
      View vActionSourceTagLine = rootView.findViewById(id);
      if (vActionSourceTagLine == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_search;
      // This view is looked up as a plain View because only its subtree is needed. The subtree is
      // handed to BaseSearchBinding.bind once the null check passes.
      View vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }
      // This is the last step, so any view missing from the outer layout is reported before the
      // nested binding is attempted.
      BaseSearchBinding binding_vSearch = BaseSearchBinding.bind(vSearch);

      // All thirteen lookups have succeeded by this point, so every argument is non-null.
      return new ActionListBinding((RelativeLayout) rootView, asvSelect, el, ivManage, llContainer,
          rvActionList, rvActionTag, rvActionType, srfList, tflActionSourceTag, toolbar,
          vActionSourceTagLine, vMask, binding_vSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing toolbar
    // is reported by its resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
