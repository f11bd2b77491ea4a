/*
 * Binds the reservation_training_schedule layout: a root ConstraintLayout holding a CalendarLayout
 * and CalendarView, an EmptyLayout, a NestedScrollView, a RecyclerView, previous and next images,
 * a date row, five TextViews and an included only_mine section exposed as an OnlyMineBinding.
 * inflate creates the tree and passes its root to bind. bind looks up fourteen IDs in order and
 * calls the private constructor once all are present, or throws naming the first absent one. The
 * finished binding is read through its final fields and getRoot and holds no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ReservationTrainingScheduleBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field is a nested binding over the included only_mine view, not a View; that section's
   * children are reached through its fields.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPendingHandle;

  @NonNull
  public final TextView tvUnfinished;

  private ReservationTrainingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull EmptyLayout el, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull NestedScrollView nestedScrollView, @NonNull OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlDate, @NonNull RecyclerView rv, @NonNull TextView tvDate,
      @NonNull TextView tvFinished, @NonNull TextView tvPending, @NonNull TextView tvPendingHandle,
      @NonNull TextView tvUnfinished) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.el = el;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.nestedScrollView = nestedScrollView;
    this.onlyMine = onlyMine;
    this.rlDate = rlDate;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvFinished = tvFinished;
    this.tvPending = tvPending;
    this.tvPendingHandle = tvPendingHandle;
    this.tvUnfinished = tvUnfinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationTrainingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so a given parent only lends layout params; the addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_training_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationTrainingScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this labelled block and skips the return, leaving id at the
    // ID that failed so the message after the block can name it.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // Looked up as a plain View because it is handed to OnlyMineBinding.bind rather than stored
      // as is.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // Runs before rl_date and the later IDs are checked, so the nested binding exists even when
      // a later lookup fails and bind then throws.
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_pending_handle;
      TextView tvPendingHandle = rootView.findViewById(id);
      if (tvPendingHandle == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      TextView tvUnfinished = rootView.findViewById(id);
      if (tvUnfinished == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ReservationTrainingScheduleBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, el, ivNext, ivPrevious, nestedScrollView, binding_onlyMine, rlDate, rv,
          tvDate, tvFinished, tvPending, tvPendingHandle, tvUnfinished);
    }
    // getResourceName turns the failed numeric id into its full "package:id/name" form for the
    // message, e.g. "com.tortelin.trainer.assistant:id/calendarView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
