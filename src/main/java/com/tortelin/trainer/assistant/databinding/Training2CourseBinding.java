/*
 * Wraps the view tree of the training2_course layout and exposes its 20 required child views as
 * final fields, so callers can reach them without repeated lookups. Every instance comes from
 * bind. bind can be called on an existing root view, or reached through either inflate overload,
 * which builds the layout and then passes its root to bind. bind looks up each id in a fixed
 * order. It either builds the object with every view found or throws an exception that names the
 * first absent id, so no instance ever holds a missing view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressView2;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.tortelin.trainer.assistant.widget.TrainingBpmChartView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds view references only and keeps no other state; each field is assigned once in the
 * constructor and never changes.
 */
public final class Training2CourseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to that class, and getRoot hands it
   * back with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChronographProgressView2 cpv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeartRateMonitor;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llAllAction;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TrainingBpmChartView tbcv;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPauseHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final CustomViewPager vp;

  private Training2CourseBinding(@NonNull RelativeLayout rootView, @NonNull ChronographProgressView2 cpv,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeartRateMonitor, @NonNull ImageView ivPause,
      @NonNull LinearLayout llAllAction, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llPause, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlTop,
      @NonNull TrainingBpmChartView tbcv, @NonNull TabLayout tl, @NonNull TextView tvCourseTime,
      @NonNull TextView tvFinish, @NonNull TextView tvHint, @NonNull TextView tvPause,
      @NonNull TextView tvPauseHint, @NonNull TextView tvTitle, @NonNull View vTop,
      @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.ivBack = ivBack;
    this.ivHeartRateMonitor = ivHeartRateMonitor;
    this.ivPause = ivPause;
    this.llAllAction = llAllAction;
    this.llFinish = llFinish;
    this.llPause = llPause;
    this.progressBar = progressBar;
    this.rlEmpty = rlEmpty;
    this.rlTop = rlTop;
    this.tbcv = tbcv;
    this.tl = tl;
    this.tvCourseTime = tvCourseTime;
    this.tvFinish = tvFinish;
    this.tvHint = tvHint;
    this.tvPause = tvPause;
    this.tvPauseHint = tvPauseHint;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.vp = vp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until some caller adds it
   * to a view group.
   */
  @NonNull
  public static Training2CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static Training2CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to the
    // parent's type. Attaching by hand afterwards makes sure bind receives the layout root, not
    // the parent, which the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.training2_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its whole subtree. Each assignment from it carries an
   * implicit cast, so a view whose id matches but whose class differs fails with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static Training2CourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of the labelled block and skips the return, landing on the
    // error path. Ids are checked in ascending name order, so when several are absent only the
    // first is reported: with tv_hint and v_top both missing, the message names tv_hint.
    missingId: {
      id = R.id.cpv;
      ChronographProgressView2 cpv = rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_monitor;
      ImageView ivHeartRateMonitor = rootView.findViewById(id);
      if (ivHeartRateMonitor == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_all_action;
      LinearLayout llAllAction = rootView.findViewById(id);
      if (llAllAction == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_pause;
      LinearLayout llPause = rootView.findViewById(id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tbcv;
      TrainingBpmChartView tbcv = rootView.findViewById(id);
      if (tbcv == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_pause_hint;
      TextView tvPauseHint = rootView.findViewById(id);
      if (tvPauseHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new Training2CourseBinding((RelativeLayout) rootView, cpv, ivBack, ivHeartRateMonitor,
          ivPause, llAllAction, llFinish, llPause, progressBar, rlEmpty, rlTop, tbcv, tl,
          tvCourseTime, tvFinish, tvHint, tvPause, tvPauseHint, tvTitle, vTop, vp);
    }
    // Turns the numeric id into its package:type/entry name, for example a string ending in
    // id/tv_hint, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same exception a null @NonNull value
    // would suggest, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
