/*
 * Binds the body_check_result_detail layout, a NestedScrollView holding three RecyclerViews, to
 * typed fields. Both inflate forms end in bind, which checks rv_base_info, rv_body and
 * rv_body_measurement in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Holds only the scroll container and its three lists, all final; no adapter or layout manager is
 * set on the lists here.
 */
public final class BodyCheckResultDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final RecyclerView rvBodyMeasurement;

  private BodyCheckResultDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBaseInfo, @NonNull RecyclerView rvBody,
      @NonNull RecyclerView rvBodyMeasurement) {
    this.rootView = rootView;
    this.rvBaseInfo = rvBaseInfo;
    this.rvBody = rvBody;
    this.rvBodyMeasurement = rvBodyMeasurement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams match it; attaching is left to the addView step, which
    // needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.body_check_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultDetailBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before each search, so after a break it holds the id of the list that was not
    // found.
    missingId: {
      id = R.id.rv_base_info;
      RecyclerView rvBaseInfo = rootView.findViewById(id);
      if (rvBaseInfo == null) {
        break missingId;
      }

      id = R.id.rv_body;
      RecyclerView rvBody = rootView.findViewById(id);
      if (rvBody == null) {
        break missingId;
      }

      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the top view is not a
      // NestedScrollView.
      return new BodyCheckResultDetailBinding((NestedScrollView) rootView, rvBaseInfo, rvBody,
          rvBodyMeasurement);
    }
    // Example: with rv_body absent, rv_base_info passes, id becomes R.id.rv_body, and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
