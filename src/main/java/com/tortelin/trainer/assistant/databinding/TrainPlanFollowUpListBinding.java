/*
 * Binds the train_plan_follow_up_list layout, whose top view is a RelativeLayout. inflate builds
 * the tree from that resource and passes its root to bind. bind finds four child views in a fixed
 * order and stores them with the root. The first ID not found ends binding with an exception
 * naming it, so an instance always has every field set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainPlanFollowUpListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private, so bind is the only caller, and it calls it only once all four views were found.
   */
  private TrainPlanFollowUpListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rv = rv;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot and the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the bound view is the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.train_plan_follow_up_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanFollowUpListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a failed lookup breaks to the error code with
    // that ID.
    missingId: {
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

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported ahead of any
      // ClassCastException.
      return new TrainPlanFollowUpListBinding((RelativeLayout) rootView, rv, srfList, toolbar,
          tvAdd);
    }
    // The message carries the resource name of the first missing view, e.g. one ending in
    // id/tv_add if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
