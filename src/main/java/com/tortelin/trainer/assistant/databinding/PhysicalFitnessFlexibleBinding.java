/*
 * Binds the physical_fitness_flexible layout to typed fields for its RelativeLayout root and eight
 * children, including rbv_flexible and a RulerView from com.qindachang.widget under
 * rulerView_height. The inflate overloads inflate the layout and pass the result to bind, which
 * looks up each child by ID in a fixed order. A binding is built only when all eight are present;
 * otherwise bind throws and no object is returned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.RangeBarView;
import com.qindachang.widget.RulerView;

public final class PhysicalFitnessFlexibleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final RangeBarView rbvFlexible;

  /**
   * Typed as the library's RulerView, so a view with ID rulerView_height of an incompatible class
   * fails at its lookup with ClassCastException rather than yielding null.
   */
  @NonNull
  public final RulerView rulerViewHeight;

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

  private PhysicalFitnessFlexibleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llStandard, @NonNull RangeBarView rbvFlexible,
      @NonNull RulerView rulerViewHeight, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvPhysicalVal,
      @NonNull TextView tvStandardView) {
    this.rootView = rootView;
    this.llStandard = llStandard;
    this.rbvFlexible = rbvFlexible;
    this.rulerViewHeight = rulerViewHeight;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvPhysicalVal = tvPhysicalVal;
    this.tvStandardView = tvStandardView;
  }

  /**
   * Returns the RelativeLayout root captured in bind, the same object on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent; a non-null parent still
    // supplies the LayoutParams type, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.physical_fitness_flexible, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessFlexibleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rbv_flexible;
      RangeBarView rbvFlexible = rootView.findViewById(id);
      if (rbvFlexible == null) {
        break missingId;
      }

      // Third lookup: if rulerView_height is absent while ll_standard and rbv_flexible exist, the
      // exception names rulerView_height and the five later children are never looked up.
      id = R.id.rulerView_height;
      RulerView rulerViewHeight = rootView.findViewById(id);
      if (rulerViewHeight == null) {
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

      // Reached only when all eight lookups succeed; the cast then requires a RelativeLayout root.
      return new PhysicalFitnessFlexibleBinding((RelativeLayout) rootView, llStandard, rbvFlexible,
          rulerViewHeight, rvList, toolbar, tvConfirm, tvPhysicalVal, tvStandardView);
    }
    // id still holds the lookup that failed; getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
