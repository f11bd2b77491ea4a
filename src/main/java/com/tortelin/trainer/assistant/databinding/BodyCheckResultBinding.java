/*
 * Wraps the body_check_result layout so callers get typed references to its toolbar, empty-state
 * view, ten range bars, three recycler lists and text views without repeated lookups. Both inflate
 * overloads funnel into bind, which resolves every view by id under the given root and only then
 * builds the holder. The first view it cannot find aborts the build with a NullPointerException
 * naming that id. Callers read the public final fields and use getRoot for the top RelativeLayout.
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.RangeBarViewNew;

/**
 * Holds one reference per view that bind checks; every field is final and set once in the private
 * constructor, so an instance can only come from bind or inflate.
 */
public final class BodyCheckResultBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed root to RelativeLayout, so this is that same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivInbody;

  @NonNull
  public final LinearLayout llInbody;

  @NonNull
  public final RangeBarViewNew rbvBmi;

  @NonNull
  public final RangeBarViewNew rbvBmr;

  @NonNull
  public final RangeBarViewNew rbvBodyFatRate;

  @NonNull
  public final RangeBarViewNew rbvFat;

  @NonNull
  public final RangeBarViewNew rbvMuscleMass;

  @NonNull
  public final RangeBarViewNew rbvMuscleRate;

  @NonNull
  public final RangeBarViewNew rbvSkeletalMuscle;

  @NonNull
  public final RangeBarViewNew rbvWaterRate;

  @NonNull
  public final RangeBarViewNew rbvWeight;

  @NonNull
  public final RangeBarViewNew rbvWhr;

  @NonNull
  public final RecyclerView rvBodyCompositionPhoto;

  @NonNull
  public final RecyclerView rvBodyMeasurement;

  @NonNull
  public final RecyclerView rvBodyMeasurementPhoto;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAllData;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so callers cannot assemble a holder from views that bind has not resolved; each
   * argument maps one to one onto its field.
   */
  private BodyCheckResultBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivInbody, @NonNull LinearLayout llInbody, @NonNull RangeBarViewNew rbvBmi,
      @NonNull RangeBarViewNew rbvBmr, @NonNull RangeBarViewNew rbvBodyFatRate,
      @NonNull RangeBarViewNew rbvFat, @NonNull RangeBarViewNew rbvMuscleMass,
      @NonNull RangeBarViewNew rbvMuscleRate, @NonNull RangeBarViewNew rbvSkeletalMuscle,
      @NonNull RangeBarViewNew rbvWaterRate, @NonNull RangeBarViewNew rbvWeight,
      @NonNull RangeBarViewNew rbvWhr, @NonNull RecyclerView rvBodyCompositionPhoto,
      @NonNull RecyclerView rvBodyMeasurement, @NonNull RecyclerView rvBodyMeasurementPhoto,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvAllData, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.el = el;
    this.ivInbody = ivInbody;
    this.llInbody = llInbody;
    this.rbvBmi = rbvBmi;
    this.rbvBmr = rbvBmr;
    this.rbvBodyFatRate = rbvBodyFatRate;
    this.rbvFat = rbvFat;
    this.rbvMuscleMass = rbvMuscleMass;
    this.rbvMuscleRate = rbvMuscleRate;
    this.rbvSkeletalMuscle = rbvSkeletalMuscle;
    this.rbvWaterRate = rbvWaterRate;
    this.rbvWeight = rbvWeight;
    this.rbvWhr = rbvWhr;
    this.rvBodyCompositionPhoto = rvBodyCompositionPhoto;
    this.rvBodyMeasurement = rvBodyMeasurement;
    this.rvBodyMeasurementPhoto = rvBodyMeasurementPhoto;
    this.toolbar = toolbar;
    this.tvAllData = tvAllData;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, so changes made through it show in the live hierarchy.
    return rootView;
  }

  @NonNull
  public static BodyCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // fit that parent but leaves adding to a separate step; with a null parent no params are
    // generated.
    View root = inflater.inflate(R.layout.body_check_result, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the root is added before bind runs, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every lookup writes its id into id before searching, so on a break id names exactly the view
    // that was missing; checks run in field order, el first and tv_confirm last.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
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

      id = R.id.rbv_bmi;
      RangeBarViewNew rbvBmi = rootView.findViewById(id);
      if (rbvBmi == null) {
        break missingId;
      }

      id = R.id.rbv_bmr;
      RangeBarViewNew rbvBmr = rootView.findViewById(id);
      if (rbvBmr == null) {
        break missingId;
      }

      id = R.id.rbv_body_fat_rate;
      RangeBarViewNew rbvBodyFatRate = rootView.findViewById(id);
      if (rbvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.rbv_fat;
      RangeBarViewNew rbvFat = rootView.findViewById(id);
      if (rbvFat == null) {
        break missingId;
      }

      id = R.id.rbv_muscle_mass;
      RangeBarViewNew rbvMuscleMass = rootView.findViewById(id);
      if (rbvMuscleMass == null) {
        break missingId;
      }

      id = R.id.rbv_muscle_rate;
      RangeBarViewNew rbvMuscleRate = rootView.findViewById(id);
      if (rbvMuscleRate == null) {
        break missingId;
      }

      id = R.id.rbv_skeletal_muscle;
      RangeBarViewNew rbvSkeletalMuscle = rootView.findViewById(id);
      if (rbvSkeletalMuscle == null) {
        break missingId;
      }

      id = R.id.rbv_water_rate;
      RangeBarViewNew rbvWaterRate = rootView.findViewById(id);
      if (rbvWaterRate == null) {
        break missingId;
      }

      id = R.id.rbv_weight;
      RangeBarViewNew rbvWeight = rootView.findViewById(id);
      if (rbvWeight == null) {
        break missingId;
      }

      id = R.id.rbv_whr;
      RangeBarViewNew rbvWhr = rootView.findViewById(id);
      if (rbvWhr == null) {
        break missingId;
      }

      id = R.id.rv_body_composition_photo;
      RecyclerView rvBodyCompositionPhoto = rootView.findViewById(id);
      if (rvBodyCompositionPhoto == null) {
        break missingId;
      }

      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      id = R.id.rv_body_measurement_photo;
      RecyclerView rvBodyMeasurementPhoto = rootView.findViewById(id);
      if (rvBodyMeasurementPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_data;
      TextView tvAllData = rootView.findViewById(id);
      if (tvAllData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException, which
      // the null checks do not cover, if the layout's top view is not a RelativeLayout.
      return new BodyCheckResultBinding((RelativeLayout) rootView, el, ivInbody, llInbody, rbvBmi,
          rbvBmr, rbvBodyFatRate, rbvFat, rbvMuscleMass, rbvMuscleRate, rbvSkeletalMuscle,
          rbvWaterRate, rbvWeight, rbvWhr, rvBodyCompositionPhoto, rvBodyMeasurement,
          rvBodyMeasurementPhoto, toolbar, tvAllData, tvConfirm);
    }
    // Example: if only tv_confirm is absent, eighteen checks pass, id is left as R.id.tv_confirm,
    // and the message ends with its resource name in package:id/tv_confirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
