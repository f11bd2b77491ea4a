/*
 * Wraps an inflated widget_training_result_client_status_v2 layout so callers can reach its child
 * views through typed final fields instead of repeated lookups. The two inflate methods create the
 * view tree from the layout resource and then pass it to bind. bind looks up every required child
 * by ID and returns a binding only when all of them exist. If any is absent, bind throws with that
 * child's resource name, so no half-filled binding ever reaches a caller.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the views found when it was built.
 */
public final class WidgetTrainingResultClientStatusV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four card fields and the other view fields below all hold descendants of rootView that
   * bind found by ID. Each is non-null once construction succeeds.
   */
  @NonNull
  public final RelativeLayout cardAppetite;

  @NonNull
  public final RelativeLayout cardSleep;

  @NonNull
  public final RelativeLayout cardVitality;

  @NonNull
  public final RelativeLayout cardWeight;

  /**
   * Typed as EditText, so callers can read and set the entered text directly. This class never
   * reads or writes that text itself.
   */
  @NonNull
  public final EditText etSleep;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivAppetiteArrow;

  @NonNull
  public final ImageView ivAppetiteIcon;

  @NonNull
  public final ImageView ivSleepIcon;

  @NonNull
  public final ImageView ivVitalityArrow;

  @NonNull
  public final ImageView ivVitalityIcon;

  @NonNull
  public final ImageView ivWeightIcon;

  @NonNull
  public final RelativeLayout layoutAppetiteContent;

  @NonNull
  public final RelativeLayout layoutSleepContent;

  @NonNull
  public final RelativeLayout layoutVitalityContent;

  @NonNull
  public final RelativeLayout layoutWeightContent;

  /**
   * Unlike the other containers, this one is typed as LinearLayout, so the view with
   * ll_compare_status in the layout must be a LinearLayout or its subclass.
   */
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
  public final TextView tvAppetiteTitle;

  @NonNull
  public final TextView tvAppetiteValue;

  @NonNull
  public final TextView tvCompareStatus;

  @NonNull
  public final TextView tvRemarksValue;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvSleepUnit;

  @NonNull
  public final TextView tvSleepValue;

  @NonNull
  public final TextView tvVitalityTitle;

  @NonNull
  public final TextView tvVitalityValue;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * These two are declared as plain View, so any view class carrying these IDs satisfies bind.
   */
  @NonNull
  public final View viewSleepDivider;

  @NonNull
  public final View viewWeightIndicator;

  /**
   * Only stores the references. All checking for missing views happens in bind before this runs.
   */
  private WidgetTrainingResultClientStatusV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardAppetite, @NonNull RelativeLayout cardSleep,
      @NonNull RelativeLayout cardVitality, @NonNull RelativeLayout cardWeight,
      @NonNull EditText etSleep, @NonNull EditText etWeight, @NonNull ImageView ivAppetiteArrow,
      @NonNull ImageView ivAppetiteIcon, @NonNull ImageView ivSleepIcon,
      @NonNull ImageView ivVitalityArrow, @NonNull ImageView ivVitalityIcon,
      @NonNull ImageView ivWeightIcon, @NonNull RelativeLayout layoutAppetiteContent,
      @NonNull RelativeLayout layoutSleepContent, @NonNull RelativeLayout layoutVitalityContent,
      @NonNull RelativeLayout layoutWeightContent, @NonNull LinearLayout llCompareStatus,
      @NonNull RelativeLayout rlAppetiteAction, @NonNull RelativeLayout rlSleepField,
      @NonNull RelativeLayout rlVitalityAction, @NonNull RelativeLayout rlWeightField,
      @NonNull TextView tvAppetiteTitle, @NonNull TextView tvAppetiteValue,
      @NonNull TextView tvCompareStatus, @NonNull TextView tvRemarksValue,
      @NonNull TextView tvSleepTitle, @NonNull TextView tvSleepUnit, @NonNull TextView tvSleepValue,
      @NonNull TextView tvVitalityTitle, @NonNull TextView tvVitalityValue,
      @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightValue, @NonNull View viewSleepDivider,
      @NonNull View viewWeightIndicator) {
    this.rootView = rootView;
    this.cardAppetite = cardAppetite;
    this.cardSleep = cardSleep;
    this.cardVitality = cardVitality;
    this.cardWeight = cardWeight;
    this.etSleep = etSleep;
    this.etWeight = etWeight;
    this.ivAppetiteArrow = ivAppetiteArrow;
    this.ivAppetiteIcon = ivAppetiteIcon;
    this.ivSleepIcon = ivSleepIcon;
    this.ivVitalityArrow = ivVitalityArrow;
    this.ivVitalityIcon = ivVitalityIcon;
    this.ivWeightIcon = ivWeightIcon;
    this.layoutAppetiteContent = layoutAppetiteContent;
    this.layoutSleepContent = layoutSleepContent;
    this.layoutVitalityContent = layoutVitalityContent;
    this.layoutWeightContent = layoutWeightContent;
    this.llCompareStatus = llCompareStatus;
    this.rlAppetiteAction = rlAppetiteAction;
    this.rlSleepField = rlSleepField;
    this.rlVitalityAction = rlVitalityAction;
    this.rlWeightField = rlWeightField;
    this.tvAppetiteTitle = tvAppetiteTitle;
    this.tvAppetiteValue = tvAppetiteValue;
    this.tvCompareStatus = tvCompareStatus;
    this.tvRemarksValue = tvRemarksValue;
    this.tvSleepTitle = tvSleepTitle;
    this.tvSleepUnit = tvSleepUnit;
    this.tvSleepValue = tvSleepValue;
    this.tvVitalityTitle = tvVitalityTitle;
    this.tvVitalityValue = tvVitalityValue;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.viewSleepDivider = viewSleepDivider;
    this.viewWeightIndicator = viewWeightIndicator;
  }

  /**
   * Returns the same view object that was handed to bind, narrowed from ViewBinding's View to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent container.
   */
  @NonNull
  public static WidgetTrainingResultClientStatusV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static WidgetTrainingResultClientStatusV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // parent without adding the view yet. The optional add follows separately.
    View root = inflater.inflate(R.layout.widget_training_result_client_status_v2, parent, false);
    // The view is added before bind runs, so a missing child makes bind throw after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all child lookups and their checks to bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it. A root of another
   * class throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static WidgetTrainingResultClientStatusV2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error below.
    int id;
    // Each break leaves this block with id still set to the ID just searched. Control then skips
    // the return and reaches the error code after the block.
    missingId: {
      // The lookups run in alphabetical order of ID name. For example, if both et_sleep and
      // tv_weight_value were absent, the error would name et_sleep, because it is checked first.
      id = R.id.card_appetite;
      RelativeLayout cardAppetite = rootView.findViewById(id);
      if (cardAppetite == null) {
        break missingId;
      }

      id = R.id.card_sleep;
      RelativeLayout cardSleep = rootView.findViewById(id);
      if (cardSleep == null) {
        break missingId;
      }

      id = R.id.card_vitality;
      RelativeLayout cardVitality = rootView.findViewById(id);
      if (cardVitality == null) {
        break missingId;
      }

      id = R.id.card_weight;
      RelativeLayout cardWeight = rootView.findViewById(id);
      if (cardWeight == null) {
        break missingId;
      }

      // The inferred type of findViewById is EditText here. A view with this ID that is not an
      // EditText causes a ClassCastException at this assignment rather than the missing-view
      // error.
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

      id = R.id.iv_appetite_icon;
      ImageView ivAppetiteIcon = rootView.findViewById(id);
      if (ivAppetiteIcon == null) {
        break missingId;
      }

      id = R.id.iv_sleep_icon;
      ImageView ivSleepIcon = rootView.findViewById(id);
      if (ivSleepIcon == null) {
        break missingId;
      }

      id = R.id.iv_vitality_arrow;
      ImageView ivVitalityArrow = rootView.findViewById(id);
      if (ivVitalityArrow == null) {
        break missingId;
      }

      id = R.id.iv_vitality_icon;
      ImageView ivVitalityIcon = rootView.findViewById(id);
      if (ivVitalityIcon == null) {
        break missingId;
      }

      id = R.id.iv_weight_icon;
      ImageView ivWeightIcon = rootView.findViewById(id);
      if (ivWeightIcon == null) {
        break missingId;
      }

      id = R.id.layout_appetite_content;
      RelativeLayout layoutAppetiteContent = rootView.findViewById(id);
      if (layoutAppetiteContent == null) {
        break missingId;
      }

      id = R.id.layout_sleep_content;
      RelativeLayout layoutSleepContent = rootView.findViewById(id);
      if (layoutSleepContent == null) {
        break missingId;
      }

      id = R.id.layout_vitality_content;
      RelativeLayout layoutVitalityContent = rootView.findViewById(id);
      if (layoutVitalityContent == null) {
        break missingId;
      }

      id = R.id.layout_weight_content;
      RelativeLayout layoutWeightContent = rootView.findViewById(id);
      if (layoutWeightContent == null) {
        break missingId;
      }

      // This is the one lookup that expects a LinearLayout. The others expect RelativeLayout,
      // EditText, ImageView, TextView or plain View.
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

      id = R.id.tv_appetite_title;
      TextView tvAppetiteTitle = rootView.findViewById(id);
      if (tvAppetiteTitle == null) {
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

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = rootView.findViewById(id);
      if (tvSleepTitle == null) {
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

      id = R.id.tv_vitality_title;
      TextView tvVitalityTitle = rootView.findViewById(id);
      if (tvVitalityTitle == null) {
        break missingId;
      }

      id = R.id.tv_vitality_value;
      TextView tvVitalityValue = rootView.findViewById(id);
      if (tvVitalityValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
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

      // The target type is View, so this lookup only fails when no view with the ID exists
      // anywhere under rootView.
      id = R.id.view_sleep_divider;
      View viewSleepDivider = rootView.findViewById(id);
      if (viewSleepDivider == null) {
        break missingId;
      }

      id = R.id.view_weight_indicator;
      View viewWeightIndicator = rootView.findViewById(id);
      if (viewWeightIndicator == null) {
        break missingId;
      }

      // The return is reached only after all 35 lookups have returned non-null. This makes the
      // @NonNull annotations on the fields hold.
      return new WidgetTrainingResultClientStatusV2Binding((LinearLayout) rootView, cardAppetite,
          cardSleep, cardVitality, cardWeight, etSleep, etWeight, ivAppetiteArrow, ivAppetiteIcon,
          ivSleepIcon, ivVitalityArrow, ivVitalityIcon, ivWeightIcon, layoutAppetiteContent,
          layoutSleepContent, layoutVitalityContent, layoutWeightContent, llCompareStatus,
          rlAppetiteAction, rlSleepField, rlVitalityAction, rlWeightField, tvAppetiteTitle,
          tvAppetiteValue, tvCompareStatus, tvRemarksValue, tvSleepTitle, tvSleepUnit,
          tvSleepValue, tvVitalityTitle, tvVitalityValue, tvWeightTitle, tvWeightUnit,
          tvWeightValue, viewSleepDivider, viewWeightIndicator);
    }
    // Turns the numeric ID of the first missing view into its full resource name, so the message
    // names the layout ID and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
