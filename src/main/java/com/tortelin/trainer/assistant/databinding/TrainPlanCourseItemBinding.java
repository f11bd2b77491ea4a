/*
 * Binds the train_plan_course_item layout, whose top view is a SwipeLayout. inflate builds the
 * tree from that resource and passes the root to bind. bind collects thirteen child views, plus
 * the root itself, into final fields. Lookups run in a fixed order, and the first absent ID ends
 * binding with an exception naming it, so every field of any instance holds a found view. getRoot
 * and sl both expose the same SwipeLayout, the first through the ViewBinding interface and the
 * second as a public field.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class TrainPlanCourseItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Always the same object as rootView: bind casts the root into this field instead of searching
   * for a child with that ID.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Declared as plain View, so bind accepts any view type under this ID. Callers must cast it
   * before using methods of a specific type.
   */
  @NonNull
  public final View vDetail;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private TrainPlanCourseItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout sl, @NonNull TextView tvCopy, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvPaste, @NonNull TextView tvStatus, @NonNull TextView tvTrainer,
      @NonNull View vDetail) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.llStatus = llStatus;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvPaste = tvPaste;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching, when asked for, happens
    // on the next lines so that the return value stays the layout's top view.
    View root = inflater.inflate(R.layout.train_plan_course_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names the first view not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // There is no lookup or null check here, and the cast runs in the middle of the sequence. A
      // root that is not a SwipeLayout throws ClassCastException before tv_copy and the later IDs
      // are ever checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = rootView.findViewById(id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      return new TrainPlanCourseItemBinding((SwipeLayout) rootView, ivArrow, ivCheck, llStatus,
          rlItem, sl, tvCopy, tvDate, tvDelete, tvIndex, tvName, tvPaste, tvStatus, tvTrainer,
          vDetail);
    }
    // Converts the leftover id to its resource name and throws, so a missing view, e.g. tv_date,
    // surfaces as a message naming it rather than a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
