/*
 * Binds the reservation_item layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up nine child views by ID and passes them with the root to the private
 * constructor. A caller either inflates fresh views or calls bind on a root it already has, then
 * reads the public final fields and getRoot. No field changes after construction.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class ReservationItemBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ReservationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivDate, @NonNull ImageView ivName, @NonNull SuperTextView stvStatus,
      @NonNull TextView tvComment, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivDate = ivDate;
    this.ivName = ivName;
    this.stvStatus = stvStatus;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so the parent's layout params apply to root, then
    // attaches separately; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.reservation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, while id still holds
    // the ID that failed for the code after the block to report.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all nine child views exist.
      return new ReservationItemBinding((ConstraintLayout) rootView, ivComment, ivDate, ivName,
          stvStatus, tvComment, tvCourseName, tvDate, tvName, vLine);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.tortelin.trainer.assistant:id/tv_date" when tv_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so bind and both inflate methods either
    // return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
