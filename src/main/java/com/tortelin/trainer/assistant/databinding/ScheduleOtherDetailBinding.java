/*
 * Binds the schedule_other_detail layout to typed view references. Either inflate method builds
 * the view tree and hands its root to bind, which looks up each required child by id once and then
 * either builds the binding or throws. Callers then read the public final fields directly instead
 * of calling findViewById themselves. The fields never change after construction, and the layout
 * root must be a ConstraintLayout because bind casts it to that type.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ScheduleOtherDetailBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEndRepeat;

  @NonNull
  public final TextView tvEndRepeatHint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatHint;

  @NonNull
  public final TextView tvSetUncompleted;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeHint;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ScheduleOtherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout el, @NonNull ImageTextView itvHead, @NonNull RelativeLayout rlTrainee,
      @NonNull SuperTextView stvStatus, @NonNull CustomToolBar toolbar, @NonNull TextView tvComment,
      @NonNull TextView tvCommentHint, @NonNull TextView tvComplete, @NonNull TextView tvEndRepeat,
      @NonNull TextView tvEndRepeatHint, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeHint, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRepeat, @NonNull TextView tvRepeatHint,
      @NonNull TextView tvSetUncompleted, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeHint, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.el = el;
    this.itvHead = itvHead;
    this.rlTrainee = rlTrainee;
    this.stvStatus = stvStatus;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvComplete = tvComplete;
    this.tvEndRepeat = tvEndRepeat;
    this.tvEndRepeatHint = tvEndRepeatHint;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeHint = tvEndTimeHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRepeat = tvRepeat;
    this.tvRepeatHint = tvRepeatHint;
    this.tvSetUncompleted = tvSetUncompleted;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeHint = tvStartTimeHint;
    this.tvTraineeName = tvTraineeName;
  }

  /**
   * Returns the same view that bind received, narrowed to ConstraintLayout by the cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must place it in a hierarchy or set it as content.
   */
  @NonNull
  public static ScheduleOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ScheduleOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing the parent still lets it build layout params
    // of the parent's type for the root. Attaching by hand below means bind runs on the layout
    // root; attaching during inflation would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.schedule_other_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleOtherDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. The checks run in a fixed order, so when several views are missing only the first one
    // in this sequence is reported.
    missingId: {
      id = R.id.el;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      EmptyLayout el = rootView.findViewById(R.id.el);
      if (el == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(R.id.itv_head);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(R.id.rl_trainee);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(R.id.stv_status);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(R.id.tv_comment_hint);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_end_repeat;
      TextView tvEndRepeat = rootView.findViewById(R.id.tv_end_repeat);
      if (tvEndRepeat == null) {
        break missingId;
      }

      id = R.id.tv_end_repeat_hint;
      TextView tvEndRepeatHint = rootView.findViewById(R.id.tv_end_repeat_hint);
      if (tvEndRepeatHint == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hint;
      TextView tvEndTimeHint = rootView.findViewById(R.id.tv_end_time_hint);
      if (tvEndTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(R.id.tv_repeat);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_hint;
      TextView tvRepeatHint = rootView.findViewById(R.id.tv_repeat_hint);
      if (tvRepeatHint == null) {
        break missingId;
      }

      id = R.id.tv_set_uncompleted;
      TextView tvSetUncompleted = rootView.findViewById(R.id.tv_set_uncompleted);
      if (tvSetUncompleted == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hint;
      TextView tvStartTimeHint = rootView.findViewById(R.id.tv_start_time_hint);
      if (tvStartTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(R.id.tv_trainee_name);
      if (tvTraineeName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, even though every child was found.
      return new ScheduleOtherDetailBinding((ConstraintLayout) rootView, el, itvHead, rlTrainee,
          stvStatus, toolbar, tvComment, tvCommentHint, tvComplete, tvEndRepeat, tvEndRepeatHint,
          tvEndTime, tvEndTimeHint, tvName, tvPhone, tvRepeat, tvRepeatHint, tvSetUncompleted,
          tvStartTime, tvStartTimeHint, tvTraineeName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tv_phone gives a message ending in ":id/tv_phone", which names the layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as an exception, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
