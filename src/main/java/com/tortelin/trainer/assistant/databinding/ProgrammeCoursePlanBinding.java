/*
 * Holds typed references to the views of the programme_course_plan layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves every required view by id, then either builds the holder through the private
 * constructor or throws naming the first id it could not find. Because bind is the only path to
 * the constructor, every instance carries non-null references for all nine views plus the root,
 * and it keeps no other state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.google.android.material.tabs.TabLayout;

public final class ProgrammeCoursePlanBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyProgramme;

  @NonNull
  public final TextView tvCourseAmount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ProgrammeCoursePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TabLayout tl, @NonNull TextView tvAmount,
      @NonNull TextView tvConfirm, @NonNull TextView tvCopyProgramme,
      @NonNull TextView tvCourseAmount, @NonNull TextView tvCourseCount, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.rv = rv;
    this.tl = tl;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvCopyProgramme = tvCopyProgramme;
    this.tvCourseAmount = tvCourseAmount;
    this.tvCourseCount = tvCourseCount;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build layout params
    // from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching layout params for the root; attaching
    // happens separately below, and asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.programme_course_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCoursePlanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // A break out of this labelled block skips the return, so control reaches the throw with id
    // still holding the id that failed; for example, if rv and tl are found but tv_amount is not,
    // the exception names tv_amount.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_programme;
      TextView tvCopyProgramme = rootView.findViewById(id);
      if (tvCopyProgramme == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView tvCourseAmount = rootView.findViewById(id);
      if (tvCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ProgrammeCoursePlanBinding((ConstraintLayout) rootView, rv, tl, tvAmount,
          tvConfirm, tvCopyProgramme, tvCourseAmount, tvCourseCount, vLine1, vLine2);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
