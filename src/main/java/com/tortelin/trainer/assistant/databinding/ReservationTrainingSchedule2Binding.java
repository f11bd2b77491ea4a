/*
 * Binds the reservation_training_schedule_2 layout: a root ConstraintLayout holding an
 * AppBarLayout, a CalendarView, a CoordinatorLayout, an EmptyLayout, a RecyclerView, previous and
 * next images, a date row, several TextViews and an included only_mine section exposed as its own
 * OnlyMineBinding. inflate builds the tree and calls bind, and bind looks up fourteen IDs in a
 * fixed order and, if all are found, passes them to the private constructor. Callers then read the
 * final fields; the class keeps no other state. It holds appBarLayout and coordinatorLayout where
 * ReservationTrainingScheduleBinding holds calendarLayout and nestedScrollView.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarView;

public final class ReservationTrainingSchedule2Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot and filled from the view given to bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * This field is a nested binding built over the included only_mine view, not a View; its own
   * fields reach that section's children.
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

  /**
   * Called only from bind once all fourteen lookups succeed, so no argument is null.
   */
  private ReservationTrainingSchedule2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarView calendarView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyLayout el,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlDate, @NonNull RecyclerView rv, @NonNull TextView tvDate,
      @NonNull TextView tvFinished, @NonNull TextView tvPending, @NonNull TextView tvPendingHandle,
      @NonNull TextView tvUnfinished) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.coordinatorLayout = coordinatorLayout;
    this.el = el;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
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
  public static ReservationTrainingSchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationTrainingSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params during inflation; attachment happens only through
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reservation_training_schedule_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationTrainingSchedule2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here with id still set to the ID that failed; reaching the end of
    // the block means every view was found and returned.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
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

      id = R.id.only_mine;
      // Fetched as a plain View because the included section is wrapped by OnlyMineBinding rather
      // than stored directly.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // Runs before rl_date and the later IDs are looked up, so the nested binding is built even
      // when a later lookup fails and this method then throws.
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

      // Argument order must match the constructor's parameter list, with binding_onlyMine in the
      // onlyMine slot; a root that is not a ConstraintLayout throws ClassCastException at the
      // cast.
      return new ReservationTrainingSchedule2Binding((ConstraintLayout) rootView, appBarLayout,
          calendarView, coordinatorLayout, el, ivNext, ivPrevious, binding_onlyMine, rlDate, rv,
          tvDate, tvFinished, tvPending, tvPendingHandle, tvUnfinished);
    }
    // Only the first missing ID in lookup order is reported, e.g.
    // "com.tortelin.trainer.assistant:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns null and no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
