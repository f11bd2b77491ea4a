/*
 * Binds the training_data_poster_action_item layout, whose root is a LinearLayout, and exposes a
 * RecyclerView rv plus the tvActionName and tvComment TextViews. bind searches for the three ids
 * in order and throws a NullPointerException naming the first one missing. When all are present it
 * casts the root to LinearLayout, which is why getRoot returns that type.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainingDataPosterActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvComment;

  private TrainingDataPosterActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvActionName, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvActionName = tvActionName;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDataPosterActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDataPosterActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachment happens below, only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.training_data_poster_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDataPosterActionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // rv is searched first, so a layout lacking both rv and tv_comment reports rv.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the RelativeLayout casts in the other bindings; a
      // root of any other type throws ClassCastException here.
      return new TrainingDataPosterActionItemBinding((LinearLayout) rootView, rv, tvActionName,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
