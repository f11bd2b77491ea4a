/*
 * Holds typed references into R.layout.chart_course_fee_item: a ConstraintLayout root and eight
 * children, including an ImageTextView and a SuperTextView. An inflate overload inflates the
 * layout and calls bind on its root, or bind is applied to an existing tree. bind fails fast with
 * a NullPointerException on the first child whose ID lookup returns null.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ChartCourseFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vHolder;

  /**
   * Reachable only from bind, which passes each view after its null check.
   */
  private ChartCourseFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
      @NonNull TextView tvAmount, @NonNull TextView tvCourseCount, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull View vHolder) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.stvNum = stvNum;
    this.tvAmount = tvAmount;
    this.tvCourseCount = tvCourseCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static ChartCourseFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns this layout's root for bind. A true
   * attachToParent then adds that root through addView, which requires a non-null parent.
   */
  @NonNull
  public static ChartCourseFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_course_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCourseFeeItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names the first missing child.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // As with every typed lookup here, a view of another class under stv_num throws
      // ClassCastException at the assignment rather than breaking out of the block.
      id = R.id.stv_num;
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ChartCourseFeeItemBinding((ConstraintLayout) rootView, itvHead, ivArrow, stvNum,
          tvAmount, tvCourseCount, tvName, tvNum, vHolder);
    }
    // Example: without v_holder, id equals R.id.v_holder and the message ends with its
    // package:id/v_holder resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
