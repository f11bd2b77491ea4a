/*
 * Binds the schedule_apply_detail layout, whose root is a ConstraintLayout, to 19 typed child
 * views. Both inflate overloads build the tree from the resource and pass it to bind, which finds
 * each child by id and gives them all to the private constructor. The fields are public and final,
 * set once, and non-null because bind throws before construction if any id is absent. Some
 * children are library or app widgets such as SuperTextView, EmptyLayout and CustomToolBar, and
 * each lookup's cast requires the view in the layout to be of that type.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ScheduleApplyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llRefuseReason;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final SuperTextView stvConflict;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvReject;

  /**
   * Typed as a plain View, so any widget class under v_bg_1 satisfies bind, and callers get only
   * the View API from it.
   */
  @NonNull
  public final View vBg1;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private ScheduleApplyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageTextView itvHead, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llRefuseReason,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlDate,
      @NonNull SuperTextView stvConflict, @NonNull SuperTextView stvStatus,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvComment, @NonNull TextView tvConfirm,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRefuseReason, @NonNull TextView tvReject,
      @NonNull View vBg1) {
    this.rootView = rootView;
    this.el = el;
    this.itvHead = itvHead;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llRefuseReason = llRefuseReason;
    this.rlCourse = rlCourse;
    this.rlDate = rlDate;
    this.stvConflict = stvConflict;
    this.stvStatus = stvStatus;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvConfirm = tvConfirm;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRefuseReason = tvRefuseReason;
    this.tvReject = tvReject;
    this.vBg1 = vBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params. Attaching happens below, so bind always
    // receives the standalone root.
    View root = inflater.inflate(R.layout.schedule_apply_detail, parent, false);
    // A non-null parent is required when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleApplyDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Lookups follow the field order. If both tv_name and tv_phone were missing, only tv_name
    // would be reported, because its check comes first.
    missingId: {
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_refuse_reason;
      LinearLayout llRefuseReason = (LinearLayout) rootView.findViewById(id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = (RelativeLayout) rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.stv_conflict;
      SuperTextView stvConflict = (SuperTextView) rootView.findViewById(id);
      if (stvConflict == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = (SuperTextView) rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = (TextView) rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = (TextView) rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.v_bg_1;
      // There is no cast here, so this check fails only when the id is absent, never because of a
      // wrong widget type.
      View vBg1 = rootView.findViewById(id);
      if (vBg1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // type, even when every child was found.
      return new ScheduleApplyDetailBinding((ConstraintLayout) rootView, el, itvHead, llBottom,
          llComment, llRefuseReason, rlCourse, rlDate, stvConflict, stvStatus, toolbar, tvComment,
          tvConfirm, tvCourseName, tvDate, tvName, tvPhone, tvRefuseReason, tvReject, vBg1);
    }
    // Turns the numeric id into its resource name, for example one ending in :id/v_bg_1, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
