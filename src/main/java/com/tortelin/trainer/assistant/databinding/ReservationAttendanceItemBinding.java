/*
 * Gives typed access to the thirteen child views of the reservation_attendance_item layout: five
 * ImageViews, a RelativeLayout, a RecyclerView and six TextViews under a LinearLayout root. Both
 * inflate overloads create the layout and hand its root to bind. bind resolves the ids in a fixed
 * order and constructs the binding only when every one is found; the first missing id is turned
 * into its resource name and thrown. Fields are final, so each instance stays tied to the views
 * found at bind time.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ReservationAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final ImageView ivPendingHandle;

  @NonNull
  public final ImageView ivUnfinished;

  @NonNull
  public final RelativeLayout rlSection;

  /**
   * Bound from R.id.rv, an id that ReservationAttendanceStatisticsBinding also uses; each binding
   * searches only under the root it is given, so which RecyclerView is found depends on that root.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPendingHandle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfinished;

  /**
   * Called only from bind once all thirteen lookups have succeeded, so every field is non-null.
   */
  private ReservationAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivFinished, @NonNull ImageView ivPending,
      @NonNull ImageView ivPendingHandle, @NonNull ImageView ivUnfinished,
      @NonNull RelativeLayout rlSection, @NonNull RecyclerView rv, @NonNull TextView tvEmpty,
      @NonNull TextView tvFinished, @NonNull TextView tvPending, @NonNull TextView tvPendingHandle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnfinished) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivFinished = ivFinished;
    this.ivPending = ivPending;
    this.ivPendingHandle = ivPendingHandle;
    this.ivUnfinished = ivUnfinished;
    this.rlSection = rlSection;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvFinished = tvFinished;
    this.tvPending = tvPending;
    this.tvPendingHandle = tvPendingHandle;
    this.tvTitle = tvTitle;
    this.tvUnfinished = tvUnfinished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root rather than the parent,
    // which bind relies on; the parent, if any, still supplies layout params. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.reservation_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationAttendanceItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups follow field order and stop at the first null. For example, if tv_empty is missing,
    // the seven lookups from iv_empty through rv pass and id holds R.id.tv_empty when the block is
    // left.
    missingId: {
      id = R.id.iv_empty;
      // A view that exists under this id but is not an ImageView throws ClassCastException from
      // the cast instead of reaching the missing-view message; the same holds for every cast
      // lookup below.
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) rootView.findViewById(id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_pending;
      ImageView ivPending = (ImageView) rootView.findViewById(id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.iv_pending_handle;
      ImageView ivPendingHandle = (ImageView) rootView.findViewById(id);
      if (ivPendingHandle == null) {
        break missingId;
      }

      id = R.id.iv_unfinished;
      ImageView ivUnfinished = (ImageView) rootView.findViewById(id);
      if (ivUnfinished == null) {
        break missingId;
      }

      id = R.id.rl_section;
      RelativeLayout rlSection = (RelativeLayout) rootView.findViewById(id);
      if (rlSection == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = (TextView) rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = (TextView) rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_pending_handle;
      TextView tvPendingHandle = (TextView) rootView.findViewById(id);
      if (tvPendingHandle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      TextView tvUnfinished = (TextView) rootView.findViewById(id);
      if (tvUnfinished == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ReservationAttendanceItemBinding((LinearLayout) rootView, ivEmpty, ivFinished,
          ivPending, ivPendingHandle, ivUnfinished, rlSection, rv, tvEmpty, tvFinished, tvPending,
          tvPendingHandle, tvTitle, tvUnfinished);
    }
    // getResourceName yields a package:id/entry string, so the exception names the id rather than
    // showing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
