/*
 * Wraps one inflated achievement_team_item layout and keeps final references to its ten child
 * views, so callers avoid repeated findViewById calls. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by ID and stops at the first one that is absent. The root must be a
 * ConstraintLayout, because bind casts it and getRoot returns that type.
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
import com.tortelin.trainer.assistant.widget.AutoScaleTextView;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class AchievementTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final AutoScaleTextView tvCourseAmount;

  @NonNull
  public final AutoScaleTextView tvCourseNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AutoScaleTextView tvSalary;

  @NonNull
  public final AutoScaleTextView tvSaleAmount;

  @NonNull
  public final View vHolder;

  private AchievementTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
      @NonNull AutoScaleTextView tvCourseAmount, @NonNull AutoScaleTextView tvCourseNumber,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull AutoScaleTextView tvSalary,
      @NonNull AutoScaleTextView tvSaleAmount, @NonNull View vHolder) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.stvNum = stvNum;
    this.tvCourseAmount = tvCourseAmount;
    this.tvCourseNumber = tvCourseNumber;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSalary = tvSalary;
    this.tvSaleAmount = tvSaleAmount;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the root gets layout params from
    // its layout_ attributes, and attaching is then done by hand. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.achievement_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in declaration order. For example, if itv_head is found but iv_arrow is not, the
    // exception names iv_arrow and the later lookups never run.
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

      id = R.id.stv_num;
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      AutoScaleTextView tvCourseAmount = rootView.findViewById(id);
      if (tvCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      AutoScaleTextView tvCourseNumber = rootView.findViewById(id);
      if (tvCourseNumber == null) {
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

      id = R.id.tv_salary;
      AutoScaleTextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      AutoScaleTextView tvSaleAmount = rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AchievementTeamItemBinding((ConstraintLayout) rootView, itvHead, ivArrow, stvNum,
          tvCourseAmount, tvCourseNumber, tvName, tvNum, tvSalary, tvSaleAmount, vHolder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
