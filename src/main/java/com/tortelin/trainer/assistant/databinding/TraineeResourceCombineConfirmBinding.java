/*
 * Binds the trainee_resource_combine_confirm layout, with a RelativeLayout root, to a
 * RecyclerView, a CustomToolBar and two TextViews. inflate creates the tree and hands it to bind.
 * bind checks the four IDs in order and throws, naming the first that has no view.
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

public final class TraineeResourceCombineConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectTraineeHint;

  private TraineeResourceCombineConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectTraineeHint) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvSelectTraineeHint = tvSelectTraineeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceCombineConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceCombineConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is this layout's own root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.trainee_resource_combine_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceCombineConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the constructor and reaches the error path with id set to the failed
    // lookup.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This ID also appears in trainee_resource_combine, but the search covers only rootView's
      // tree, so it finds this layout's view.
      id = R.id.tv_select_trainee_hint;
      TextView tvSelectTraineeHint = (TextView) rootView.findViewById(id);
      if (tvSelectTraineeHint == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new TraineeResourceCombineConfirmBinding((RelativeLayout) rootView, rv, toolbar,
          tvConfirm, tvSelectTraineeHint);
    }
    // If only toolbar is absent, rv succeeds, id equals R.id.toolbar, and the message names
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
