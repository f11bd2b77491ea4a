/*
 * Binds the widget_custom_keyboard layout, whose root is a ConstraintLayout, to thirty-four typed
 * child references: twenty-five TextViews with btn_ ids, one ImageView, two LinearLayouts and six
 * TextViews with tv_ ids. Either inflate overload ends in bind. bind looks up every child, in a
 * fixed order, before the private constructor stores them, so a returned binding never holds a
 * null field. After that it only hands out the views and keeps no other state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetCustomKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 to btn9 map to ids btn_0 to btn_9. Like every field here they are public, final and set
   * once in the constructor, so callers read them directly but cannot replace them.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  /**
   * The remaining btn_ fields are all TextViews too, so the compiler cannot tell them apart if two
   * are mixed up when passed along.
   */
  @NonNull
  public final TextView btnChangeDown;

  @NonNull
  public final TextView btnChangeUp;

  @NonNull
  public final TextView btnDot;

  @NonNull
  public final TextView btnKg;

  @NonNull
  public final TextView btnLbs;

  @NonNull
  public final TextView btnLevel;

  @NonNull
  public final TextView btnMinus10;

  @NonNull
  public final TextView btnMinus5;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNext2;

  @NonNull
  public final TextView btnPlus10;

  @NonNull
  public final TextView btnPlus5;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnRecord2;

  @NonNull
  public final TextView btnSetUnit;

  /**
   * The only ImageView child; bind throws ClassCastException if the view found under iv_delete is
   * not an ImageView.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as LinearLayout, so callers can use its layout methods without a cast; the same holds
   * for llRightWeight.
   */
  @NonNull
  public final LinearLayout llLeftWeight;

  @NonNull
  public final LinearLayout llRightWeight;

  /**
   * The six tv_ fields are plain TextViews looked up after the two LinearLayouts.
   */
  @NonNull
  public final TextView tvLeftWeight;

  @NonNull
  public final TextView tvLeftWeightUnit;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvRightWeight;

  @NonNull
  public final TextView tvRightWeightUnit;

  @NonNull
  public final TextView tvSec;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind. Most arguments share the TextView type, so a swapped pair would still compile but
   * point fields at the wrong views.
   */
  private WidgetCustomKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6,
      @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull TextView btnChangeDown, @NonNull TextView btnChangeUp, @NonNull TextView btnDot,
      @NonNull TextView btnKg, @NonNull TextView btnLbs, @NonNull TextView btnLevel,
      @NonNull TextView btnMinus10, @NonNull TextView btnMinus5, @NonNull TextView btnNext,
      @NonNull TextView btnNext2, @NonNull TextView btnPlus10, @NonNull TextView btnPlus5,
      @NonNull TextView btnRecord, @NonNull TextView btnRecord2, @NonNull TextView btnSetUnit,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llLeftWeight,
      @NonNull LinearLayout llRightWeight, @NonNull TextView tvLeftWeight,
      @NonNull TextView tvLeftWeightUnit, @NonNull TextView tvMin, @NonNull TextView tvRightWeight,
      @NonNull TextView tvRightWeightUnit, @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnChangeDown = btnChangeDown;
    this.btnChangeUp = btnChangeUp;
    this.btnDot = btnDot;
    this.btnKg = btnKg;
    this.btnLbs = btnLbs;
    this.btnLevel = btnLevel;
    this.btnMinus10 = btnMinus10;
    this.btnMinus5 = btnMinus5;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.btnPlus10 = btnPlus10;
    this.btnPlus5 = btnPlus5;
    this.btnRecord = btnRecord;
    this.btnRecord2 = btnRecord2;
    this.btnSetUnit = btnSetUnit;
    this.ivDelete = ivDelete;
    this.llLeftWeight = llLeftWeight;
    this.llRightWeight = llRightWeight;
    this.tvLeftWeight = tvLeftWeight;
    this.tvLeftWeightUnit = tvLeftWeightUnit;
    this.tvMin = tvMin;
    this.tvRightWeight = tvRightWeight;
    this.tvRightWeightUnit = tvRightWeightUnit;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WidgetCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root keeps whatever layout
    // params the inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params at this point, and the add is done separately below.
    View root = inflater.inflate(R.layout.widget_custom_keyboard, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers pairing true with
      // a parent must pass a real one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the error path. id is
    // reassigned before each lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.btn_0;
      // findViewById searches rootView and its descendants. Its generic result is cast at this
      // assignment, so a view under btn_0 that is not a TextView throws ClassCastException instead
      // of returning null.
      TextView btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      TextView btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      TextView btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      TextView btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      TextView btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      TextView btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      TextView btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      // Lookups run in declaration order. If btn_change_down and tv_sec were both absent, only
      // btn_change_down would be reported, and restoring it would then expose tv_sec.
      id = R.id.btn_change_down;
      TextView btnChangeDown = rootView.findViewById(id);
      if (btnChangeDown == null) {
        break missingId;
      }

      id = R.id.btn_change_up;
      TextView btnChangeUp = rootView.findViewById(id);
      if (btnChangeUp == null) {
        break missingId;
      }

      id = R.id.btn_dot;
      TextView btnDot = rootView.findViewById(id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btn_kg;
      TextView btnKg = rootView.findViewById(id);
      if (btnKg == null) {
        break missingId;
      }

      id = R.id.btn_lbs;
      TextView btnLbs = rootView.findViewById(id);
      if (btnLbs == null) {
        break missingId;
      }

      id = R.id.btn_level;
      TextView btnLevel = rootView.findViewById(id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.btn_minus_10;
      TextView btnMinus10 = rootView.findViewById(id);
      if (btnMinus10 == null) {
        break missingId;
      }

      id = R.id.btn_minus_5;
      TextView btnMinus5 = rootView.findViewById(id);
      if (btnMinus5 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_2;
      TextView btnNext2 = rootView.findViewById(id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.btn_plus_10;
      TextView btnPlus10 = rootView.findViewById(id);
      if (btnPlus10 == null) {
        break missingId;
      }

      id = R.id.btn_plus_5;
      TextView btnPlus5 = rootView.findViewById(id);
      if (btnPlus5 == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_2;
      TextView btnRecord2 = rootView.findViewById(id);
      if (btnRecord2 == null) {
        break missingId;
      }

      id = R.id.btn_set_unit;
      TextView btnSetUnit = rootView.findViewById(id);
      if (btnSetUnit == null) {
        break missingId;
      }

      // The checks switch from TextView to ImageView here; a type mismatch fails the cast and is
      // not reported through the missing-id message.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Both weight containers must be LinearLayouts in the layout; a different layout class under
      // either id fails the cast at this assignment.
      id = R.id.ll_left_weight;
      LinearLayout llLeftWeight = rootView.findViewById(id);
      if (llLeftWeight == null) {
        break missingId;
      }

      id = R.id.ll_right_weight;
      LinearLayout llRightWeight = rootView.findViewById(id);
      if (llRightWeight == null) {
        break missingId;
      }

      id = R.id.tv_left_weight;
      TextView tvLeftWeight = rootView.findViewById(id);
      if (tvLeftWeight == null) {
        break missingId;
      }

      id = R.id.tv_left_weight_unit;
      TextView tvLeftWeightUnit = rootView.findViewById(id);
      if (tvLeftWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_right_weight;
      TextView tvRightWeight = rootView.findViewById(id);
      if (tvRightWeight == null) {
        break missingId;
      }

      id = R.id.tv_right_weight_unit;
      TextView tvRightWeightUnit = rootView.findViewById(id);
      if (tvRightWeightUnit == null) {
        break missingId;
      }

      // Last required lookup; passing it means all thirty-four children were found with the
      // declared types.
      id = R.id.tv_sec;
      TextView tvSec = rootView.findViewById(id);
      if (tvSec == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's root element is one; a binding
      // built over another root type fails here after all the child lookups have passed.
      return new WidgetCustomKeyboardBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnChangeDown, btnChangeUp, btnDot, btnKg, btnLbs,
          btnLevel, btnMinus10, btnMinus5, btnNext, btnNext2, btnPlus10, btnPlus5, btnRecord,
          btnRecord2, btnSetUnit, ivDelete, llLeftWeight, llRightWeight, tvLeftWeight,
          tvLeftWeightUnit, tvMin, tvRightWeight, tvRightWeightUnit, tvSec);
    }
    // id still holds the failed lookup, so a missing btn_dot yields a name in the
    // package:type/entry form ending in id/btn_dot.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers catching layout errors must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
