/*
 * Binds one entry of the course_rating_sort_item layout, resolving eight child views of mixed
 * types under a ConstraintLayout root, including the project's ImageTextView and the library
 * SuperTextView. inflate turns the layout resource into a view tree, and bind fetches each child
 * by id in a fixed order. The binding is built only once every child is found. Its fields are
 * final and public, so callers can fill them directly without further lookups.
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

/**
 * ViewBinding 获取视图
 */
public final class CourseRatingSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRatingNum;

  @NonNull
  public final View vHolder;

  private CourseRatingSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvRatingNum, @NonNull View vHolder) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.stvNum = stvNum;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRatingNum = tvRatingNum;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRatingSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRatingSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params correct; when
    // attachToParent is true the root is added to the parent by hand.
    View root = inflater.inflate(R.layout.course_rating_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRatingSortItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so on any null the break leaves id naming the first
    // missing view in this order: itv_head, iv_arrow, stv_num, tv_level, tv_name, tv_num,
    // tv_rating_num, v_holder.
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
      // findViewById is generic, so the result is cast to SuperTextView on assignment; a view with
      // this id of another type would throw ClassCastException.
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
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

      id = R.id.tv_rating_num;
      TextView tvRatingNum = rootView.findViewById(id);
      if (tvRatingNum == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // Reached only after all eight views are found.
      return new CourseRatingSortItemBinding((ConstraintLayout) rootView, itvHead, ivArrow, stvNum,
          tvLevel, tvName, tvNum, tvRatingNum, vHolder);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
