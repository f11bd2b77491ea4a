/*
 * Holds the views of the index_menu_edit layout under a ConstraintLayout root: a CustomToolBar, an
 * EmptyLayout, a NestedScrollView, a RelativeLayout, four RecyclerViews, a SwitchButton and six
 * TextViews. Callers get an instance from inflate, or from bind on a tree that is already
 * inflated; inflate only produces the root and then delegates to bind. bind resolves fifteen IDs
 * in a fixed sequence. It either returns a binding with every field set or throws a
 * NullPointerException carrying the resource name of the first ID it failed to find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class IndexMenuEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final NestedScrollView nvs;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RecyclerView rvAddedOtherService;

  @NonNull
  public final RecyclerView rvAddedService;

  @NonNull
  public final RecyclerView rvNotAddOtherService;

  @NonNull
  public final RecyclerView rvNotAddService;

  @NonNull
  public final SwitchButton sbFeature;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, once every lookup has succeeded, so each field is a view from the same
   * tree as rootView.
   */
  private IndexMenuEditBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull NestedScrollView nvs, @NonNull RelativeLayout rlSetting,
      @NonNull RecyclerView rvAddedOtherService, @NonNull RecyclerView rvAddedService,
      @NonNull RecyclerView rvNotAddOtherService, @NonNull RecyclerView rvNotAddService,
      @NonNull SwitchButton sbFeature, @NonNull CustomToolBar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvFinish, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.el = el;
    this.nvs = nvs;
    this.rlSetting = rlSetting;
    this.rvAddedOtherService = rvAddedOtherService;
    this.rvAddedService = rvAddedService;
    this.rvNotAddOtherService = rvNotAddOtherService;
    this.rvNotAddService = rvNotAddService;
    this.sbFeature = sbFeature;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvFinish = tvFinish;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still lets the inflater build
    // matching layout params, while false makes it return the layout root that bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.index_menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past this block to the error path. id always holds the ID
    // being searched, so the message names exactly the absent view and no later lookups run.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.nvs;
      NestedScrollView nvs = rootView.findViewById(id);
      if (nvs == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rv_added_other_service;
      RecyclerView rvAddedOtherService = rootView.findViewById(id);
      if (rvAddedOtherService == null) {
        break missingId;
      }

      id = R.id.rv_added_service;
      RecyclerView rvAddedService = rootView.findViewById(id);
      if (rvAddedService == null) {
        break missingId;
      }

      id = R.id.rv_not_add_other_service;
      RecyclerView rvNotAddOtherService = rootView.findViewById(id);
      if (rvNotAddOtherService == null) {
        break missingId;
      }

      id = R.id.rv_not_add_service;
      RecyclerView rvNotAddService = rootView.findViewById(id);
      if (rvNotAddService == null) {
        break missingId;
      }

      id = R.id.sb_feature;
      // If the view with this ID is of another class, the cast implied by the generic findViewById
      // assignment throws ClassCastException instead of taking the missing-view path.
      SwitchButton sbFeature = rootView.findViewById(id);
      if (sbFeature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type shows up as ClassCastException
      // only after every child ID has been found.
      return new IndexMenuEditBinding((ConstraintLayout) rootView, el, nvs, rlSetting,
          rvAddedOtherService, rvAddedService, rvNotAddOtherService, rvNotAddService, sbFeature,
          toolbar, tv1, tv3, tv4, tv5, tvFinish, tvHint);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/tv_hint when that lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
