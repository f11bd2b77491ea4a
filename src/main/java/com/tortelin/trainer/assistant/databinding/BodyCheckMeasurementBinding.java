/*
 * Binds the body_check_measurement layout: a LinearLayout root holding fourteen InputView4 fields,
 * one RecyclerView and two plain Views. inflate creates the layout and hands it to bind. bind
 * looks up all seventeen children by id in a fixed order and stops at the first missing one with
 * an exception naming it; otherwise it passes them all to the private constructor. Callers then
 * read the views straight from the public final fields.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.InputView4;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_measurement} layout
 * file.
 */
public final class BodyCheckMeasurementBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each InputView4 field is non-null once constructed, because bind never reaches the constructor
   * while any lookup has failed.
   */
  @NonNull
  public final InputView4 ivBloodPressure;

  @NonNull
  public final InputView4 ivBpm;

  @NonNull
  public final InputView4 ivBust;

  @NonNull
  public final InputView4 ivHipline;

  @NonNull
  public final InputView4 ivLeftCalfCircumference;

  @NonNull
  public final InputView4 ivLeftThighCircumference;

  @NonNull
  public final InputView4 ivLuaCircumference;

  @NonNull
  public final InputView4 ivRightCalfCircumference;

  @NonNull
  public final InputView4 ivRightThighCircumference;

  @NonNull
  public final InputView4 ivRuaCircumference;

  @NonNull
  public final InputView4 ivShoulderCircumference;

  @NonNull
  public final InputView4 ivUnderAbdominal;

  @NonNull
  public final InputView4 ivUnderBust;

  @NonNull
  public final InputView4 ivWaistline;

  @NonNull
  public final RecyclerView rvBodyMeasurement;

  /**
   * Typed as a plain View, so any view class under v_under_abdominal_line is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View vUnderAbdominalLine;

  @NonNull
  public final View vUnderBustLine;

  /**
   * The parameter order must match the argument list in bind exactly. Fourteen parameters share
   * the type InputView4, so a swap would still compile and quietly bind the wrong view to a field.
   */
  private BodyCheckMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull InputView4 ivBloodPressure, @NonNull InputView4 ivBpm, @NonNull InputView4 ivBust,
      @NonNull InputView4 ivHipline, @NonNull InputView4 ivLeftCalfCircumference,
      @NonNull InputView4 ivLeftThighCircumference, @NonNull InputView4 ivLuaCircumference,
      @NonNull InputView4 ivRightCalfCircumference, @NonNull InputView4 ivRightThighCircumference,
      @NonNull InputView4 ivRuaCircumference, @NonNull InputView4 ivShoulderCircumference,
      @NonNull InputView4 ivUnderAbdominal, @NonNull InputView4 ivUnderBust,
      @NonNull InputView4 ivWaistline, @NonNull RecyclerView rvBodyMeasurement,
      @NonNull View vUnderAbdominalLine, @NonNull View vUnderBustLine) {
    this.rootView = rootView;
    this.ivBloodPressure = ivBloodPressure;
    this.ivBpm = ivBpm;
    this.ivBust = ivBust;
    this.ivHipline = ivHipline;
    this.ivLeftCalfCircumference = ivLeftCalfCircumference;
    this.ivLeftThighCircumference = ivLeftThighCircumference;
    this.ivLuaCircumference = ivLuaCircumference;
    this.ivRightCalfCircumference = ivRightCalfCircumference;
    this.ivRightThighCircumference = ivRightThighCircumference;
    this.ivRuaCircumference = ivRuaCircumference;
    this.ivShoulderCircumference = ivShoulderCircumference;
    this.ivUnderAbdominal = ivUnderAbdominal;
    this.ivUnderBust = ivUnderBust;
    this.ivWaistline = ivWaistline;
    this.rvBodyMeasurement = rvBodyMeasurement;
    this.vUnderAbdominalLine = vUnderAbdominalLine;
    this.vUnderBustLine = vUnderBustLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind; for a binding made by inflate, that is the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static BodyCheckMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false. The root then gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and, when asked, added with addView afterwards. So
    // attachToParent true with a null parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.body_check_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckMeasurementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the first view in the tree with
      // this id is taken, however deep it is nested.
      id = R.id.iv_blood_pressure;
      // findViewById is generic, so a view of another class under this id raises
      // ClassCastException on this assignment rather than the missing-view exception.
      InputView4 ivBloodPressure = rootView.findViewById(id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.iv_bpm;
      InputView4 ivBpm = rootView.findViewById(id);
      if (ivBpm == null) {
        break missingId;
      }

      id = R.id.iv_bust;
      InputView4 ivBust = rootView.findViewById(id);
      if (ivBust == null) {
        break missingId;
      }

      id = R.id.iv_hipline;
      InputView4 ivHipline = rootView.findViewById(id);
      if (ivHipline == null) {
        break missingId;
      }

      id = R.id.iv_left_calf_circumference;
      InputView4 ivLeftCalfCircumference = rootView.findViewById(id);
      if (ivLeftCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_left_thigh_circumference;
      InputView4 ivLeftThighCircumference = rootView.findViewById(id);
      if (ivLeftThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_lua_circumference;
      InputView4 ivLuaCircumference = rootView.findViewById(id);
      if (ivLuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_right_calf_circumference;
      InputView4 ivRightCalfCircumference = rootView.findViewById(id);
      if (ivRightCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_right_thigh_circumference;
      InputView4 ivRightThighCircumference = rootView.findViewById(id);
      if (ivRightThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_rua_circumference;
      InputView4 ivRuaCircumference = rootView.findViewById(id);
      if (ivRuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_circumference;
      InputView4 ivShoulderCircumference = rootView.findViewById(id);
      if (ivShoulderCircumference == null) {
        break missingId;
      }

      id = R.id.iv_under_abdominal;
      InputView4 ivUnderAbdominal = rootView.findViewById(id);
      if (ivUnderAbdominal == null) {
        break missingId;
      }

      id = R.id.iv_under_bust;
      InputView4 ivUnderBust = rootView.findViewById(id);
      if (ivUnderBust == null) {
        break missingId;
      }

      id = R.id.iv_waistline;
      InputView4 ivWaistline = rootView.findViewById(id);
      if (ivWaistline == null) {
        break missingId;
      }

      // The order of lookups decides which id the exception names. If both iv_waistline and
      // rv_body_measurement are missing, only iv_waistline is reported.
      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      id = R.id.v_under_abdominal_line;
      View vUnderAbdominalLine = rootView.findViewById(id);
      if (vUnderAbdominalLine == null) {
        break missingId;
      }

      id = R.id.v_under_bust_line;
      View vUnderBustLine = rootView.findViewById(id);
      if (vUnderBustLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast throws ClassCastException
      // if bind was given a view other than a LinearLayout.
      return new BodyCheckMeasurementBinding((LinearLayout) rootView, ivBloodPressure, ivBpm,
          ivBust, ivHipline, ivLeftCalfCircumference, ivLeftThighCircumference, ivLuaCircumference,
          ivRightCalfCircumference, ivRightThighCircumference, ivRuaCircumference,
          ivShoulderCircumference, ivUnderAbdominal, ivUnderBust, ivWaistline, rvBodyMeasurement,
          vUnderAbdominalLine, vUnderBustLine);
    }
    // Reachable only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
