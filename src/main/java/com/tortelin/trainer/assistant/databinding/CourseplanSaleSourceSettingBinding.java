/*
 * Binds the views of the courseplan_sale_source_setting layout to typed fields so callers reach
 * them without repeated lookups. Callers get an instance either from inflate, which builds the
 * view tree and hands it to bind, or from bind called directly on a tree inflated elsewhere. bind
 * looks up each required child by id in a fixed order. It either builds the binding with all nine
 * children or throws an exception naming the first id it could not find. The fields are set once
 * in the private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class CourseplanSaleSourceSettingBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rlDateLimit;

  @NonNull
  public final RelativeLayout rlSaleOnlinePay;

  @NonNull
  public final RelativeLayout rlSaleSource;

  @NonNull
  public final SwitchButton sbAddContract;

  @NonNull
  public final SwitchButton sbEditContract;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSaleDateLimit;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded, which keeps each field non-null as annotated.
   */
  private CourseplanSaleSourceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDateLimit, @NonNull RelativeLayout rlSaleOnlinePay,
      @NonNull RelativeLayout rlSaleSource, @NonNull SwitchButton sbAddContract,
      @NonNull SwitchButton sbEditContract, @NonNull CustomToolBar toolbar, @NonNull TextView tvPay,
      @NonNull TextView tvSaleDateLimit, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.rlDateLimit = rlDateLimit;
    this.rlSaleOnlinePay = rlSaleOnlinePay;
    this.rlSaleSource = rlSaleSource;
    this.sbAddContract = sbAddContract;
    this.sbEditContract = sbEditContract;
    this.toolbar = toolbar;
    this.tvPay = tvPay;
    this.tvSaleDateLimit = tvSaleDateLimit;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared below the methods that read it; Java field order does not change access, and the
   * constructor assigns it before any caller can reach getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static CourseplanSaleSourceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanSaleSourceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.courseplan_sale_source_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseplanSaleSourceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.rl_date_limit;
      RelativeLayout rlDateLimit = rootView.findViewById(id);
      if (rlDateLimit == null) {
        break missingId;
      }

      id = R.id.rl_sale_online_pay;
      RelativeLayout rlSaleOnlinePay = rootView.findViewById(id);
      if (rlSaleOnlinePay == null) {
        break missingId;
      }

      id = R.id.rl_sale_source;
      RelativeLayout rlSaleSource = rootView.findViewById(id);
      if (rlSaleSource == null) {
        break missingId;
      }

      id = R.id.sb_add_contract;
      // findViewById infers its return type from the assignment, so a view with this id that is
      // not a SwitchButton throws ClassCastException here rather than taking the missing-view
      // path.
      SwitchButton sbAddContract = rootView.findViewById(id);
      if (sbAddContract == null) {
        break missingId;
      }

      id = R.id.sb_edit_contract;
      SwitchButton sbEditContract = rootView.findViewById(id);
      if (sbEditContract == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_sale_date_limit;
      TextView tvSaleDateLimit = rootView.findViewById(id);
      if (tvSaleDateLimit == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new CourseplanSaleSourceSettingBinding((LinearLayout) rootView, rlDateLimit,
          rlSaleOnlinePay, rlSaleSource, sbAddContract, sbEditContract, toolbar, tvPay,
          tvSaleDateLimit, tvSource);
    }
    // getResourceName maps the numeric id back to its resource name, for example a name ending in
    // id/rl_date_limit when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
