/*
 * Wraps the view tree of the training3_course layout and exposes 35 required child views as final
 * fields. The flow matches Training2CourseBinding: inflate builds the tree, and bind looks up each
 * id in ascending name order, then either builds the object or throws an exception naming the
 * first absent id. It shares 18 ids with that class, lacks its tbcv and tl, and adds 17 others.
 * Among the additions are a RecyclerView, a FrameLayout, a page indicator from the com.rd library
 * and a plain ViewPager alongside the CustomViewPager. bind only finds views; it sets no adapter,
 * listener, text or visibility on any of them.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressView2;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.rd.PageIndicatorView;

/**
 * Keeps view references only; all of them are final and set once by the private constructor.
 */
public final class Training3CourseBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout to match the cast bind applies to the root, which getRoot returns
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChronographProgressView2 cpv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAddTrainee;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLooper;

  @NonNull
  public final ImageView ivHeartRateMonitor;

  @NonNull
  public final ImageView ivNextActionArrow;

  @NonNull
  public final ImageView ivNextLooper;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPreActionArrow;

  @NonNull
  public final ImageView ivPreLooper;

  @NonNull
  public final ImageView ivScaleTrtc;

  @NonNull
  public final LinearLayout llAllAction;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llPause;

  /**
   * Comes from an external library, so the layout must declare this class or a subclass for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTraineeList;

  @NonNull
  public final RelativeLayout rlTrtc;

  /**
   * Bound only as a reference; any adapter or layout manager has to be attached by the caller
   * after bind returns.
   */
  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCurrentAction;

  @NonNull
  public final TextView tvDeleteTrainee;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPauseHint;

  @NonNull
  public final TextView tvPreAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * vp is the app's CustomViewPager while vpHeartRate below is the stock ViewPager. The layout
   * must use classes assignable to these types, or bind fails with ClassCastException rather than
   * a missing-view error.
   */
  @NonNull
  public final CustomViewPager vp;

  @NonNull
  public final ViewPager vpHeartRate;

  /**
   * Private, so bind is the only way to create an instance. bind must pass its arguments in
   * exactly this parameter order. With ten ImageView and ten TextView parameters, the compiler
   * cannot catch two same-typed arguments that swap places.
   */
  private Training3CourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ChronographProgressView2 cpv, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAddTrainee, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrentLooper, @NonNull ImageView ivHeartRateMonitor,
      @NonNull ImageView ivNextActionArrow, @NonNull ImageView ivNextLooper,
      @NonNull ImageView ivPause, @NonNull ImageView ivPreActionArrow,
      @NonNull ImageView ivPreLooper, @NonNull ImageView ivScaleTrtc,
      @NonNull LinearLayout llAllAction, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llPause, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTraineeList,
      @NonNull RelativeLayout rlTrtc, @NonNull RecyclerView rvTrainee,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCurrentAction,
      @NonNull TextView tvDeleteTrainee, @NonNull TextView tvFinish, @NonNull TextView tvHint,
      @NonNull TextView tvNextAction, @NonNull TextView tvPause, @NonNull TextView tvPauseHint,
      @NonNull TextView tvPreAction, @NonNull TextView tvTitle, @NonNull View vTop,
      @NonNull CustomViewPager vp, @NonNull ViewPager vpHeartRate) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.flContainer = flContainer;
    this.ivAddTrainee = ivAddTrainee;
    this.ivBack = ivBack;
    this.ivCurrentLooper = ivCurrentLooper;
    this.ivHeartRateMonitor = ivHeartRateMonitor;
    this.ivNextActionArrow = ivNextActionArrow;
    this.ivNextLooper = ivNextLooper;
    this.ivPause = ivPause;
    this.ivPreActionArrow = ivPreActionArrow;
    this.ivPreLooper = ivPreLooper;
    this.ivScaleTrtc = ivScaleTrtc;
    this.llAllAction = llAllAction;
    this.llFinish = llFinish;
    this.llPause = llPause;
    this.pageIndicatorView = pageIndicatorView;
    this.progressBar = progressBar;
    this.rlEmpty = rlEmpty;
    this.rlTop = rlTop;
    this.rlTraineeList = rlTraineeList;
    this.rlTrtc = rlTrtc;
    this.rvTrainee = rvTrainee;
    this.tvCourseTime = tvCourseTime;
    this.tvCurrentAction = tvCurrentAction;
    this.tvDeleteTrainee = tvDeleteTrainee;
    this.tvFinish = tvFinish;
    this.tvHint = tvHint;
    this.tvNextAction = tvNextAction;
    this.tvPause = tvPause;
    this.tvPauseHint = tvPauseHint;
    this.tvPreAction = tvPreAction;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.vp = vp;
    this.vpHeartRate = vpHeartRate;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent; the root has no container layout params until some caller
   * adds it to a view group.
   */
  @NonNull
  public static Training3CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static Training3CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root instead of parent; the
    // optional attach then happens by hand, and bind always works on the real root.
    View root = inflater.inflate(R.layout.training3_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree, root included, holds all 35 ids. A matching id whose view has
   * the wrong class throws ClassCastException on assignment, not the missing-view exception.
   */
  @NonNull
  public static Training3CourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and reaching the
    // error path. Since lookups run in ascending name order, only the earliest absent id is
    // reported: if rl_trtc and vp_heart_rate are both missing, the message names rl_trtc.
    missingId: {
      id = R.id.cpv;
      ChronographProgressView2 cpv = rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_trainee;
      ImageView ivAddTrainee = rootView.findViewById(id);
      if (ivAddTrainee == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_current_looper;
      ImageView ivCurrentLooper = rootView.findViewById(id);
      if (ivCurrentLooper == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_monitor;
      ImageView ivHeartRateMonitor = rootView.findViewById(id);
      if (ivHeartRateMonitor == null) {
        break missingId;
      }

      id = R.id.iv_next_action_arrow;
      ImageView ivNextActionArrow = rootView.findViewById(id);
      if (ivNextActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_next_looper;
      ImageView ivNextLooper = rootView.findViewById(id);
      if (ivNextLooper == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_pre_action_arrow;
      ImageView ivPreActionArrow = rootView.findViewById(id);
      if (ivPreActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_pre_looper;
      ImageView ivPreLooper = rootView.findViewById(id);
      if (ivPreLooper == null) {
        break missingId;
      }

      id = R.id.iv_scale_trtc;
      ImageView ivScaleTrtc = rootView.findViewById(id);
      if (ivScaleTrtc == null) {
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

      // This camelCase id sorts among the snake_case ones by plain character order, after ll_pause
      // and before progressBar, and is checked in that position.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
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

      id = R.id.rl_trainee_list;
      RelativeLayout rlTraineeList = rootView.findViewById(id);
      if (rlTraineeList == null) {
        break missingId;
      }

      id = R.id.rl_trtc;
      RelativeLayout rlTrtc = rootView.findViewById(id);
      if (rlTrtc == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_current_action;
      TextView tvCurrentAction = rootView.findViewById(id);
      if (tvCurrentAction == null) {
        break missingId;
      }

      id = R.id.tv_delete_trainee;
      TextView tvDeleteTrainee = rootView.findViewById(id);
      if (tvDeleteTrainee == null) {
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

      id = R.id.tv_next_action;
      TextView tvNextAction = rootView.findViewById(id);
      if (tvNextAction == null) {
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

      id = R.id.tv_pre_action;
      TextView tvPreAction = rootView.findViewById(id);
      if (tvPreAction == null) {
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

      // The last lookup; getting past it means all 35 views were found and the instance can be
      // built.
      id = R.id.vp_heart_rate;
      ViewPager vpHeartRate = rootView.findViewById(id);
      if (vpHeartRate == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of another class fails
      // here with ClassCastException.
      return new Training3CourseBinding((RelativeLayout) rootView, cpv, flContainer, ivAddTrainee,
          ivBack, ivCurrentLooper, ivHeartRateMonitor, ivNextActionArrow, ivNextLooper, ivPause,
          ivPreActionArrow, ivPreLooper, ivScaleTrtc, llAllAction, llFinish, llPause,
          pageIndicatorView, progressBar, rlEmpty, rlTop, rlTraineeList, rlTrtc, rvTrainee,
          tvCourseTime, tvCurrentAction, tvDeleteTrainee, tvFinish, tvHint, tvNextAction, tvPause,
          tvPauseHint, tvPreAction, tvTitle, vTop, vp, vpHeartRate);
    }
    // Converts the recorded numeric id into its package:type/entry resource name, so the message
    // carries a readable name such as one ending in id/rl_trtc.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as NullPointerException with the resource name appended, and
    // the caller receives no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
