/*
 * Binds the diet index target section, a ConstraintLayout that DietIndexBinding also binds as a
 * nested section through its v_target child. It wraps sixteen views: a confirm button, two hint
 * containers, two InputView3 inputs, a Lottie animation, a RangeBarWeightHintView2, a
 * SuperTextView, four TextViews and four plain views. It can be inflated on its own through the
 * inflate overloads, or wrapped around an existing tree through bind, which is the path
 * DietIndexBinding uses. Either way, bind checks every id in a fixed order and throws on the first
 * one missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.InputView3;
import com.tortelin.trainer.assistant.widget.RangeBarWeightHintView2;

public final class DietIndexTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmTarget;

  /**
   * Declared as ConstraintLayout rather than View, so the element with this id, and likewise
   * cl_need_take_cal_hint_2, must be a ConstraintLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clNeedTakeCalHint;

  @NonNull
  public final ConstraintLayout clNeedTakeCalHint2;

  /**
   * Both InputView3 fields share one type and differ only by id, so swapping the two ids in the
   * layout would swap the fields without any error at bind time.
   */
  @NonNull
  public final InputView3 ivExceptTime;

  @NonNull
  public final InputView3 ivTargetWeight;

  @NonNull
  public final LottieAnimationView lavChecked;

  @NonNull
  public final RangeBarWeightHintView2 rbwhv;

  @NonNull
  public final SuperTextView stv2;

  @NonNull
  public final TextView tvAverageCal;

  @NonNull
  public final TextView tvPerKgCal;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTargetWeightCal;

  @NonNull
  public final View vTargetMask;

  /**
   * Bound as a plain View, so any widget type in the layout satisfies this lookup; the same holds
   * for view6, view7 and vTargetMask.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private DietIndexTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmTarget, @NonNull ConstraintLayout clNeedTakeCalHint,
      @NonNull ConstraintLayout clNeedTakeCalHint2, @NonNull InputView3 ivExceptTime,
      @NonNull InputView3 ivTargetWeight, @NonNull LottieAnimationView lavChecked,
      @NonNull RangeBarWeightHintView2 rbwhv, @NonNull SuperTextView stv2,
      @NonNull TextView tvAverageCal, @NonNull TextView tvPerKgCal,
      @NonNull TextView tvTargetTitle, @NonNull TextView tvTargetWeightCal,
      @NonNull View vTargetMask, @NonNull View view3, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.btnConfirmTarget = btnConfirmTarget;
    this.clNeedTakeCalHint = clNeedTakeCalHint;
    this.clNeedTakeCalHint2 = clNeedTakeCalHint2;
    this.ivExceptTime = ivExceptTime;
    this.ivTargetWeight = ivTargetWeight;
    this.lavChecked = lavChecked;
    this.rbwhv = rbwhv;
    this.stv2 = stv2;
    this.tvAverageCal = tvAverageCal;
    this.tvPerKgCal = tvPerKgCal;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTargetWeightCal = tvTargetWeightCal;
    this.vTargetMask = vTargetMask;
    this.view3 = view3;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietIndexTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a container. Inside
    // DietIndexBinding this section comes through bind instead, so these overloads serve only
    // standalone use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietIndexTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the inflater can build layout params.
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.diet_index_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietIndexTargetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_confirm_target;
      // A missing id here throws a NullPointerException naming it. When this bind is called from
      // DietIndexBinding, that exception passes out of DietIndexBinding.bind unchanged, since
      // nothing there catches it.
      Button btnConfirmTarget = rootView.findViewById(id);
      if (btnConfirmTarget == null) {
        break missingId;
      }

      id = R.id.cl_need_take_cal_hint;
      ConstraintLayout clNeedTakeCalHint = rootView.findViewById(id);
      if (clNeedTakeCalHint == null) {
        break missingId;
      }

      id = R.id.cl_need_take_cal_hint_2;
      ConstraintLayout clNeedTakeCalHint2 = rootView.findViewById(id);
      if (clNeedTakeCalHint2 == null) {
        break missingId;
      }

      id = R.id.iv_except_time;
      InputView3 ivExceptTime = rootView.findViewById(id);
      if (ivExceptTime == null) {
        break missingId;
      }

      id = R.id.iv_target_weight;
      InputView3 ivTargetWeight = rootView.findViewById(id);
      if (ivTargetWeight == null) {
        break missingId;
      }

      id = R.id.lav_checked;
      LottieAnimationView lavChecked = rootView.findViewById(id);
      if (lavChecked == null) {
        break missingId;
      }

      id = R.id.rbwhv;
      // Typed as RangeBarWeightHintView2; a different widget under this id fails the cast instead
      // of being reported as missing.
      RangeBarWeightHintView2 rbwhv = rootView.findViewById(id);
      if (rbwhv == null) {
        break missingId;
      }

      id = R.id.stv_2;
      SuperTextView stv2 = rootView.findViewById(id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.tv_average_cal;
      TextView tvAverageCal = rootView.findViewById(id);
      if (tvAverageCal == null) {
        break missingId;
      }

      id = R.id.tv_per_kg_cal;
      TextView tvPerKgCal = rootView.findViewById(id);
      if (tvPerKgCal == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = rootView.findViewById(id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_cal;
      TextView tvTargetWeightCal = rootView.findViewById(id);
      if (tvTargetWeightCal == null) {
        break missingId;
      }

      id = R.id.v_target_mask;
      View vTargetMask = rootView.findViewById(id);
      if (vTargetMask == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast needs the section's root to be a
      // ConstraintLayout, which also holds for the v_target view passed in by DietIndexBinding.
      return new DietIndexTargetBinding((ConstraintLayout) rootView, btnConfirmTarget,
          clNeedTakeCalHint, clNeedTakeCalHint2, ivExceptTime, ivTargetWeight, lavChecked, rbwhv,
          stv2, tvAverageCal, tvPerKgCal, tvTargetTitle, tvTargetWeightCal, vTargetMask, view3,
          view6, view7);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view in
    // lookup order, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
