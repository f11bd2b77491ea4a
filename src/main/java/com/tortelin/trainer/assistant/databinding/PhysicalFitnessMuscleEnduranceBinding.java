/*
 * Binds the views of the physical_fitness_muscle_endurance layout to typed public fields, so
 * callers can reach them without repeated lookups. Callers either call inflate, which inflates the
 * layout and then hands its root to bind, or call bind directly on a root they have already
 * inflated. bind looks up eleven child views by id in a fixed order. At the first view that is
 * absent, it throws an exception naming that id's resource instead of returning a partly filled
 * object. After construction every field is final, so getRoot and each public field return the
 * same views for the life of the object.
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

public final class PhysicalFitnessMuscleEnduranceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final Meter meter;

  @NonNull
  public final RangeBarView rbvEndurance;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhysicalVal;

  @NonNull
  public final TextView tvStandardView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check
   * there.
   */
  private PhysicalFitnessMuscleEnduranceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llStandard, @NonNull Meter meter,
      @NonNull RangeBarView rbvEndurance, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvPhysicalVal,
      @NonNull TextView tvStandardView, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.llStandard = llStandard;
    this.meter = meter;
    this.rbvEndurance = rbvEndurance;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvPhysicalVal = tvPhysicalVal;
    this.tvStandardView = tvStandardView;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessMuscleEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessMuscleEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With false,
    // LayoutInflater returns the layout's own root rather than the parent, and that root is what
    // bind needs. The parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.physical_fitness_muscle_endurance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessMuscleEnduranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared throw below, and id
    // still holds the id that failed. For example, if tv_confirm is absent, the first six lookups
    // succeed, id equals R.id.tv_confirm, and the message names that resource.
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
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

      id = R.id.rbv_endurance;
      RangeBarView rbvEndurance = rootView.findViewById(id);
      if (rbvEndurance == null) {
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

      id = R.id.tv_physical_val;
      TextView tvPhysicalVal = rootView.findViewById(id);
      if (tvPhysicalVal == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null views.
      return new PhysicalFitnessMuscleEnduranceBinding((RelativeLayout) rootView, ivVoice,
          llStandard, meter, rbvEndurance, rvList, toolbar, tvConfirm, tvPhysicalVal,
          tvStandardView, tvStart, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
