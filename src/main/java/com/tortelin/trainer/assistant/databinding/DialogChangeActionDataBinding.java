/*
 * Binds the dialog_change_action_data layout, a RelativeLayout root with three EditTexts, one
 * ImageView and nine TextViews, to public fields. Callers use inflate to build the tree, or bind
 * for one that already exists. bind resolves thirteen ids in a fixed sequence and throws naming
 * the first that is absent, so the private constructor only ever receives non-null views. The
 * fields are final and set once, so the object keeps these view references for as long as it is
 * held.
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

public final class DialogChangeActionDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final EditText edtRestTime;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLbs;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRestTimeUnit;

  @NonNull
  public final TextView tvSecs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Thirteen child parameters, nine of them TextView, are matched by position; bind must pass them
   * in this exact order, since a swapped pair would still compile.
   */
  private DialogChangeActionDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtNum, @NonNull EditText edtRestTime, @NonNull EditText edtWeight,
      @NonNull ImageView ivDelete, @NonNull TextView tvConfirm, @NonNull TextView tvKg,
      @NonNull TextView tvLbs, @NonNull TextView tvLevel, @NonNull TextView tvMin,
      @NonNull TextView tvNum, @NonNull TextView tvRestTimeUnit, @NonNull TextView tvSecs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtNum = edtNum;
    this.edtRestTime = edtRestTime;
    this.edtWeight = edtWeight;
    this.ivDelete = ivDelete;
    this.tvConfirm = tvConfirm;
    this.tvKg = tvKg;
    this.tvLbs = tvLbs;
    this.tvLevel = tvLevel;
    this.tvMin = tvMin;
    this.tvNum = tvNum;
    this.tvRestTimeUnit = tvRestTimeUnit;
    this.tvSecs = tvSecs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeActionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeActionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent, if any, only
    // supplies layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_change_action_data, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeActionDataBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: if the three EditTexts and iv_delete resolve but tv_confirm does not, the block
    // exits at the fifth check with id equal to R.id.tv_confirm, and later lookups such as tv_kg
    // are not attempted.
    missingId: {
      id = R.id.edt_num;
      EditText edtNum = rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edt_rest_time;
      EditText edtRestTime = rootView.findViewById(id);
      if (edtRestTime == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = rootView.findViewById(id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lbs;
      TextView tvLbs = rootView.findViewById(id);
      if (tvLbs == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_unit;
      TextView tvRestTimeUnit = rootView.findViewById(id);
      if (tvRestTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      TextView tvSecs = rootView.findViewById(id);
      if (tvSecs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; a root of the wrong type still
      // fails here with a ClassCastException.
      return new DialogChangeActionDataBinding((RelativeLayout) rootView, edtNum, edtRestTime,
          edtWeight, ivDelete, tvConfirm, tvKg, tvLbs, tvLevel, tvMin, tvNum, tvRestTimeUnit,
          tvSecs, tvTitle);
    }
    // id still holds the id that failed to resolve; getResourceName gives its full resource name,
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
