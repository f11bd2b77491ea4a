/*
 * Binds the programme-data dialog layout, with a RelativeLayout root, to typed references. The
 * entry point is either inflate, which loads the layout and forwards the root, or bind on an
 * already inflated view. bind resolves twelve child views in a fixed order and stops at the first
 * one missing, throwing with that view's resource name; otherwise it returns a holder whose fields
 * never change.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogChangeProgrammeDataBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind casts the passed view to RelativeLayout, so any other
   * top-level type throws a ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three EditText fields for fat rate, muscle and weight. Each has a decrease and an increase
   * TextView declared below; this class attaches no listeners, so linking each pair to its field
   * is up to the caller.
   */
  @NonNull
  public final EditText edtFatRate;

  @NonNull
  public final EditText edtMuscle;

  @NonNull
  public final EditText edtWeight;

  /**
   * Declared as an ImageView, so bind's cast fails if the layout gives iv_delete a different
   * widget type.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFatRateDecrease;

  @NonNull
  public final TextView tvFatRateIncrease;

  @NonNull
  public final TextView tvMuscleDecrease;

  @NonNull
  public final TextView tvMuscleIncrease;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightDecrease;

  @NonNull
  public final TextView tvWeightIncrease;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogChangeProgrammeDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFatRate, @NonNull EditText edtMuscle, @NonNull EditText edtWeight,
      @NonNull ImageView ivDelete, @NonNull TextView tvConfirm,
      @NonNull TextView tvFatRateDecrease, @NonNull TextView tvFatRateIncrease,
      @NonNull TextView tvMuscleDecrease, @NonNull TextView tvMuscleIncrease,
      @NonNull TextView tvTitle, @NonNull TextView tvWeightDecrease,
      @NonNull TextView tvWeightIncrease) {
    this.rootView = rootView;
    this.edtFatRate = edtFatRate;
    this.edtMuscle = edtMuscle;
    this.edtWeight = edtWeight;
    this.ivDelete = ivDelete;
    this.tvConfirm = tvConfirm;
    this.tvFatRateDecrease = tvFatRateDecrease;
    this.tvFatRateIncrease = tvFatRateIncrease;
    this.tvMuscleDecrease = tvMuscleDecrease;
    this.tvMuscleIncrease = tvMuscleIncrease;
    this.tvTitle = tvTitle;
    this.tvWeightDecrease = tvWeightDecrease;
    this.tvWeightIncrease = tvWeightIncrease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProgrammeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: layout parameters on the root are not computed
    // from any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProgrammeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is deliberately false. Passing true would make inflate return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_change_programme_data, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProgrammeDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the absent view. The order
    // matters: if edt_muscle and tv_title are both missing, only edt_muscle is reported.
    missingId: {
      id = R.id.edt_fat_rate;
      EditText edtFatRate = (EditText) rootView.findViewById(id);
      if (edtFatRate == null) {
        break missingId;
      }

      id = R.id.edt_muscle;
      EditText edtMuscle = (EditText) rootView.findViewById(id);
      if (edtMuscle == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = (EditText) rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fat_rate_decrease;
      TextView tvFatRateDecrease = (TextView) rootView.findViewById(id);
      if (tvFatRateDecrease == null) {
        break missingId;
      }

      id = R.id.tv_fat_rate_increase;
      TextView tvFatRateIncrease = (TextView) rootView.findViewById(id);
      if (tvFatRateIncrease == null) {
        break missingId;
      }

      id = R.id.tv_muscle_decrease;
      TextView tvMuscleDecrease = (TextView) rootView.findViewById(id);
      if (tvMuscleDecrease == null) {
        break missingId;
      }

      id = R.id.tv_muscle_increase;
      TextView tvMuscleIncrease = (TextView) rootView.findViewById(id);
      if (tvMuscleIncrease == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_decrease;
      TextView tvWeightDecrease = (TextView) rootView.findViewById(id);
      if (tvWeightDecrease == null) {
        break missingId;
      }

      id = R.id.tv_weight_increase;
      TextView tvWeightIncrease = (TextView) rootView.findViewById(id);
      if (tvWeightIncrease == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new DialogChangeProgrammeDataBinding((RelativeLayout) rootView, edtFatRate, edtMuscle,
          edtWeight, ivDelete, tvConfirm, tvFatRateDecrease, tvFatRateIncrease, tvMuscleDecrease,
          tvMuscleIncrease, tvTitle, tvWeightDecrease, tvWeightIncrease);
    }
    // getResourceName gives the readable package-qualified name of the id that caused the break,
    // and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
