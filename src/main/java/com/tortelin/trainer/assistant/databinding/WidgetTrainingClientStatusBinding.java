/*
 * Gives typed access to the twenty-six required child views of the widget_training_client_status
 * layout, whose root is a LinearLayout. The views are five card LinearLayouts, three EditTexts,
 * two ImageViews, one more LinearLayout, four RelativeLayouts, nine TextViews and two views bound
 * as plain View. Either inflate overload creates the layout and passes the root to bind, which
 * looks up every id in a fixed order before calling the private constructor. A single absent id
 * makes bind throw, so a returned binding never carries a null field, and the instance holds no
 * state beyond these references.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetTrainingClientStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardAppetite;

  @NonNull
  public final LinearLayout cardRemarks;

  @NonNull
  public final LinearLayout cardSleep;

  @NonNull
  public final LinearLayout cardVitality;

  @NonNull
  public final LinearLayout cardWeight;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSleep;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivAppetiteArrow;

  @NonNull
  public final ImageView ivVitalityArrow;

  @NonNull
  public final LinearLayout llCompareStatus;

  @NonNull
  public final RelativeLayout rlAppetiteAction;

  @NonNull
  public final RelativeLayout rlSleepField;

  @NonNull
  public final RelativeLayout rlVitalityAction;

  @NonNull
  public final RelativeLayout rlWeightField;

  @NonNull
  public final TextView tvAppetiteValue;

  @NonNull
  public final TextView tvCompareStatus;

  @NonNull
  public final TextView tvRemarksValue;

  @NonNull
  public final TextView tvSleepUnit;

  @NonNull
  public final TextView tvSleepValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVitalityValue;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * These two divider fields are typed as plain View, so their lookups accept a view of any class
   * that has the matching id.
   */
  @NonNull
  public final View viewSleepDivider;

  @NonNull
  public final View viewWeightDivider;

  /**
   * Private, so instances come only from bind, which passes all twenty-six references in field
   * order after checking each one.
   */
  private WidgetTrainingClientStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAppetite, @NonNull LinearLayout cardRemarks,
      @NonNull LinearLayout cardSleep, @NonNull LinearLayout cardVitality,
      @NonNull LinearLayout cardWeight, @NonNull EditText etRemarks, @NonNull EditText etSleep,
      @NonNull EditText etWeight, @NonNull ImageView ivAppetiteArrow,
      @NonNull ImageView ivVitalityArrow, @NonNull LinearLayout llCompareStatus,
      @NonNull RelativeLayout rlAppetiteAction, @NonNull RelativeLayout rlSleepField,
      @NonNull RelativeLayout rlVitalityAction, @NonNull RelativeLayout rlWeightField,
      @NonNull TextView tvAppetiteValue, @NonNull TextView tvCompareStatus,
      @NonNull TextView tvRemarksValue, @NonNull TextView tvSleepUnit,
      @NonNull TextView tvSleepValue, @NonNull TextView tvTitle, @NonNull TextView tvVitalityValue,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvWeightValue,
      @NonNull View viewSleepDivider, @NonNull View viewWeightDivider) {
    this.rootView = rootView;
    this.cardAppetite = cardAppetite;
    this.cardRemarks = cardRemarks;
    this.cardSleep = cardSleep;
    this.cardVitality = cardVitality;
    this.cardWeight = cardWeight;
    this.etRemarks = etRemarks;
    this.etSleep = etSleep;
    this.etWeight = etWeight;
    this.ivAppetiteArrow = ivAppetiteArrow;
    this.ivVitalityArrow = ivVitalityArrow;
    this.llCompareStatus = llCompareStatus;
    this.rlAppetiteAction = rlAppetiteAction;
    this.rlSleepField = rlSleepField;
    this.rlVitalityAction = rlVitalityAction;
    this.rlWeightField = rlWeightField;
    this.tvAppetiteValue = tvAppetiteValue;
    this.tvCompareStatus = tvCompareStatus;
    this.tvRemarksValue = tvRemarksValue;
    this.tvSleepUnit = tvSleepUnit;
    this.tvSleepValue = tvSleepValue;
    this.tvTitle = tvTitle;
    this.tvVitalityValue = tvVitalityValue;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.viewSleepDivider = viewSleepDivider;
    this.viewWeightDivider = viewWeightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static WidgetTrainingClientStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingClientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than parent, which
    // is what bind must receive; a non-null parent still lets the inflater build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.widget_training_client_status, parent, false);
    // parent is dereferenced when attaching, so passing true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingClientStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order and the first null breaks out with id still set, so only one
    // missing view is reported per call; with both et_sleep and tv_title absent, the message names
    // et_sleep and tv_title is never searched.
    missingId: {
      id = R.id.card_appetite;
      // findViewById checks the root and then its descendants and returns the first view with this
      // id, so if the id appears more than once, the first match in that search is the one bound.
      LinearLayout cardAppetite = rootView.findViewById(id);
      if (cardAppetite == null) {
        break missingId;
      }

      id = R.id.card_remarks;
      LinearLayout cardRemarks = rootView.findViewById(id);
      if (cardRemarks == null) {
        break missingId;
      }

      id = R.id.card_sleep;
      LinearLayout cardSleep = rootView.findViewById(id);
      if (cardSleep == null) {
        break missingId;
      }

      id = R.id.card_vitality;
      LinearLayout cardVitality = rootView.findViewById(id);
      if (cardVitality == null) {
        break missingId;
      }

      id = R.id.card_weight;
      LinearLayout cardWeight = rootView.findViewById(id);
      if (cardWeight == null) {
        break missingId;
      }

      // The three EditText lookups follow the five cards, so a layout lacking only et_remarks
      // fails here, after all five cards have been found.
      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_sleep;
      EditText etSleep = rootView.findViewById(id);
      if (etSleep == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_appetite_arrow;
      ImageView ivAppetiteArrow = rootView.findViewById(id);
      if (ivAppetiteArrow == null) {
        break missingId;
      }

      id = R.id.iv_vitality_arrow;
      ImageView ivVitalityArrow = rootView.findViewById(id);
      if (ivVitalityArrow == null) {
        break missingId;
      }

      id = R.id.ll_compare_status;
      LinearLayout llCompareStatus = rootView.findViewById(id);
      if (llCompareStatus == null) {
        break missingId;
      }

      id = R.id.rl_appetite_action;
      RelativeLayout rlAppetiteAction = rootView.findViewById(id);
      if (rlAppetiteAction == null) {
        break missingId;
      }

      id = R.id.rl_sleep_field;
      RelativeLayout rlSleepField = rootView.findViewById(id);
      if (rlSleepField == null) {
        break missingId;
      }

      id = R.id.rl_vitality_action;
      RelativeLayout rlVitalityAction = rootView.findViewById(id);
      if (rlVitalityAction == null) {
        break missingId;
      }

      id = R.id.rl_weight_field;
      RelativeLayout rlWeightField = rootView.findViewById(id);
      if (rlWeightField == null) {
        break missingId;
      }

      id = R.id.tv_appetite_value;
      TextView tvAppetiteValue = rootView.findViewById(id);
      if (tvAppetiteValue == null) {
        break missingId;
      }

      id = R.id.tv_compare_status;
      TextView tvCompareStatus = rootView.findViewById(id);
      if (tvCompareStatus == null) {
        break missingId;
      }

      id = R.id.tv_remarks_value;
      TextView tvRemarksValue = rootView.findViewById(id);
      if (tvRemarksValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_unit;
      TextView tvSleepUnit = rootView.findViewById(id);
      if (tvSleepUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_value;
      TextView tvSleepValue = rootView.findViewById(id);
      if (tvSleepValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vitality_value;
      TextView tvVitalityValue = rootView.findViewById(id);
      if (tvVitalityValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The divider lookups come last; a layout missing only these passes all twenty-four earlier
      // checks and then throws here.
      id = R.id.view_sleep_divider;
      View viewSleepDivider = rootView.findViewById(id);
      if (viewSleepDivider == null) {
        break missingId;
      }

      id = R.id.view_weight_divider;
      View viewWeightDivider = rootView.findViewById(id);
      if (viewWeightDivider == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all twenty-six lookups pass, so a root of
      // another class throws ClassCastException rather than the missing-view exception.
      return new WidgetTrainingClientStatusBinding((LinearLayout) rootView, cardAppetite,
          cardRemarks, cardSleep, cardVitality, cardWeight, etRemarks, etSleep, etWeight,
          ivAppetiteArrow, ivVitalityArrow, llCompareStatus, rlAppetiteAction, rlSleepField,
          rlVitalityAction, rlWeightField, tvAppetiteValue, tvCompareStatus, tvRemarksValue,
          tvSleepUnit, tvSleepValue, tvTitle, tvVitalityValue, tvWeightUnit, tvWeightValue,
          viewSleepDivider, viewWeightDivider);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a package:id/name
    // string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
