/*
 * Binds the eight child views of the v2_training_result_child_group_combine_child_item layout,
 * whose root is a LinearLayout, to final fields. inflate always inflates without attaching, adds
 * the root to the given parent only on request, and then calls bind. bind looks up llCount through
 * tvX in that order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainingResultChildGroupCombineChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvX;

  private V2TrainingResultChildGroupCombineChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llWeight, @NonNull TextView tvCount,
      @NonNull TextView tvCountUnit, @NonNull TextView tvName, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.llCount = llCount;
    this.llWeight = llWeight;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root's layout attributes, and the
    // returned root is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_training_result_child_group_combine_child_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingResultChildGroupCombineChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then holds the id that failed. For example, if
    // tvWeight is missing, the five lookups before it have succeeded, the two after it are never
    // tried, and the message names tvWeight.
    missingId: {
      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountUnit;
      TextView tvCountUnit = rootView.findViewById(id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root class fails with
      // ClassCastException even though every child was found. Seven of the arguments are TextView,
      // so their order must match the constructor's parameters exactly.
      return new V2TrainingResultChildGroupCombineChildItemBinding((LinearLayout) rootView,
          llCount, llWeight, tvCount, tvCountUnit, tvName, tvWeight, tvWeightUnit, tvX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
