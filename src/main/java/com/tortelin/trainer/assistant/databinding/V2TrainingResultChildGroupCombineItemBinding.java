/*
 * Binds the five child views of the v2_training_result_child_group_combine_item layout, whose root
 * is a LinearLayout, to final fields. Two of them are RecyclerView references, rv and rvEmoji, and
 * no adapter or layout manager is set on them here. inflate inflates detached, attaches the root
 * only on request, and then calls bind. bind resolves each id in order and throws on the first one
 * it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainingResultChildGroupCombineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvStatus;

  private V2TrainingResultChildGroupCombineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rv, @NonNull RecyclerView rvEmoji,
      @NonNull TextView tvIndex, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rv = rv;
    this.rvEmoji = rvEmoji;
    this.tvIndex = tvIndex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its layout attributes and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_training_result_child_group_combine_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineItemBinding bind(@NonNull View rootView) {
    int id;
    // If rvEmoji is missing, ivStatus and rv have already been found, id equals R.id.rvEmoji when
    // the break happens, and tvIndex and tvStatus are never looked up.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rv and rvEmoji are both RecyclerView, as are tvIndex and tvStatus both TextView, so a
      // swapped pair here would compile and bind the wrong view. The cast to LinearLayout fails
      // with ClassCastException for any other root class.
      return new V2TrainingResultChildGroupCombineItemBinding((LinearLayout) rootView, ivStatus,
          rv, rvEmoji, tvIndex, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
