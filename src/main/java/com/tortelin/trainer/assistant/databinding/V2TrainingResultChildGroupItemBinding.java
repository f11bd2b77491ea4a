/*
 * Binds the twelve child views of the v2_training_result_child_group_item layout, whose root is a
 * RelativeLayout, to final fields. It covers the ivStatus, rvEmoji, tvIndex and tvStatus ids of
 * the combine item binding, the llCount, llWeight, tvCount, tvCountUnit, tvWeight, tvWeightUnit
 * and tvX ids of the combine child item binding, and tvPr, all in a single layout. inflate
 * inflates detached, attaches on request and then calls bind. bind resolves the ids in a fixed
 * order and returns a binding only if all of them are present.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainingResultChildGroupItemBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the two combine bindings, so getRoot
   * returns a different type. Code that handles these item bindings together must work through
   * View or ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvX;

  /**
   * Eight of the twelve view parameters are TextView, so a misordered argument in bind would
   * compile silently; the order here and in the call in bind must match.
   */
  private V2TrainingResultChildGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llCount, @NonNull LinearLayout llWeight,
      @NonNull RecyclerView rvEmoji, @NonNull TextView tvCount, @NonNull TextView tvCountUnit,
      @NonNull TextView tvIndex, @NonNull TextView tvPr, @NonNull TextView tvStatus,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llCount = llCount;
    this.llWeight = llWeight;
    this.rvEmoji = rvEmoji;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvIndex = tvIndex;
    this.tvPr = tvPr;
    this.tvStatus = tvStatus;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultChildGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout attributes, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultChildGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_training_result_child_group_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingResultChildGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // If only tvPr is absent, the seven lookups before it succeed, the break leaves id at
    // R.id.tvPr, and the four lookups after it are never tried.
    missingId: {
      id = R.id.ivStatus;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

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

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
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

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPr;
      TextView tvPr = rootView.findViewById(id);
      if (tvPr == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise,
      // even after all twelve children were found.
      return new V2TrainingResultChildGroupItemBinding((RelativeLayout) rootView, ivStatus, llCount,
          llWeight, rvEmoji, tvCount, tvCountUnit, tvIndex, tvPr, tvStatus, tvWeight, tvWeightUnit,
          tvX);
    }
    // The message uses the full resource name of the id that failed, for example
    // com.tortelin.trainer.assistant:id/tvPr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
