/*
 * Exposes the six required views of the programme_course_plan_result layout, under a
 * ConstraintLayout root, as public final fields. The inflate overloads create the layout and
 * delegate to bind. bind checks each id in turn and either builds the holder through the private
 * constructor or throws a NullPointerException naming the first id it could not find. No state is
 * kept beyond these references.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ProgrammeCoursePlanResultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final View vLine2;

  /**
   * Private; bind is the only caller, and it passes views already found to be non-null.
   */
  private ProgrammeCoursePlanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rv, @NonNull TextView tvAmount,
      @NonNull TextView tvConfirm, @NonNull TextView tvRetry, @NonNull View vLine2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rv = rv;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvRetry = tvRetry;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCoursePlanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCoursePlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView below attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.programme_course_plan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCoursePlanResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // ll_bottom is checked first, so a layout missing both ll_bottom and rv reports only
    // ll_bottom; id keeps whichever lookup failed last.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it fails
      // with a ClassCastException.
      return new ProgrammeCoursePlanResultBinding((ConstraintLayout) rootView, llBottom, rv,
          tvAmount, tvConfirm, tvRetry, vLine2);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
