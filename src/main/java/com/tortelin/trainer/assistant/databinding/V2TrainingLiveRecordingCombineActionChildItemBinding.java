/*
 * Holds direct references to the views of the v2_training_live_recording_combine_action_child_item
 * layout, so callers reach them through fields instead of repeated lookups. Both inflate paths
 * create the layout and hand its root to bind. bind looks up ten child IDs in a fixed order and
 * builds an instance only when all of them are found. The constructor is private and is called
 * only from bind, so every instance has all ten views, and its final fields never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * {@link ViewBinding} 表示XML文件里R.layout.v2_training_live_recording_combine_action_child_item
 */
public final class V2TrainingLiveRecordingCombineActionChildItemBinding implements ViewBinding {
  /**
   * Layout root. The cast in bind requires the inflated root to be a ConstraintLayout; any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RelativeLayout rlStatus;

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

  private V2TrainingLiveRecordingCombineActionChildItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llWeight,
      @NonNull RelativeLayout rlStatus, @NonNull TextView tvCount,
      @NonNull TextView tvCountUnit, @NonNull TextView tvName, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llCount = llCount;
    this.llWeight = llWeight;
    this.rlStatus = rlStatus;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes therefore have
   * no parent to be resolved against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static V2TrainingLiveRecordingCombineActionChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingLiveRecordingCombineActionChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent but return this item's own root rather than parent, which is the view bind
    // needs. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.v2_training_live_recording_combine_action_child_item, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingLiveRecordingCombineActionChildItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    // The labeled block is left at the first null lookup, with id still holding that view's ID.
    // For example, if tv_count is absent, the checks for iv_status, ll_count, ll_weight and
    // rl_status pass, the block breaks with id equal to R.id.tv_count, and the exception names
    // that ID. Later IDs are not checked, so each call reports only one missing view.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = rootView.findViewById(id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new V2TrainingLiveRecordingCombineActionChildItemBinding((ConstraintLayout) rootView,
          ivStatus, llCount, llWeight, rlStatus, tvCount, tvCountUnit, tvName, tvWeight,
          tvWeightUnit, tvX);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
