/*
 * Binds the action_position layout: a RelativeLayout root holding an ActionPositionView, two
 * RecyclerViews, a CustomToolBar and a TextView with id tv_confirm. Both inflate overloads funnel
 * into bind. bind looks up apv, rv_muscle, rv_position, toolbar and tv_confirm in that order and
 * returns a binding with all five set. If a lookup fails, it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ActionPositionView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ActionPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionPositionView apv;

  @NonNull
  public final RecyclerView rvMuscle;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, after checking each argument, so every public field is non-null.
   */
  private ActionPositionBinding(@NonNull RelativeLayout rootView, @NonNull ActionPositionView apv,
      @NonNull RecyclerView rvMuscle, @NonNull RecyclerView rvPosition,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.apv = apv;
    this.rvMuscle = rvMuscle;
    this.rvPosition = rvPosition;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value even when parent
    // is given. Attaching is done separately, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the reported id. For example, a layout missing both rv_position
   * and tv_confirm reports rv_position.
   */
  @NonNull
  public static ActionPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apv;
      ActionPositionView apv = rootView.findViewById(id);
      if (apv == null) {
        break missingId;
      }

      id = R.id.rv_muscle;
      RecyclerView rvMuscle = rootView.findViewById(id);
      if (rvMuscle == null) {
        break missingId;
      }

      id = R.id.rv_position;
      RecyclerView rvPosition = rootView.findViewById(id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActionPositionBinding((RelativeLayout) rootView, apv, rvMuscle, rvPosition,
          toolbar, tvConfirm);
    }
    // id holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
