/*
 * Binds the action_point layout: a RelativeLayout root holding two RecyclerViews, a CustomToolBar
 * and a TextView with id tv_confirm. Both inflate overloads end in bind. bind checks rv_input,
 * rv_point, toolbar and tv_confirm in that order. It either returns a binding with all four fields
 * set or throws a NullPointerException naming the first id that was not found.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ActionPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  private ActionPointBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvInput,
      @NonNull RecyclerView rvPoint, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvInput = rvInput;
    this.rvPoint = rvPoint;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied, and the root stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, so bind receives the
    // inflated root and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both rv_point and toolbar are missing, the exception names rv_point, because it is checked
   * first.
   */
  @NonNull
  public static ActionPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_input;
      RecyclerView rvInput = rootView.findViewById(id);
      if (rvInput == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = rootView.findViewById(id);
      if (rvPoint == null) {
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
      return new ActionPointBinding((RelativeLayout) rootView, rvInput, rvPoint, toolbar,
          tvConfirm);
    }
    // id still holds the value from the failed lookup, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
