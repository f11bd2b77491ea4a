/*
 * Binds the v2_training_live_recording_combine_action_item layout. inflate creates the view tree
 * under a LinearLayout root, and bind resolves four child views, two of them RecyclerViews, into
 * final fields. bind is the only caller of the private constructor, so every instance has all four
 * views present.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * {@link ViewBinding} 表示XML文件里R.layout.v2_training_live_recording_combine_action_item
 */
public final class V2TrainingLiveRecordingCombineActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final View vLine;

  private V2TrainingLiveRecordingCombineActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rv, @NonNull RecyclerView rvEmoji,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rv = rv;
    this.rvEmoji = rvEmoji;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingLiveRecordingCombineActionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingLiveRecordingCombineActionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as this layout's
    // root, which bind requires, while still giving it parent-based layout params.
    View root = inflater.inflate(R.layout.v2_training_live_recording_combine_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingLiveRecordingCombineActionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order iv_status, rv, rv_emoji, v_line, and the first null one ends the
    // block. If both rv_emoji and v_line were absent, the message would name only rv_emoji.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class under v_line satisfies this lookup.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException here instead of the missing-view error.
      return new V2TrainingLiveRecordingCombineActionItemBinding((LinearLayout) rootView, ivStatus,
          rv, rvEmoji, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
