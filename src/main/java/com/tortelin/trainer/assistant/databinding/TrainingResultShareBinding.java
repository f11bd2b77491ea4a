/*
 * Holds typed references to the views of the training_result_share layout so callers reach each
 * child through a field instead of repeated lookups. Instances come only from bind, which finds
 * all 25 children by id under a given root and throws on the first one that is absent. Both
 * inflate overloads build the view tree and then delegate to bind. The root stays private and is
 * reached through getRoot, and every field is final, so a binding never changes which views it
 * points at.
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
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TrainingResultShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from its matching lookup in bind and is never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Placeholder holderCal;

  @NonNull
  public final Placeholder holderHeartRate;

  @NonNull
  public final Placeholder holderMin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStrength;

  @NonNull
  public final LinearLayout llChangeBg;

  @NonNull
  public final LinearLayout llSavePoster;

  /**
   * Both RoundedImageView fields use a library widget class, so a plain ImageView under riv_club
   * or riv_head fails in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final View vCal;

  @NonNull
  public final View vGreen;

  @NonNull
  public final View vHeartRate;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMin;

  /**
   * The constructor does no checks and relies on bind to pass 26 non-null views in exactly this
   * order. Adding a view means changing the fields, this signature, the assignments and the call
   * in bind together.
   */
  private TrainingResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Placeholder holderCal,
      @NonNull Placeholder holderHeartRate, @NonNull Placeholder holderMin,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivStrength, @NonNull LinearLayout llChangeBg,
      @NonNull LinearLayout llSavePoster, @NonNull RoundedImageView rivClub,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvCal, @NonNull TextView tvClubName,
      @NonNull TextView tvCourseName, @NonNull TextView tvHeartRate, @NonNull TextView tvMin,
      @NonNull TextView tvName, @NonNull TextView tvPlanName, @NonNull TextView tvStrength,
      @NonNull View vCal, @NonNull View vGreen, @NonNull View vHeartRate, @NonNull View vLine,
      @NonNull View vMin) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.holderCal = holderCal;
    this.holderHeartRate = holderHeartRate;
    this.holderMin = holderMin;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.ivStrength = ivStrength;
    this.llChangeBg = llChangeBg;
    this.llSavePoster = llSavePoster;
    this.rivClub = rivClub;
    this.rivHead = rivHead;
    this.tvCal = tvCal;
    this.tvClubName = tvClubName;
    this.tvCourseName = tvCourseName;
    this.tvHeartRate = tvHeartRate;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvPlanName = tvPlanName;
    this.tvStrength = tvStrength;
    this.vCal = vCal;
    this.vGreen = vGreen;
    this.vHeartRate = vHeartRate;
    this.vLine = vLine;
    this.vMin = vMin;
  }

  /**
   * Returns the same root object that was passed to bind, with the return type narrowed from View
   * to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach. LayoutInflater needs a parent to
   * turn the root element's layout_* attributes into LayoutParams, so those attributes are not
   * applied here.
   */
  @NonNull
  public static TrainingResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards. When attaching,
   * LayoutInflater returns parent, so bind would search and cast parent instead of the inflated
   * root. Passing parent still gives the root LayoutParams that match the parent's type. A null
   * parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static TrainingResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, so a break leaves id holding exactly the view that
   * was not found. Suppose cl_content through tv_cal are found but tv_club_name is absent: control
   * breaks with id set to R.id.tv_club_name. Only the first missing view is reported, even when
   * several are missing.
   */
  @NonNull
  public static TrainingResultShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Assigning to a typed local casts findViewById's generic result. A view with this id but
      // another class therefore fails here with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.holder_cal;
      Placeholder holderCal = rootView.findViewById(id);
      if (holderCal == null) {
        break missingId;
      }

      id = R.id.holder_heart_rate;
      Placeholder holderHeartRate = rootView.findViewById(id);
      if (holderHeartRate == null) {
        break missingId;
      }

      id = R.id.holder_min;
      Placeholder holderMin = rootView.findViewById(id);
      if (holderMin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_strength;
      ImageView ivStrength = rootView.findViewById(id);
      if (ivStrength == null) {
        break missingId;
      }

      id = R.id.ll_change_bg;
      LinearLayout llChangeBg = rootView.findViewById(id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.ll_save_poster;
      LinearLayout llSavePoster = rootView.findViewById(id);
      if (llSavePoster == null) {
        break missingId;
      }

      id = R.id.riv_club;
      RoundedImageView rivClub = rootView.findViewById(id);
      if (rivClub == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = rootView.findViewById(id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.v_cal;
      View vCal = rootView.findViewById(id);
      if (vCal == null) {
        break missingId;
      }

      id = R.id.v_green;
      View vGreen = rootView.findViewById(id);
      if (vGreen == null) {
        break missingId;
      }

      id = R.id.v_heart_rate;
      View vHeartRate = rootView.findViewById(id);
      if (vHeartRate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_min;
      View vMin = rootView.findViewById(id);
      if (vMin == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout, even if every child was found.
      return new TrainingResultShareBinding((ConstraintLayout) rootView, clContent, holderCal,
          holderHeartRate, holderMin, ivBack, ivBg, ivQrCode, ivStrength, llChangeBg, llSavePoster,
          rivClub, rivHead, tvCal, tvClubName, tvCourseName, tvHeartRate, tvMin, tvName,
          tvPlanName, tvStrength, vCal, vGreen, vHeartRate, vLine, vMin);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
