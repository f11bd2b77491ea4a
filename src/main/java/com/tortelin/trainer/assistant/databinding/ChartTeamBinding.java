/*
 * Binds the chart_team layout, whose root is a LinearLayout, to nine typed fields. inflate builds
 * the tree and hands its root to bind. bind checks each child ID for null in a fixed order before
 * building the instance, so every field of a returned binding refers to an existing view. The
 * first ID that cannot be found is reported in a NullPointerException, and no binding is returned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.SegmentChartView;
import com.tortelin.trainer.assistant.widget.SelectDateRangeView;

public final class ChartTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SegmentChartView scv;

  @NonNull
  public final SelectDateRangeView sdrv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTimeSort;

  @NonNull
  public final TextView tvTraineeSort;

  /**
   * Private; only bind calls it, and only after every argument has passed its null check.
   */
  private ChartTeamBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rvList, @NonNull SegmentChartView scv,
      @NonNull SelectDateRangeView sdrv, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvTimeSort,
      @NonNull TextView tvTraineeSort) {
    this.rootView = rootView;
    this.el = el;
    this.llSort = llSort;
    this.rvList = rvList;
    this.scv = scv;
    this.sdrv = sdrv;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvTimeSort = tvTimeSort;
    this.tvTraineeSort = tvTraineeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only to derive the root's LayoutParams;
    // attaching happens on the next line, so bind still receives the layout root, not the parent.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chart_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves this block with id set to the failing lookup. For example, if tv_time_sort is
    // absent, id equals R.id.tv_time_sort when control reaches the error path.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The declared class of each local must match the class of the view in the layout; otherwise
      // the assignment throws ClassCastException rather than the missing-view exception.
      id = R.id.scv;
      SegmentChartView scv = rootView.findViewById(id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.sdrv;
      SelectDateRangeView sdrv = rootView.findViewById(id);
      if (sdrv == null) {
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

      id = R.id.tv_time_sort;
      TextView tvTimeSort = rootView.findViewById(id);
      if (tvTimeSort == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sort;
      TextView tvTraineeSort = rootView.findViewById(id);
      if (tvTraineeSort == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed; it is the view later
      // returned by getRoot.
      return new ChartTeamBinding((LinearLayout) rootView, el, llSort, rvList, scv, sdrv, srfList,
          toolbar, tvTimeSort, tvTraineeSort);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
