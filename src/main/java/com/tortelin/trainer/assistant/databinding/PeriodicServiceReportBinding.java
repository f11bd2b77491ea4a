/*
 * Turns the periodic_service_report layout into one object whose typed final fields point straight
 * at its child views, so callers skip repeated lookups and casts. Callers either use an inflate
 * overload, which inflates the layout and hands its top view to bind, or pass an already inflated
 * view to bind themselves. bind looks up each required ID in a fixed order and stops at the first
 * one it cannot find, reporting that ID's resource name in a NullPointerException. The private
 * constructor runs only after every lookup has succeeded, so no field of a returned instance is
 * ever null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PeriodicServiceReportBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout; it is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivAiSummary;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoachPad;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RoundedImageView rivCenter;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.v_bottom, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View vBottom;

  /**
   * Also a plain View, found under R.id.v_mask, with the same effect on types as vBottom.
   */
  @NonNull
  public final View vMask;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that all arguments
   * were found and cast first; it stores the references without checking them again.
   */
  private PeriodicServiceReportBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull FrameLayout flContainer, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivAiSummary, @NonNull ImageView ivArrow, @NonNull ImageView ivCoachPad,
      @NonNull ImageView ivSave, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull NestedScrollView nsv, @NonNull RoundedImageView rivCenter,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvDate, @NonNull CustomToolBar toolbar, @NonNull TextView tvCenterName,
      @NonNull TextView tvConfirm, @NonNull TextView tvCreate, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvSave, @NonNull TextView tvStartTime,
      @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTraineeName, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatTimeline, @NonNull View vBottom, @NonNull View vMask) {
    this.rootView = rootView;
    this.el = el;
    this.flContainer = flContainer;
    this.itvHead = itvHead;
    this.ivAiSummary = ivAiSummary;
    this.ivArrow = ivArrow;
    this.ivCoachPad = ivCoachPad;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.nsv = nsv;
    this.rivCenter = rivCenter;
    this.rlBottom = rlBottom;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rv = rv;
    this.rvDate = rvDate;
    this.toolbar = toolbar;
    this.tvCenterName = tvCenterName;
    this.tvConfirm = tvConfirm;
    this.tvCreate = tvCreate;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTraineeName = tvTraineeName;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
    this.vBottom = vBottom;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received; after inflate it is attached to a parent only if
    // attachToParent was true.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given layout params from a
   * container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static PeriodicServiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards. With true, LayoutInflater would return
    // the parent rather than the layout's top view, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.periodic_service_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child lookup runs before any object is built, so a layout without one of these IDs fails
   * here instead of leaving a null field for later code to trip over.
   */
  @NonNull
  public static PeriodicServiceReportBinding bind(@NonNull View rootView) {
    // Always holds the ID tried most recently, so after a break it names the view that was
    // missing.
    int id;
    // Each break jumps past the constructor call to the error path below, so the first missing ID
    // ends the search; later IDs are never checked.
    missingId: {
      id = R.id.el;
      // findViewById searches the root and its descendants. A view that has this ID but a
      // different class passes the null check and then fails the cast with a ClassCastException,
      // not a NullPointerException.
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_ai_summary;
      ImageView ivAiSummary = (ImageView) rootView.findViewById(id);
      if (ivAiSummary == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coach_pad;
      ImageView ivCoachPad = (ImageView) rootView.findViewById(id);
      if (ivCoachPad == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_timeline;
      ImageView ivWechatTimeline = (ImageView) rootView.findViewById(id);
      if (ivWechatTimeline == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.riv_center;
      RoundedImageView rivCenter = (RoundedImageView) rootView.findViewById(id);
      if (rivCenter == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = (RelativeLayout) rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = (RelativeLayout) rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = (RecyclerView) rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_timeline;
      TextView tvWechatTimeline = (TextView) rootView.findViewById(id);
      if (tvWechatTimeline == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // No cast here, so any view type with this ID is accepted.
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after all children were found, so a root of
      // another type fails here with a ClassCastException.
      return new PeriodicServiceReportBinding((ConstraintLayout) rootView, el, flContainer,
          itvHead, ivAiSummary, ivArrow, ivCoachPad, ivSave, ivWechat, ivWechatTimeline, nsv,
          rivCenter, rlBottom, rlDate, rlEndTime, rlSortTime, rlStartTime, rlTime, rv, rvDate,
          toolbar, tvCenterName, tvConfirm, tvCreate, tvDate, tvEndTime, tvSave, tvStartTime,
          tvSummary, tvTime, tvTitle, tvTraineeName, tvWechat, tvWechatTimeline, vBottom, vMask);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, if
    // iv_arrow is absent the lookups stop at that step, id equals R.id.iv_arrow, and the message
    // ends in its resource name, which ends in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
