/*
 * Binds the body_check_result_summary layout: a LinearLayout root holding twenty-three required
 * children of five kinds, namely two images, a nested LinearLayout, four RelativeLayouts, three
 * RecyclerViews and thirteen TextViews. inflate creates the layout and forwards the root to bind.
 * bind looks each child up by id in a fixed order and either builds the binding with all of them
 * or throws a NullPointerException naming the first id it could not find. The public final fields
 * then give callers direct, non-null access to each view for as long as the binding is kept.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_result_summary} layout
 * file.
 */
public final class BodyCheckResultSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBodyFat;

  @NonNull
  public final ImageView ivInbody;

  /**
   * A LinearLayout found inside the root. It is distinct from rootView, which bind takes from its
   * argument rather than from an id.
   */
  @NonNull
  public final LinearLayout llInbody;

  /**
   * Each RelativeLayout is found independently of the text views named like it, so bind does not
   * check that tv_bmi actually sits inside rl_bmi.
   */
  @NonNull
  public final RelativeLayout rlBmi;

  @NonNull
  public final RelativeLayout rlBodyFatRate;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RelativeLayout rlWhr;

  /**
   * The three RecyclerView fields are only located here; bind gives them no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final RecyclerView rvBodyCompositionPhoto;

  @NonNull
  public final RecyclerView rvStandard;

  @NonNull
  public final TextView tvAllData;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiDesc;

  @NonNull
  public final TextView tvBodyCheckType;

  @NonNull
  public final TextView tvBodyDesc;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvBodyFatRateDesc;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightDesc;

  @NonNull
  public final TextView tvWhr;

  @NonNull
  public final TextView tvWhrDesc;

  /**
   * Twenty-four parameters, thirteen of them TextView, are matched by position only. Keep this
   * list, the field assignments and the call in bind in the same order.
   */
  private BodyCheckResultSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBodyFat, @NonNull ImageView ivInbody, @NonNull LinearLayout llInbody,
      @NonNull RelativeLayout rlBmi, @NonNull RelativeLayout rlBodyFatRate,
      @NonNull RelativeLayout rlWeight, @NonNull RelativeLayout rlWhr, @NonNull RecyclerView rvBase,
      @NonNull RecyclerView rvBodyCompositionPhoto, @NonNull RecyclerView rvStandard,
      @NonNull TextView tvAllData, @NonNull TextView tvBaseInfo, @NonNull TextView tvBmi,
      @NonNull TextView tvBmiDesc, @NonNull TextView tvBodyCheckType, @NonNull TextView tvBodyDesc,
      @NonNull TextView tvBodyFatRate, @NonNull TextView tvBodyFatRateDesc,
      @NonNull TextView tvStandard, @NonNull TextView tvWeight, @NonNull TextView tvWeightDesc,
      @NonNull TextView tvWhr, @NonNull TextView tvWhrDesc) {
    this.rootView = rootView;
    this.ivBodyFat = ivBodyFat;
    this.ivInbody = ivInbody;
    this.llInbody = llInbody;
    this.rlBmi = rlBmi;
    this.rlBodyFatRate = rlBodyFatRate;
    this.rlWeight = rlWeight;
    this.rlWhr = rlWhr;
    this.rvBase = rvBase;
    this.rvBodyCompositionPhoto = rvBodyCompositionPhoto;
    this.rvStandard = rvStandard;
    this.tvAllData = tvAllData;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBmi = tvBmi;
    this.tvBmiDesc = tvBmiDesc;
    this.tvBodyCheckType = tvBodyCheckType;
    this.tvBodyDesc = tvBodyDesc;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvBodyFatRateDesc = tvBodyFatRateDesc;
    this.tvStandard = tvStandard;
    this.tvWeight = tvWeight;
    this.tvWeightDesc = tvWeightDesc;
    this.tvWhr = tvWhr;
    this.tvWhrDesc = tvWhrDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the
    // root.
    return rootView;
  }

  @NonNull
  public static BodyCheckResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. With attachToParent true it is added to parent first and
    // bound after, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.body_check_result_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Across twenty-three lookups, this labeled block keeps a single exit path: any null breaks
    // out with id naming that view. For example, a layout lacking tv_whr_desc fails only after the
    // other twenty-two views were found.
    missingId: {
      id = R.id.iv_body_fat;
      // This is a typed lookup: if the view under iv_body_fat is not an ImageView, the assignment
      // throws ClassCastException instead of reaching the missing-id message.
      ImageView ivBodyFat = rootView.findViewById(id);
      if (ivBodyFat == null) {
        break missingId;
      }

      id = R.id.iv_inbody;
      ImageView ivInbody = rootView.findViewById(id);
      if (ivInbody == null) {
        break missingId;
      }

      id = R.id.ll_inbody;
      LinearLayout llInbody = rootView.findViewById(id);
      if (llInbody == null) {
        break missingId;
      }

      id = R.id.rl_bmi;
      RelativeLayout rlBmi = rootView.findViewById(id);
      if (rlBmi == null) {
        break missingId;
      }

      id = R.id.rl_body_fat_rate;
      RelativeLayout rlBodyFatRate = rootView.findViewById(id);
      if (rlBodyFatRate == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rl_whr;
      RelativeLayout rlWhr = rootView.findViewById(id);
      if (rlWhr == null) {
        break missingId;
      }

      id = R.id.rv_base;
      RecyclerView rvBase = rootView.findViewById(id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.rv_body_composition_photo;
      RecyclerView rvBodyCompositionPhoto = rootView.findViewById(id);
      if (rvBodyCompositionPhoto == null) {
        break missingId;
      }

      id = R.id.rv_standard;
      RecyclerView rvStandard = rootView.findViewById(id);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.id.tv_all_data;
      TextView tvAllData = rootView.findViewById(id);
      if (tvAllData == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = rootView.findViewById(id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = rootView.findViewById(id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_desc;
      TextView tvBmiDesc = rootView.findViewById(id);
      if (tvBmiDesc == null) {
        break missingId;
      }

      id = R.id.tv_body_check_type;
      TextView tvBodyCheckType = rootView.findViewById(id);
      if (tvBodyCheckType == null) {
        break missingId;
      }

      id = R.id.tv_body_desc;
      TextView tvBodyDesc = rootView.findViewById(id);
      if (tvBodyDesc == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate;
      TextView tvBodyFatRate = rootView.findViewById(id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate_desc;
      TextView tvBodyFatRateDesc = rootView.findViewById(id);
      if (tvBodyFatRateDesc == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_desc;
      TextView tvWeightDesc = rootView.findViewById(id);
      if (tvWeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_whr;
      TextView tvWhr = rootView.findViewById(id);
      if (tvWhr == null) {
        break missingId;
      }

      id = R.id.tv_whr_desc;
      TextView tvWhrDesc = rootView.findViewById(id);
      if (tvWhrDesc == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of the root is the one check
      // not made by id.
      return new BodyCheckResultSummaryBinding((LinearLayout) rootView, ivBodyFat, ivInbody,
          llInbody, rlBmi, rlBodyFatRate, rlWeight, rlWhr, rvBase, rvBodyCompositionPhoto,
          rvStandard, tvAllData, tvBaseInfo, tvBmi, tvBmiDesc, tvBodyCheckType, tvBodyDesc,
          tvBodyFatRate, tvBodyFatRateDesc, tvStandard, tvWeight, tvWeightDesc, tvWhr, tvWhrDesc);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_whr_desc rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
