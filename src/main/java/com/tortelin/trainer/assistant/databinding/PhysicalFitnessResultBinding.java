/*
 * Binds the views of the physical_fitness_result layout to typed public fields, including two
 * sub-layouts that get binding objects of their own. inflate inflates the layout and passes its
 * root to bind, or callers call bind directly on an existing root. bind checks eleven direct child
 * views by id in a fixed order and then finds the v_bottom and v_title containers. It hands each
 * container to ReportBottomBinding.bind or ReportTitleBinding.bind. Any lookup inside those
 * sub-layouts is done by those classes, not here. At the first direct id that is absent, bind
 * throws an exception naming that resource.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.RangeBarView;
import com.github.mikephil.charting.charts.RadarChart;

public final class PhysicalFitnessResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RangeBarView rbvBalanceTest;

  @NonNull
  public final RangeBarView rbvBpm;

  @NonNull
  public final RangeBarView rbvEndurance;

  @NonNull
  public final RangeBarView rbvFlexible;

  @NonNull
  public final RangeBarView rbvPower;

  @NonNull
  public final RadarChart rc;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds a nested binding rather than a view. Views inside the bottom sub-layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final ReportBottomBinding vBottom;

  /**
   * Also a nested binding, built from the view found under v_title.
   */
  @NonNull
  public final ReportTitleBinding vTitle;

  /**
   * Private, so instances come only from bind after every direct lookup has succeeded.
   */
  private PhysicalFitnessResultBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivTip, @NonNull NestedScrollView nsv, @NonNull RangeBarView rbvBalanceTest,
      @NonNull RangeBarView rbvBpm, @NonNull RangeBarView rbvEndurance,
      @NonNull RangeBarView rbvFlexible, @NonNull RangeBarView rbvPower, @NonNull RadarChart rc,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull ReportBottomBinding vBottom, @NonNull ReportTitleBinding vTitle) {
    this.rootView = rootView;
    this.el = el;
    this.ivTip = ivTip;
    this.nsv = nsv;
    this.rbvBalanceTest = rbvBalanceTest;
    this.rbvBpm = rbvBpm;
    this.rbvEndurance = rbvEndurance;
    this.rbvFlexible = rbvFlexible;
    this.rbvPower = rbvPower;
    this.rc = rc;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.vBottom = vBottom;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied as LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout root itself. If attach
    // were true, LayoutInflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.physical_fitness_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the throw after this block, with id set to the id that failed.
    // For example, if rbv_bpm is missing, the first four lookups pass, id equals R.id.rbv_bpm, and
    // the message names that id.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rbv_balance_test;
      RangeBarView rbvBalanceTest = rootView.findViewById(id);
      if (rbvBalanceTest == null) {
        break missingId;
      }

      id = R.id.rbv_bpm;
      RangeBarView rbvBpm = rootView.findViewById(id);
      if (rbvBpm == null) {
        break missingId;
      }

      id = R.id.rbv_endurance;
      RangeBarView rbvEndurance = rootView.findViewById(id);
      if (rbvEndurance == null) {
        break missingId;
      }

      id = R.id.rbv_flexible;
      RangeBarView rbvFlexible = rootView.findViewById(id);
      if (rbvFlexible == null) {
        break missingId;
      }

      id = R.id.rbv_power;
      RangeBarView rbvPower = rootView.findViewById(id);
      if (rbvPower == null) {
        break missingId;
      }

      id = R.id.rc;
      RadarChart rc = rootView.findViewById(id);
      if (rc == null) {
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

      id = R.id.v_bottom;
      // Only the container's presence is checked here, so it is typed as a plain View.
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }
      // The sub-layout is bound before v_title is looked up, so its own lookups run between the
      // two container checks.
      ReportBottomBinding binding_vBottom = ReportBottomBinding.bind(vBottom);

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      ReportTitleBinding binding_vTitle = ReportTitleBinding.bind(vTitle);

      // Reached only once every direct view and both containers were found.
      return new PhysicalFitnessResultBinding((RelativeLayout) rootView, el, ivTip, nsv,
          rbvBalanceTest, rbvBpm, rbvEndurance, rbvFlexible, rbvPower, rc, toolbar, tvConfirm,
          binding_vBottom, binding_vTitle);
    }
    // Converts the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
