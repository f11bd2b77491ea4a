/*
 * Binds the training-plan management list screen. It exposes as final fields the toolbar, an
 * empty-state layout, a pager, a RecyclerView, a pull-to-refresh container, a bottom layout and
 * the check, select-all, distribute and total-count controls. inflate builds the tree and calls
 * bind, which resolves eleven children by id in a fixed order and passes them to the private
 * constructor. The first id with no view ends binding with a NullPointerException naming it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.AutoHeightViewPager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TrainPlanManageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EmptyLayout, so the view with id el must be that class or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Typed as AutoHeightViewPager. This lookup runs last, so a missing vp is reported only if every
   * earlier view was found.
   */
  @NonNull
  public final AutoHeightViewPager vp;

  private TrainPlanManageListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivCheckStatus, @NonNull LinearLayout llSelectAll,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvDistribute,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTotalNum, @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.ivCheckStatus = ivCheckStatus;
    this.llSelectAll = llSelectAll;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvDistribute = tvDistribute;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalNum = tvTotalNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-built layout params, so its XML layout
    // size attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_plan_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanManageListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Worked case: a layout lacking both rv and tv_total_num breaks at rv, the fifth lookup. id
    // stays R.id.rv, only rv is named, and tv_total_num is never searched.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // rv and srf_list are separate lookups from rootView. Because findViewById searches the
      // whole subtree, binding works whether or not the RecyclerView sits inside the
      // SwipeRefreshLayout.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_distribute;
      TextView tvDistribute = rootView.findViewById(id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.vp;
      AutoHeightViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A different root throws
      // ClassCastException rather than the missing-view error.
      return new TrainPlanManageListBinding((RelativeLayout) rootView, el, ivCheckStatus,
          llSelectAll, rlBottom, rv, srfList, toolbar, tvDistribute, tvSelectAll, tvTotalNum, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
