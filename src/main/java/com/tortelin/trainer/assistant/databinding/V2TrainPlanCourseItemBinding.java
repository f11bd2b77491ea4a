/*
 * Binds the course-item row, whose root is a SwipeLayout, to typed fields for its item container,
 * add area, copy, paste and delete labels, several text fields and two plain views. Either inflate
 * overload ends in bind, which resolves each child by ID in a fixed order. bind throws with the
 * resource name of the first missing ID, and otherwise builds the binding through the private
 * constructor. The root SwipeLayout is exposed twice, as getRoot() and as the sl field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class V2TrainPlanCourseItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * The same object as rootView; bind takes it from the root rather than by ID lookup, so it can
   * never cause a missing-ID failure.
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
  public final TextView tvName2;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final View vDetail;

  @NonNull
  public final View vLine;

  private V2TrainPlanCourseItemBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvCopy,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvPaste,
      @NonNull TextView tvStatus, @NonNull TextView tvTrainer, @NonNull View vDetail,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPaste = tvPaste;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
    this.vDetail = vDetail;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPlanCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters suited to that
    // parent, while still returning the root itself for binding.
    View root = inflater.inflate(R.layout.v2_train_plan_course_item, parent, false);
    // Attaching is opt-in, and when it is requested the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block, leaving id set to that view's ID for the error
    // below; later views are never searched.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. The cast throws
      // ClassCastException if the layout root is not a SwipeLayout. id is left at rl_item here but
      // is only read after a failed lookup.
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

      id = R.id.tv_name_2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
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

      // Looked up as a plain View, so any widget type carrying v_detail satisfies the check.
      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView and sl are the same SwipeLayout, so getRoot() == sl for every binding built here.
      return new V2TrainPlanCourseItemBinding((SwipeLayout) rootView, llAdd, rlItem, sl, tvCopy,
          tvDate, tvDelete, tvIndex, tvName, tvName2, tvPaste, tvStatus, tvTrainer, vDetail, vLine);
    }
    // Resolves the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
