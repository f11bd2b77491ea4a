/*
 * Binds the patrol_team_history layout: its LinearLayout root, a RecyclerView, a
 * SelectDateRangeView and a CustomToolBar. The last two are classes from the app's widget package.
 * Callers go through inflate or bind. bind finds the three children in order and returns the
 * binding only if all are present; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.SelectDateRangeView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#patrol_team_history} layout
 * file.
 */
public final class PatrolTeamHistoryBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot hands back this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SelectDateRangeView sdrv;

  @NonNull
  public final CustomToolBar toolbar;

  private PatrolTeamHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SelectDateRangeView sdrv, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sdrv = sdrv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, so no parent-generated layout params and no attachment.
   */
  @NonNull
  public static PatrolTeamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTeamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while false leaves adding it to the conditional
    // addView below.
    View root = inflater.inflate(R.layout.patrol_team_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTeamHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Order is rv_list, sdrv, toolbar. With rv_list present and sdrv absent, id is left at
    // R.id.sdrv and toolbar is never looked up.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sdrv;
      // Assigning to SelectDateRangeView means a view of another class under this id fails with
      // ClassCastException, not the missing-view exception below.
      SelectDateRangeView sdrv = rootView.findViewById(id);
      if (sdrv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout even though all three children were found.
      return new PatrolTeamHistoryBinding((LinearLayout) rootView, rvList, sdrv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
