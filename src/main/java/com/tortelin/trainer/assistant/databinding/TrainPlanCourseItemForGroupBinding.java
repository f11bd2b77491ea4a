/*
 * Binds the train_plan_course_item_for_group layout, whose top view is a SwipeLayout. inflate
 * builds the tree from that resource and passes its root to bind. bind looks up eleven child views
 * in a fixed order and stores them, plus the root, in final fields. The first ID not found ends
 * binding with an exception naming it, so every field of an instance is set. The root is exposed
 * twice, through getRoot and through the sl field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class TrainPlanCourseItemForGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rv;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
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
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View vDetail;

  /**
   * Private; reached only from bind once all eleven lookups returned non-null.
   */
  private TrainPlanCourseItemForGroupBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheck, @NonNull RelativeLayout rlItem,
      @NonNull RecyclerView rv, @NonNull SwipeLayout sl, @NonNull TextView tvCopy,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull View vDetail) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.rlItem = rlItem;
    this.rv = rv;
    this.sl = sl;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanCourseItemForGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanCourseItemForGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root; the
    // optional parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.train_plan_course_item_for_group, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanCourseItemForGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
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

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A non-SwipeLayout root throws ClassCastException here,
      // before tv_copy and the later IDs are checked.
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      return new TrainPlanCourseItemForGroupBinding((SwipeLayout) rootView, ivArrow, ivCheck,
          rlItem, rv, sl, tvCopy, tvDate, tvDelete, tvIndex, tvName, tvStatus, vDetail);
    }
    // Throws with the full resource name of the first missing ID in lookup order, instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
