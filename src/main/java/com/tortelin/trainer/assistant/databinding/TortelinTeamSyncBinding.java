/*
 * Turns a tortelin_team_sync view tree into one object whose final fields give typed access to its
 * child views. inflate creates the tree from the layout resource and, if asked, adds it to a
 * parent before calling bind; bind can also take a tree built elsewhere. bind looks up each id in
 * a fixed order and stops at the first one it cannot find. It reports that id by resource name in
 * a NullPointerException, so callers get either every view or no binding at all. After
 * construction, instances only hold references and do no further work.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the ConstraintLayout root of R.layout.tortelin_team_sync and its 32 required child views.
 * bind checks every id before construction, so an instance never exists with part of the layout
 * absent.
 */
public final class TortelinTeamSyncBinding implements ViewBinding {
  /**
   * This is what getRoot returns; it is kept private, so callers reach the root only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; bind requires the
   * element with this id to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clSyncCourseStatus;

  @NonNull
  public final ImageView imageView5;

  /**
   * The assignment in bind checks this type, so if the element under this id is not a
   * RoundedImageView, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView ivTortelinCenter;

  @NonNull
  public final ImageView ivTortelinSync;

  @NonNull
  public final RoundedImageView ivCenter;

  /**
   * These four SwitchButton fields hold the switch views themselves; this class reads no state
   * from them, so callers set listeners and checked state directly on the views.
   */
  @NonNull
  public final SwitchButton sbHiddenComment;

  @NonNull
  public final SwitchButton sbHiddenRepeat;

  @NonNull
  public final SwitchButton sbHiddenReservation;

  @NonNull
  public final SwitchButton sbSyncCourseStatus;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  /**
   * TortelinConnectBinding and TortelinTraineeSyncBinding require the same R.id.toolbar id with
   * the same CustomToolBar type.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTortelinCenterName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseSyncTime;

  @NonNull
  public final TextView tvHidden;

  @NonNull
  public final TextView tvHiddenComment;

  @NonNull
  public final TextView tvHiddenCommentHint;

  @NonNull
  public final TextView tvHiddenRepeat;

  @NonNull
  public final TextView tvHiddenRepeatHint;

  @NonNull
  public final TextView tvHiddenReservation;

  @NonNull
  public final TextView tvHiddenReservationHint;

  @NonNull
  public final TextView tvSyncCourse;

  @NonNull
  public final TextView tvSyncTrainer;

  @NonNull
  public final TextView tvTrainerSyncTime;

  /**
   * These five fields are typed only as View, so an element of any class under these ids passes
   * bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * The constructor is private, so every instance comes from bind after all 32 child views have
   * been checked. The argument order must match the call in bind: many parameters share a type, so
   * swapping two would still compile and bind the wrong views.
   */
  private TortelinTeamSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSyncCourseStatus, @NonNull ImageView imageView5,
      @NonNull RoundedImageView ivTortelinCenter, @NonNull ImageView ivTortelinSync,
      @NonNull RoundedImageView ivCenter, @NonNull SwitchButton sbHiddenComment,
      @NonNull SwitchButton sbHiddenRepeat, @NonNull SwitchButton sbHiddenReservation,
      @NonNull SwitchButton sbSyncCourseStatus, @NonNull TextView textView10,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvTortelinCenterName, @NonNull TextView tvCenterName,
      @NonNull TextView tvCourse, @NonNull TextView tvCourseSyncTime, @NonNull TextView tvHidden,
      @NonNull TextView tvHiddenComment, @NonNull TextView tvHiddenCommentHint,
      @NonNull TextView tvHiddenRepeat, @NonNull TextView tvHiddenRepeatHint,
      @NonNull TextView tvHiddenReservation, @NonNull TextView tvHiddenReservationHint,
      @NonNull TextView tvSyncCourse, @NonNull TextView tvSyncTrainer,
      @NonNull TextView tvTrainerSyncTime, @NonNull View view10, @NonNull View view11,
      @NonNull View view12, @NonNull View view13, @NonNull View view14) {
    this.rootView = rootView;
    this.clSyncCourseStatus = clSyncCourseStatus;
    this.imageView5 = imageView5;
    this.ivTortelinCenter = ivTortelinCenter;
    this.ivTortelinSync = ivTortelinSync;
    this.ivCenter = ivCenter;
    this.sbHiddenComment = sbHiddenComment;
    this.sbHiddenRepeat = sbHiddenRepeat;
    this.sbHiddenReservation = sbHiddenReservation;
    this.sbSyncCourseStatus = sbSyncCourseStatus;
    this.textView10 = textView10;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.tvTortelinCenterName = tvTortelinCenterName;
    this.tvCenterName = tvCenterName;
    this.tvCourse = tvCourse;
    this.tvCourseSyncTime = tvCourseSyncTime;
    this.tvHidden = tvHidden;
    this.tvHiddenComment = tvHiddenComment;
    this.tvHiddenCommentHint = tvHiddenCommentHint;
    this.tvHiddenRepeat = tvHiddenRepeat;
    this.tvHiddenRepeatHint = tvHiddenRepeatHint;
    this.tvHiddenReservation = tvHiddenReservation;
    this.tvHiddenReservationHint = tvHiddenReservationHint;
    this.tvSyncCourse = tvSyncCourse;
    this.tvSyncTrainer = tvSyncTrainer;
    this.tvTrainerSyncTime = tvTrainerSyncTime;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
  }

  /**
   * Returns the same ConstraintLayout object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached for the
   * caller to place.
   */
  @NonNull
  public static TortelinTeamSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whether or not the root was attached; with attachToParent false, the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static TortelinTeamSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.tortelin_team_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the tree is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants, so the cost grows with the tree
   * size times the 32 lookups; binding once and keeping the instance avoids repeating this work.
   */
  @NonNull
  public static TortelinTeamSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is named; for example, if
      // both cl_sync_course_status and toolbar are absent, the message names
      // cl_sync_course_status.
      id = R.id.cl_sync_course_status;
      // findViewById is generic, so this assignment casts the result; a found view of another
      // class throws ClassCastException here instead of reaching the break.
      ConstraintLayout clSyncCourseStatus = rootView.findViewById(id);
      if (clSyncCourseStatus == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_center;
      RoundedImageView ivTortelinCenter = rootView.findViewById(id);
      if (ivTortelinCenter == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_sync;
      ImageView ivTortelinSync = rootView.findViewById(id);
      if (ivTortelinSync == null) {
        break missingId;
      }

      id = R.id.iv_center;
      RoundedImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.sb_hidden_comment;
      SwitchButton sbHiddenComment = rootView.findViewById(id);
      if (sbHiddenComment == null) {
        break missingId;
      }

      id = R.id.sb_hidden_repeat;
      SwitchButton sbHiddenRepeat = rootView.findViewById(id);
      if (sbHiddenRepeat == null) {
        break missingId;
      }

      id = R.id.sb_hidden_reservation;
      SwitchButton sbHiddenReservation = rootView.findViewById(id);
      if (sbHiddenReservation == null) {
        break missingId;
      }

      id = R.id.sb_sync_course_status;
      SwitchButton sbSyncCourseStatus = rootView.findViewById(id);
      if (sbSyncCourseStatus == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // This step is reached only when all twelve lookups above have succeeded; a null here
      // reports R.id.toolbar.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tortelin_center_name;
      TextView tvTortelinCenterName = rootView.findViewById(id);
      if (tvTortelinCenterName == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_sync_time;
      TextView tvCourseSyncTime = rootView.findViewById(id);
      if (tvCourseSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_hidden;
      TextView tvHidden = rootView.findViewById(id);
      if (tvHidden == null) {
        break missingId;
      }

      id = R.id.tv_hidden_comment;
      TextView tvHiddenComment = rootView.findViewById(id);
      if (tvHiddenComment == null) {
        break missingId;
      }

      id = R.id.tv_hidden_comment_hint;
      TextView tvHiddenCommentHint = rootView.findViewById(id);
      if (tvHiddenCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_hidden_repeat;
      TextView tvHiddenRepeat = rootView.findViewById(id);
      if (tvHiddenRepeat == null) {
        break missingId;
      }

      id = R.id.tv_hidden_repeat_hint;
      TextView tvHiddenRepeatHint = rootView.findViewById(id);
      if (tvHiddenRepeatHint == null) {
        break missingId;
      }

      id = R.id.tv_hidden_reservation;
      TextView tvHiddenReservation = rootView.findViewById(id);
      if (tvHiddenReservation == null) {
        break missingId;
      }

      id = R.id.tv_hidden_reservation_hint;
      TextView tvHiddenReservationHint = rootView.findViewById(id);
      if (tvHiddenReservationHint == null) {
        break missingId;
      }

      id = R.id.tv_sync_course;
      TextView tvSyncCourse = rootView.findViewById(id);
      if (tvSyncCourse == null) {
        break missingId;
      }

      id = R.id.tv_sync_trainer;
      TextView tvSyncTrainer = rootView.findViewById(id);
      if (tvSyncTrainer == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sync_time;
      TextView tvTrainerSyncTime = rootView.findViewById(id);
      if (tvTrainerSyncTime == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, control reaches the constructor call and never runs
      // the code after the block.
      id = R.id.view14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      // The cast requires tortelin_team_sync to have a ConstraintLayout root. Any other root class
      // throws ClassCastException, even though every child was found.
      return new TortelinTeamSyncBinding((ConstraintLayout) rootView, clSyncCourseStatus,
          imageView5, ivTortelinCenter, ivTortelinSync, ivCenter, sbHiddenComment, sbHiddenRepeat,
          sbHiddenReservation, sbSyncCourseStatus, textView10, textView14, textView15, toolbar,
          tvTortelinCenterName, tvCenterName, tvCourse, tvCourseSyncTime, tvHidden, tvHiddenComment,
          tvHiddenCommentHint, tvHiddenRepeat, tvHiddenRepeatHint, tvHiddenReservation,
          tvHiddenReservationHint, tvSyncCourse, tvSyncTrainer, tvTrainerSyncTime, view10, view11,
          view12, view13, view14);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // expands it to the package:type/name form, e.g. ending in id/view14.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to catch a missing view must catch
    // that type; nothing has been constructed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
