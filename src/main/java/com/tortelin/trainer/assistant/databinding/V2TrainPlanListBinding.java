/*
 * Binds the plan-list screen, rooted at a CoordinatorLayout, to fields for its toolbar, segment
 * tabs, pull-to-refresh container, RecyclerView, empty-state layout, floating action button and
 * top bar. It also holds a nested binding for the only_mine section. inflate feeds the inflated
 * root into bind, which checks each ID in turn and throws naming the first one missing. Children
 * of the only_mine section are reached through onlyMine rather than through direct fields here.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class V2TrainPlanListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A nested binding rather than a View; its root is whatever view bind found under only_mine.
   */
  @NonNull
  public final V2OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final SegmentTabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  private V2TrainPlanListBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyLayout el,
      @NonNull FloatingActionButton fab, @NonNull V2OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull SegmentTabLayout tl,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.el = el;
    this.fab = fab;
    this.onlyMine = onlyMine;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.srfList = srfList;
    this.tl = tl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.v2_train_plan_list, parent, false);
    // A true attachToParent with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanListBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the thrown message matches the first failed
    // lookup.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // Checked as a plain View first, so a missing include reports only_mine. The nested binding
      // is built only after that, and anything its bind call throws escapes before rl_top and
      // later IDs are checked.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      V2OnlyMineBinding binding_onlyMine = V2OnlyMineBinding.bind(onlyMine);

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

      id = R.id.tl;
      SegmentTabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; any other root type fails this cast
      // after all lookups have succeeded.
      return new V2TrainPlanListBinding((CoordinatorLayout) rootView, el, fab, binding_onlyMine,
          rlTop, rvList, srfList, tl, toolbar);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
