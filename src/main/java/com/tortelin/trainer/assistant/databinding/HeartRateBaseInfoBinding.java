/*
 * Binds the seventeen child views of the heart_rate_base_info layout, a ConstraintLayout root, to
 * typed final fields. Both inflate overloads create the tree and hand it to bind. bind looks up
 * each id in a fixed order and builds the instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. After construction the fields never
 * change, so a rebuilt tree needs a new binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class HeartRateBaseInfoBinding implements ViewBinding {
  /**
   * Root of the tree this binding was made from. getRoot returns it as a ConstraintLayout, which
   * is why bind casts the incoming view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EditText, so the view with id edt_heart_rate must be an EditText or a subclass. The typed
   * assignment in bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final EditText edtHeartRate;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as plain View, so any widget class with the id v_age satisfies the lookup.
   */
  @NonNull
  public final View vAge;

  @NonNull
  public final View vDate;

  @NonNull
  public final View vHeartRate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Stores the references without checks. bind, its only caller, has already proved each one
   * non-null.
   */
  private HeartRateBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtHeartRate, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView ivBack, @NonNull TextView textView25,
      @NonNull TextView textView28, @NonNull TextView textView31, @NonNull TextView tvAge,
      @NonNull TextView tvBle, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull View vAge, @NonNull View vDate, @NonNull View vHeartRate, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.edtHeartRate = edtHeartRate;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.ivBack = ivBack;
    this.textView25 = textView25;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.tvAge = tvAge;
    this.tvBle = tvBle;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.vAge = vAge;
    this.vDate = vDate;
    this.vHeartRate = vHeartRate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static HeartRateBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.heart_rate_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateBaseInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both
      // edt_heart_rate and tv_age are absent, the message names edt_heart_rate because it is
      // checked first.
      id = R.id.edt_heart_rate;
      EditText edtHeartRate = rootView.findViewById(id);
      if (edtHeartRate == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // These four ids and the three line ids are read as plain View, so they never fail on type,
      // only on absence.
      id = R.id.v_age;
      View vAge = rootView.findViewById(id);
      if (vAge == null) {
        break missingId;
      }

      id = R.id.v_date;
      View vDate = rootView.findViewById(id);
      if (vDate == null) {
        break missingId;
      }

      id = R.id.v_heart_rate;
      View vHeartRate = rootView.findViewById(id);
      if (vHeartRate == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view. The cast requires the layout root
      // to be a ConstraintLayout.
      return new HeartRateBaseInfoBinding((ConstraintLayout) rootView, edtHeartRate, imageView12,
          imageView13, ivBack, textView25, textView28, textView31, tvAge, tvBle, tvConfirm, tvDate,
          vAge, vDate, vHeartRate, vLine1, vLine2, vLine3);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
