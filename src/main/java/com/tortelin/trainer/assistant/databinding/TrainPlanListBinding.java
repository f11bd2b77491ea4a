/*
 * Binds the training-plan list screen, which holds a status-bar spacer, an add row, a
 * RecyclerView, a SwipeRefreshLayout and a toolbar, and exposes each as a final field. inflate
 * builds the tree and passes it to bind. bind resolves the five children in a fixed order and the
 * private constructor stores them, so each field is set once and is never null on a returned
 * instance.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainPlanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fakeStatusbarView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  private TrainPlanListBinding(@NonNull RelativeLayout rootView, @NonNull View fakeStatusbarView,
      @NonNull LinearLayout llAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.fakeStatusbarView = fakeStatusbarView;
    this.llAdd = llAdd;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's XML
    // layout width and height are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id whose view was
    // absent. For example, if ll_add is missing, the exception names ll_add even when rv_list is
    // missing too.
    missingId: {
      id = R.id.fake_statusbar_view;
      View fakeStatusbarView = rootView.findViewById(id);
      if (fakeStatusbarView == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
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

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException after all five views were found.
      return new TrainPlanListBinding((RelativeLayout) rootView, fakeStatusbarView, llAdd, rvList,
          srfList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
