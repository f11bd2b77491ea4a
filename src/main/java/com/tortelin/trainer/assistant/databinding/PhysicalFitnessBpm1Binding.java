/*
 * Binds the physical_fitness_bpm_1 layout to one object holding typed references to its
 * RelativeLayout root and twelve child views. Both inflate overloads end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind resolves every child by ID in a fixed
 * order and calls the private constructor only when all twelve are found, so a returned binding
 * never carries a null view. Otherwise it throws before any object is built.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.Meter;
import com.tortelin.trainer.assistant.widget.RangeBarView;

/**
 * Holds only view references; every field is final and set once by the private constructor, so
 * later changes to the hierarchy never update them.
 */
public final class PhysicalFitnessBpm1Binding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout for this field, so the layout root must be
   * of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llDemonstration;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final Meter meter;

  @NonNull
  public final RangeBarView rbvBpm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStandardView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has checked every argument for null.
   */
  private PhysicalFitnessBpm1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llDemonstration, @NonNull LinearLayout llStandard,
      @NonNull Meter meter, @NonNull RangeBarView rbvBpm, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvSkip,
      @NonNull TextView tvStandardView, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.llDemonstration = llDemonstration;
    this.llStandard = llStandard;
    this.meter = meter;
    this.rbvBpm = rbvBpm;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
    this.tvStandardView = tvStandardView;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root object on every call, typed as RelativeLayout instead of the View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessBpm1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and nothing is attached;
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessBpm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with it true LayoutInflater returns
    // the parent rather than the layout root that bind needs; passing parent still lets the root
    // receive matching LayoutParams.
    View root = inflater.inflate(R.layout.physical_fitness_bpm_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessBpm1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_demonstration;
      LinearLayout llDemonstration = rootView.findViewById(id);
      if (llDemonstration == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.meter;
      Meter meter = rootView.findViewById(id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.rbv_bpm;
      RangeBarView rbvBpm = rootView.findViewById(id);
      if (rbvBpm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      // Lookups run top to bottom, so if tv_skip and tv_time are both absent the exception names
      // only tv_skip.
      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_standard_view;
      TextView tvStandardView = rootView.findViewById(id);
      if (tvStandardView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new PhysicalFitnessBpm1Binding((RelativeLayout) rootView, ivVoice, llDemonstration,
          llStandard, meter, rbvBpm, rvList, toolbar, tvConfirm, tvSkip, tvStandardView, tvStart,
          tvTime);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // that number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
