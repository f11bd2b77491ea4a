/*
 * Binds the views of the schedule_training_feedback_progress layout, a toolbar, image views, text
 * views and two line views, to typed final fields. The two inflate methods create the layout and
 * pass its root to bind, which also accepts a root inflated elsewhere. bind looks up all seventeen
 * required ids in a fixed order and builds the binding only after each one is found. The first
 * missing id stops the lookups and raises a NullPointerException that names the resource.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ScheduleTrainingFeedbackProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  /**
   * Typed as ConstraintLayout, not LinearLayout, so a view with this id of another class makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final LinearLayout llSignPhoto;

  /**
   * Typed as the makeramen RoundedImageView class rather than plain ImageView, so the view under
   * riv_sign_photo must be that class.
   */
  @NonNull
  public final RoundedImageView rivSignPhoto;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSignAddress;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSuccessTime;

  /**
   * vLine and viewLine are distinct required views with the separate ids v_line and view_line.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind once every lookup has succeeded. The argument order in bind's call must
   * match this list, since several parameters share a type and a swap would still compile.
   */
  private ScheduleTrainingFeedbackProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApply, @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull ConstraintLayout llProgress, @NonNull LinearLayout llSignPhoto,
      @NonNull RoundedImageView rivSignPhoto, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyTitle, @NonNull TextView tvHint,
      @NonNull TextView tvSignAddress, @NonNull TextView tvSignTime, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvSuccessTime, @NonNull View vLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.llProgress = llProgress;
    this.llSignPhoto = llSignPhoto;
    this.rivSignPhoto = rivSignPhoto;
    this.toolbar = toolbar;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTitle = tvApplyTitle;
    this.tvHint = tvHint;
    this.tvSignAddress = tvSignAddress;
    this.tvSignTime = tvSignTime;
    this.tvStatus1 = tvStatus1;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSuccessTime = tvSuccessTime;
    this.vLine = vLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTrainingFeedbackProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTrainingFeedbackProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to addView below, so the parent only lends layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_training_feedback_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTrainingFeedbackProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the missing resource, skipping the constructor
    // call. Because of the fixed order, when both tv_hint and view_line are absent, only tv_hint
    // is reported.
    missingId: {
      id = R.id.iv_apply;
      ImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_1;
      ImageView ivStatus1 = rootView.findViewById(id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ConstraintLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_sign_photo;
      LinearLayout llSignPhoto = rootView.findViewById(id);
      if (llSignPhoto == null) {
        break missingId;
      }

      id = R.id.riv_sign_photo;
      RoundedImageView rivSignPhoto = rootView.findViewById(id);
      if (rivSignPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigned as CustomToolBar, so a view with the toolbar id of another class throws
      // ClassCastException rather than the missing-view error.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = rootView.findViewById(id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sign_address;
      TextView tvSignAddress = rootView.findViewById(id);
      if (tvSignAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status_1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_time;
      TextView tvSuccessTime = rootView.findViewById(id);
      if (tvSuccessTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout; another root type
      // fails here after all lookups pass.
      return new ScheduleTrainingFeedbackProgressBinding((ConstraintLayout) rootView, ivApply,
          ivStatus, ivStatus1, llProgress, llSignPhoto, rivSignPhoto, toolbar, tvApplyTime,
          tvApplyTitle, tvHint, tvSignAddress, tvSignTime, tvStatus1, tvStatusTitle, tvSuccessTime,
          vLine, viewLine);
    }
    // Reached only through a break, so id is the failed lookup and getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
