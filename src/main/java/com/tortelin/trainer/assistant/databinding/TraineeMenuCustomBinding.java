/*
 * Binds the trainee_menu_custom layout to final fields: a ConstraintLayout root with two
 * RecyclerViews, a CustomToolBar and three TextViews. inflate builds the tree and passes it to
 * bind. bind resolves the six children in a fixed order and throws, naming the first ID it cannot
 * find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TraineeMenuCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMineMenu;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvConfirm;

  private TraineeMenuCustomBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMineMenu, @NonNull CustomToolBar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.rvMineMenu = rvMineMenu;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeMenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot stays false; the returned root
    // is this layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.trainee_menu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeMenuCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call to the error path below, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_mine_menu;
      RecyclerView rvMineMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMineMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view of another class under this ID throws ClassCastException rather than the
      // missing-view exception.
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have passed.
      return new TraineeMenuCustomBinding((ConstraintLayout) rootView, rvMenu, rvMineMenu, toolbar,
          tv1, tv3, tvConfirm);
    }
    // If only tv_3 is absent, rv_menu through tv_1 succeed, id equals R.id.tv_3, and the message
    // names id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
