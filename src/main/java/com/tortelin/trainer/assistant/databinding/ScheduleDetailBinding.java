/*
 * Binds the schedule_detail layout to typed references to the views in it that carry ids. The two
 * inflate methods build the view tree and pass its root to bind. bind looks up each required id
 * under that root in a fixed order. It either passes every view to the private constructor or
 * throws, naming the first id it could not find. Every reference is final and set once, so a
 * binding always points into the one tree it was created from; new instances come only from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;

/**
 * Holds no state beyond the view references. The inflate or bind call that produced an instance
 * also decides which tree its references point into, so two bindings made from two inflations
 * never share views.
 */
public final class ScheduleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChangeTrainPlan;

  @NonNull
  public final LinearLayout llGoToTortelin;

  @NonNull
  public final LinearLayout llSelectTrainPlan;

  @NonNull
  public final LinearLayout llSubstitute;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RelativeLayout rlTrainCourseName;

  @NonNull
  public final RelativeLayout rlTraineeList;

  /**
   * This class only supplies the reference to the list. It never sets an adapter or layout
   * manager, so the code that uses the binding has to attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvTrainee;

  /**
   * Unlike the custom widgets from the app's own widget package, this field's type comes from the
   * com.allen.library dependency. The layout's view with this id must be an instance of that class
   * or of a subclass of it.
   */
  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTortelinName;

  @NonNull
  public final TextView tvChangeTrainPlan;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDeleteTrainPlan;

  @NonNull
  public final TextView tvDeleteTrainee;

  @NonNull
  public final TextView tvFormerTrainer;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvGroundHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonHint;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatHint;

  @NonNull
  public final TextView tvSelectTrainPlan;

  @NonNull
  public final TextView tvSetUncompleted;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeHint;

  @NonNull
  public final TextView tvSubstituteComment;

  @NonNull
  public final TextView tvTrainCourseName;

  @NonNull
  public final TextView tvTrainPlan;

  @NonNull
  public final TextView tvTrainPlanFinishNum;

  @NonNull
  public final TextView tvTrainerComment;

  @NonNull
  public final TextView tvTrainerCommentHint;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class with this id and only checks
   * that the view is present.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vTrainPlan;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share the type TextView,
   * which means the argument order at the call in bind must match this list exactly. Two swapped
   * TextView arguments would still compile but would wire a field to the wrong view.
   */
  private ScheduleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageTextView itvHead, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChangeTrainPlan, @NonNull LinearLayout llGoToTortelin,
      @NonNull LinearLayout llSelectTrainPlan, @NonNull LinearLayout llSubstitute,
      @NonNull ProgressView pvProgress, @NonNull RelativeLayout rlTrainCourseName,
      @NonNull RelativeLayout rlTraineeList, @NonNull RecyclerView rvTrainee,
      @NonNull SuperTextView stvStatus, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvTortelinName, @NonNull TextView tvChangeTrainPlan,
      @NonNull TextView tvComment, @NonNull TextView tvCommentHint, @NonNull TextView tvComplete,
      @NonNull TextView tvCourseName, @NonNull TextView tvDeleteTrainPlan,
      @NonNull TextView tvDeleteTrainee, @NonNull TextView tvFormerTrainer, @NonNull TextView tvGround,
      @NonNull TextView tvGroundHint, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvReason, @NonNull TextView tvReasonHint, @NonNull TextView tvRepeat,
      @NonNull TextView tvRepeatHint, @NonNull TextView tvSelectTrainPlan,
      @NonNull TextView tvSetUncompleted, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeHint, @NonNull TextView tvSubstituteComment,
      @NonNull TextView tvTrainCourseName, @NonNull TextView tvTrainPlan,
      @NonNull TextView tvTrainPlanFinishNum, @NonNull TextView tvTrainerComment,
      @NonNull TextView tvTrainerCommentHint, @NonNull TextView tvTrainerName,
      @NonNull TextView tvType, @NonNull View vLine, @NonNull View vLine2, @NonNull View vTrainPlan) {
    // No null checks are made here, because bind returns early before reaching the constructor
    // whenever any lookup fails. That keeps every @NonNull field non-null in practice.
    this.rootView = rootView;
    this.el = el;
    this.itvHead = itvHead;
    this.llBottom = llBottom;
    this.llChangeTrainPlan = llChangeTrainPlan;
    this.llGoToTortelin = llGoToTortelin;
    this.llSelectTrainPlan = llSelectTrainPlan;
    this.llSubstitute = llSubstitute;
    this.pvProgress = pvProgress;
    this.rlTrainCourseName = rlTrainCourseName;
    this.rlTraineeList = rlTraineeList;
    this.rvTrainee = rvTrainee;
    this.stvStatus = stvStatus;
    this.toolbar = toolbar;
    this.tvTortelinName = tvTortelinName;
    this.tvChangeTrainPlan = tvChangeTrainPlan;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvComplete = tvComplete;
    this.tvCourseName = tvCourseName;
    this.tvDeleteTrainPlan = tvDeleteTrainPlan;
    this.tvDeleteTrainee = tvDeleteTrainee;
    this.tvFormerTrainer = tvFormerTrainer;
    this.tvGround = tvGround;
    this.tvGroundHint = tvGroundHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvReasonHint = tvReasonHint;
    this.tvRepeat = tvRepeat;
    this.tvRepeatHint = tvRepeatHint;
    this.tvSelectTrainPlan = tvSelectTrainPlan;
    this.tvSetUncompleted = tvSetUncompleted;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeHint = tvStartTimeHint;
    this.tvSubstituteComment = tvSubstituteComment;
    this.tvTrainCourseName = tvTrainCourseName;
    this.tvTrainPlan = tvTrainPlan;
    this.tvTrainPlanFinishNum = tvTrainPlanFinishNum;
    this.tvTrainerComment = tvTrainerComment;
    this.tvTrainerCommentHint = tvTrainerCommentHint;
    this.tvTrainerName = tvTrainerName;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vTrainPlan = vTrainPlan;
  }

  /**
   * Returns the same root instance that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and no attaching. With a null parent, Android's
   * LayoutInflater creates no layout params for the root from its layout_ attributes, so the
   * caller's container decides them.
   */
  @NonNull
  public static ScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Passing true for attachToParent requires a
   * non-null parent, otherwise the addView call throws a NullPointerException.
   */
  @NonNull
  public static ScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. When its attach flag
    // is true, the inflater returns the parent instead of the layout's root, and bind needs that
    // root. A non-null parent still lets the inflater build suitable layout params for the root.
    View root = inflater.inflate(R.layout.schedule_detail, parent, false);
    if (attachToParent) {
      // Adds the view by hand instead of through the inflater, so the root stays the value that is
      // bound and returned.
      parent.addView(root);
    }
    // Any missing required view makes this call throw, so the caller gets either a fully populated
    // binding or an exception, never a partial one.
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, but that tree must hold every id checked
   * below and have a ConstraintLayout root.
   */
  @NonNull
  public static ScheduleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labelled block is left early, this variable
    // still names the id that failed, and the code after the block reports it. Example: if el
    // through tv_name all resolve but tv_phone does not, id equals R.id.tv_phone when the break
    // runs, and the exception message names tv_phone.
    int id;
    // Each break jumps past the return at the end of this block straight to the error path,
    // avoiding a separate check or throw after every lookup.
    missingId: {
      id = R.id.el;
      // findViewById searches the root and all its descendants and returns the first match it
      // finds. If the layout repeats an id, only one of those views is bound. A view of the wrong
      // class with a matching id causes a ClassCastException at this assignment rather than a null
      // result.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_change_train_plan;
      LinearLayout llChangeTrainPlan = rootView.findViewById(id);
      if (llChangeTrainPlan == null) {
        break missingId;
      }

      id = R.id.ll_go_to_tortelin;
      LinearLayout llGoToTortelin = rootView.findViewById(id);
      if (llGoToTortelin == null) {
        break missingId;
      }

      id = R.id.ll_select_train_plan;
      LinearLayout llSelectTrainPlan = rootView.findViewById(id);
      if (llSelectTrainPlan == null) {
        break missingId;
      }

      id = R.id.ll_substitute;
      LinearLayout llSubstitute = rootView.findViewById(id);
      if (llSubstitute == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rl_train_course_name;
      RelativeLayout rlTrainCourseName = rootView.findViewById(id);
      if (rlTrainCourseName == null) {
        break missingId;
      }

      id = R.id.rl_trainee_list;
      RelativeLayout rlTraineeList = rootView.findViewById(id);
      if (rlTraineeList == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tortelin_name;
      TextView tvTortelinName = rootView.findViewById(id);
      if (tvTortelinName == null) {
        break missingId;
      }

      id = R.id.tv_change_train_plan;
      TextView tvChangeTrainPlan = rootView.findViewById(id);
      if (tvChangeTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_delete_train_plan;
      TextView tvDeleteTrainPlan = rootView.findViewById(id);
      if (tvDeleteTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_delete_trainee;
      TextView tvDeleteTrainee = rootView.findViewById(id);
      if (tvDeleteTrainee == null) {
        break missingId;
      }

      id = R.id.tv_former_trainer;
      TextView tvFormerTrainer = rootView.findViewById(id);
      if (tvFormerTrainer == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tvGround = rootView.findViewById(id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tv_ground_hint;
      TextView tvGroundHint = rootView.findViewById(id);
      if (tvGroundHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_hint;
      TextView tvReasonHint = rootView.findViewById(id);
      if (tvReasonHint == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_hint;
      TextView tvRepeatHint = rootView.findViewById(id);
      if (tvRepeatHint == null) {
        break missingId;
      }

      id = R.id.tv_select_train_plan;
      TextView tvSelectTrainPlan = rootView.findViewById(id);
      if (tvSelectTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_set_uncompleted;
      TextView tvSetUncompleted = rootView.findViewById(id);
      if (tvSetUncompleted == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hint;
      TextView tvStartTimeHint = rootView.findViewById(id);
      if (tvStartTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_substitute_comment;
      TextView tvSubstituteComment = rootView.findViewById(id);
      if (tvSubstituteComment == null) {
        break missingId;
      }

      id = R.id.tv_train_course_name;
      TextView tvTrainCourseName = rootView.findViewById(id);
      if (tvTrainCourseName == null) {
        break missingId;
      }

      id = R.id.tv_train_plan;
      TextView tvTrainPlan = rootView.findViewById(id);
      if (tvTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_train_plan_finish_num;
      TextView tvTrainPlanFinishNum = rootView.findViewById(id);
      if (tvTrainPlanFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_trainer_comment;
      TextView tvTrainerComment = rootView.findViewById(id);
      if (tvTrainerComment == null) {
        break missingId;
      }

      id = R.id.tv_trainer_comment_hint;
      TextView tvTrainerCommentHint = rootView.findViewById(id);
      if (tvTrainerCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Last of the required lookups. The order of the checks decides which missing id is
      // reported: if several are absent, only the earliest in this sequence appears in the
      // message.
      id = R.id.v_train_plan;
      View vTrainPlan = rootView.findViewById(id);
      if (vTrainPlan == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A tree whose root
      // is of another type therefore passes all the id checks and then fails here with a
      // ClassCastException.
      return new ScheduleDetailBinding((ConstraintLayout) rootView, el, itvHead, llBottom,
          llChangeTrainPlan, llGoToTortelin, llSelectTrainPlan, llSubstitute, pvProgress,
          rlTrainCourseName, rlTraineeList, rvTrainee, stvStatus, toolbar, tvTortelinName,
          tvChangeTrainPlan, tvComment, tvCommentHint, tvComplete, tvCourseName, tvDeleteTrainPlan,
          tvDeleteTrainee, tvFormerTrainer, tvGround, tvGroundHint, tvName, tvPhone, tvReason,
          tvReasonHint, tvRepeat, tvRepeatHint, tvSelectTrainPlan, tvSetUncompleted, tvStartTime,
          tvStartTimeHint, tvSubstituteComment, tvTrainCourseName, tvTrainPlan,
          tvTrainPlanFinishNum, tvTrainerComment, tvTrainerCommentHint, tvTrainerName, tvType,
          vLine, vLine2, vTrainPlan);
    }
    // Turns the numeric id into a readable name in "package:type/entry" form, for example
    // "com.tortelin.trainer.assistant:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it passes unchanged through both inflate methods to
    // their callers. Every view checked above is required, and no missing one is tolerated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
