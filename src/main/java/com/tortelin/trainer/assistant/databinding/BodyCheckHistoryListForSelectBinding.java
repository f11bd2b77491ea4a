/*
 * Holds direct references to the views of the body_check_history_list_for_select layout. inflate
 * builds the layout and hands its root to bind, and bind looks up each required child by id,
 * failing on the first one it cannot find. The resulting object exposes the views as final fields,
 * with the LinearLayout root available through getRoot.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_history_list_for_select} layout
 * file.
 */
public final class BodyCheckHistoryListForSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not the raw view but a nested binding that OnlyMineBinding.bind builds from the
   * view with id only_mine, so the children of that part of the layout are reached through it.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCompare;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private BodyCheckHistoryListForSelectBinding(@NonNull LinearLayout rootView,
      @NonNull OnlyMineBinding onlyMine, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCompare) {
    this.rootView = rootView;
    this.onlyMine = onlyMine;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvCompare = tvCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckHistoryListForSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckHistoryListForSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent still
    // supplies layout parameters while the view is added in the next step. With a null parent and
    // attachToParent true, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.body_check_history_list_for_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckHistoryListForSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view. For example, if
    // rv_list is missing, the exception names rv_list and the later ids are never checked.
    missingId: {
      id = R.id.only_mine;
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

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

      id = R.id.tv_compare;
      TextView tvCompare = rootView.findViewById(id);
      if (tvCompare == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException when given a root that is not a
      // LinearLayout.
      return new BodyCheckHistoryListForSelectBinding((LinearLayout) rootView, binding_onlyMine,
          rvList, srfList, toolbar, tvCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
