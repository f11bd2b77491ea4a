/*
 * Binds the views of the train2_action_item layout into one object whose fields give typed access
 * to each child view. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up every required id
 * under the root and builds the instance only when all of them are found. The root must be a
 * RelativeLayout, because bind casts it to that type. Only the final field references are kept, so
 * each bind call repeats all twenty-four lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class Train2ActionItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind calls the
   * constructor only after a non-null lookup for each one, so none of them is null on a built
   * instance.
   */
  @NonNull
  public final ConstraintLayout clLooper;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLooperCheck;

  @NonNull
  public final ImageView ivLooperStart;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlActionDetail;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferData;

  @NonNull
  public final View vCircle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vMask;

  @NonNull
  public final View view8;

  /**
   * Private so that bind is the only way to get an instance; the argument order must match the
   * call at the end of bind, since many parameters share a type and a swapped pair would still
   * compile but wire views to the wrong fields.
   */
  private Train2ActionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLooper, @NonNull ImageView ivArrow, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLooperCheck, @NonNull ImageView ivLooperStart,
      @NonNull ImageView ivMore, @NonNull RelativeLayout rlActionDetail,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlItem,
      @NonNull RecyclerView rvHistoryList, @NonNull RecyclerView rvList, @NonNull SwipeLayout sl,
      @NonNull TextView tvActionDetail, @NonNull TextView tvComment, @NonNull TextView tvDelete,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvReferData,
      @NonNull View vCircle, @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vMask, @NonNull View view8) {
    this.rootView = rootView;
    this.clLooper = clLooper;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivLooperCheck = ivLooperCheck;
    this.ivLooperStart = ivLooperStart;
    this.ivMore = ivMore;
    this.rlActionDetail = rlActionDetail;
    this.rlHistory = rlHistory;
    this.rlItem = rlItem;
    this.rvHistoryList = rvHistoryList;
    this.rvList = rvList;
    this.sl = sl;
    this.tvActionDetail = tvActionDetail;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvReferData = tvReferData;
    this.vCircle = vCircle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vMask = vMask;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train2ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout parameters from, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train2ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root receives
    // layout parameters suited to it, and the returned view stays the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.train2_action_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train2ActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first failure, so only that id is
      // reported; for example, if both iv_arrow and iv_more are absent, the message names iv_arrow
      // and iv_more is never searched.
      id = R.id.cl_looper;
      // findViewById searches the root and all its descendants, so a view with this id nested at
      // any depth satisfies the check.
      ConstraintLayout clLooper = rootView.findViewById(id);
      if (clLooper == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_looper_check;
      ImageView ivLooperCheck = rootView.findViewById(id);
      if (ivLooperCheck == null) {
        break missingId;
      }

      id = R.id.iv_looper_start;
      ImageView ivLooperStart = rootView.findViewById(id);
      if (ivLooperStart == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_action_detail;
      RelativeLayout rlActionDetail = rootView.findViewById(id);
      if (rlActionDetail == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refer_data;
      TextView tvReferData = rootView.findViewById(id);
      if (tvReferData == null) {
        break missingId;
      }

      id = R.id.v_circle;
      View vCircle = rootView.findViewById(id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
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

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-four ids resolved.
      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a RelativeLayout, even when
      // every child id was found.
      return new Train2ActionItemBinding((RelativeLayout) rootView, clLooper, ivArrow, ivDelete,
          ivLooperCheck, ivLooperStart, ivMore, rlActionDetail, rlHistory, rlItem, rvHistoryList,
          rvList, sl, tvActionDetail, tvComment, tvDelete, tvGroup, tvName, tvReferData, vCircle,
          vLine, vLine1, vLine2, vMask, view8);
    }
    // Reached only through a break, with id still holding the id of the failed lookup;
    // getResourceName turns it into a readable name of the form package:id/entry, such as one
    // ending in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
