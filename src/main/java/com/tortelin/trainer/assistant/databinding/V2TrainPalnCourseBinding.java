/*
 * Binds the views of the v2_train_paln_course layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads create the view tree and pass its root to
 * bind. bind finds each required view by id and only then builds the object through the private
 * constructor. Because bind checks each lookup for null before the constructor runs, any instance
 * holds all thirty looked-up views plus the RelativeLayout root. A layout lacking any expected id
 * fails at once with a NullPointerException naming the first id that could not be found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;

/**
 * Holding an instance means the layout matched every expected id. The fields are fixed references
 * into the tree as it was when bind ran, and they do not follow later changes such as a view being
 * removed or replaced.
 */
public final class V2TrainPalnCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot narrows the View return type of
   * ViewBinding to RelativeLayout, so callers get the concrete layout type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageTextView itvTrainer;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseDurationHint;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCoursePriceHint;

  @NonNull
  public final TextView tvCourseTrainer;

  @NonNull
  public final TextView tvCourseTrainerHint;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vExpand;

  @NonNull
  public final View vHead;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build an instance. The constructor only stores the
   * references it receives and makes no checks of its own, relying on bind to have already
   * rejected nulls.
   */
  private V2TrainPalnCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCourseInfo, @NonNull ConstraintLayout clTop,
      @NonNull ImageTextView itvTrainer, @NonNull ImageView ivEdit,
      @NonNull ImageView ivExpandArrow, @NonNull LinearLayout llAi, @NonNull ProgressView pvProgress,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvComment, @NonNull TextView tvCommentHint,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseDurationHint, @NonNull TextView tvCourseInfo,
      @NonNull TextView tvCourseList, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCoursePriceHint, @NonNull TextView tvCourseTrainer,
      @NonNull TextView tvCourseTrainerHint, @NonNull TextView tvExpand, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvStatus, @NonNull TextView tvTrainer,
      @NonNull View vEdit, @NonNull View vExpand, @NonNull View vHead, @NonNull View vLine) {
    this.rootView = rootView;
    this.clCourseInfo = clCourseInfo;
    this.clTop = clTop;
    this.itvTrainer = itvTrainer;
    this.ivEdit = ivEdit;
    this.ivExpandArrow = ivExpandArrow;
    this.llAi = llAi;
    this.pvProgress = pvProgress;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseDurationHint = tvCourseDurationHint;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseList = tvCourseList;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCoursePriceHint = tvCoursePriceHint;
    this.tvCourseTrainer = tvCourseTrainer;
    this.tvCourseTrainerHint = tvCourseTrainerHint;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTrainer = tvTrainer;
    this.vEdit = vEdit;
    this.vExpand = vExpand;
    this.vHead = vHead;
    this.vLine = vLine;
  }

  /**
   * Returns exactly the view handed to bind. Through the inflate overloads that is the newly
   * inflated root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPalnCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to make LayoutParams from, so layout_
    // attributes on the root element of the layout are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPalnCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater would return the
    // parent instead of the new root, and bind would then search the wrong view. The parent is
    // still passed so that the root gets LayoutParams built from its layout_ attributes.
    View root = inflater.inflate(R.layout.v2_train_paln_course, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. rootView must itself be a
   * RelativeLayout and must contain all thirty ids, or this throws.
   */
  @NonNull
  public static V2TrainPalnCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // The local id always holds the last id tried, so after a break it names the view that was not
    // found. Lookups listed after that point are never run.
    missingId: {
      id = R.id.cl_course_info;
      ConstraintLayout clCourseInfo = rootView.findViewById(id);
      if (clCourseInfo == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.itv_trainer;
      ImageTextView itvTrainer = rootView.findViewById(id);
      if (itvTrainer == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = rootView.findViewById(id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. For example, if both tv_comment
      // and v_line were absent, the message names only tv_comment, because it is checked earlier.
      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_hint;
      TextView tvCourseDurationHint = rootView.findViewById(id);
      if (tvCourseDurationHint == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_list;
      TextView tvCourseList = rootView.findViewById(id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_price_hint;
      TextView tvCoursePriceHint = rootView.findViewById(id);
      if (tvCoursePriceHint == null) {
        break missingId;
      }

      id = R.id.tv_course_trainer;
      TextView tvCourseTrainer = rootView.findViewById(id);
      if (tvCourseTrainer == null) {
        break missingId;
      }

      id = R.id.tv_course_trainer_hint;
      TextView tvCourseTrainerHint = rootView.findViewById(id);
      if (tvCourseTrainerHint == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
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

      id = R.id.v_edit;
      View vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.v_expand;
      View vExpand = rootView.findViewById(id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A missing view is therefore reported
      // first, and a root that is not a RelativeLayout fails only here, with ClassCastException.
      return new V2TrainPalnCourseBinding((RelativeLayout) rootView, clCourseInfo, clTop, itvTrainer,
          ivEdit, ivExpandArrow, llAi, pvProgress, rvList, srfList, toolbar, tvComment,
          tvCommentHint, tvCourseCount, tvCourseDuration, tvCourseDurationHint, tvCourseInfo,
          tvCourseList, tvCoursePrice, tvCoursePriceHint, tvCourseTrainer, tvCourseTrainerHint,
          tvExpand, tvName, tvProgress, tvStatus, tvTrainer, vEdit, vExpand, vHead, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending for
    // instance in id/tv_comment. It throws Resources.NotFoundException if the id is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces at bind time as a NullPointerException carrying the id name, rather
    // than later as a bare null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
