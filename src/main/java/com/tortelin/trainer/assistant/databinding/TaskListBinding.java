/*
 * Collects typed references to the thirteen child views of the task_list layout, including a
 * RecyclerView and a ProgressView, under a ConstraintLayout root. inflate turns the layout into a
 * tree and passes it to bind. bind searches rootView for each ID in declaration order and builds
 * the binding only if none is missing. Every field is final and set once, so a binding obtained
 * from either path holds no null view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ProgressView;

public final class TaskListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field type fixes the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiveALike;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvBackIndex;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskHint;

  @NonNull
  public final TextView tvTaskNum;

  private TaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivBack,
      @NonNull ImageView ivGiveALike, @NonNull ImageView ivHint, @NonNull ImageView ivTop,
      @NonNull ProgressView pvProgress, @NonNull RelativeLayout rl, @NonNull RecyclerView rv,
      @NonNull TextView tvAuthentication, @NonNull TextView tvBackIndex, @NonNull TextView tvTask,
      @NonNull TextView tvTaskHint, @NonNull TextView tvTaskNum) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivBack = ivBack;
    this.ivGiveALike = ivGiveALike;
    this.ivHint = ivHint;
    this.ivTop = ivTop;
    this.pvProgress = pvProgress;
    this.rl = rl;
    this.rv = rv;
    this.tvAuthentication = tvAuthentication;
    this.tvBackIndex = tvBackIndex;
    this.tvTask = tvTask;
    this.tvTaskHint = tvTaskHint;
    this.tvTaskNum = tvTaskNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout root. parent, when given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.task_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    // Leaving this block early means a view was not found. Example: with iv_authentication and
    // iv_back present but iv_give_a_like absent, the third check breaks, id holds
    // R.id.iv_give_a_like, and the remaining ten IDs are skipped.
    missingId: {
      id = R.id.iv_authentication;
      ImageView ivAuthentication = rootView.findViewById(id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_give_a_like;
      ImageView ivGiveALike = rootView.findViewById(id);
      if (ivGiveALike == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view is assigned as a RecyclerView, so a different view type under this ID fails
      // with ClassCastException here.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_back_index;
      TextView tvBackIndex = rootView.findViewById(id);
      if (tvBackIndex == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_hint;
      TextView tvTaskHint = rootView.findViewById(id);
      if (tvTaskHint == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; rootView must itself be a ConstraintLayout for
      // the cast to pass.
      return new TaskListBinding((ConstraintLayout) rootView, ivAuthentication, ivBack,
          ivGiveALike, ivHint, ivTop, pvProgress, rl, rv, tvAuthentication, tvBackIndex, tvTask,
          tvTaskHint, tvTaskNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and any binding that is returned has all fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
