/*
 * Holds typed references to the views of the trainee_detail layout, so callers can reach them
 * without repeated lookups. The static inflate methods build the view tree from
 * R.layout.trainee_detail and pass its root to bind. bind finds each required view by id in a
 * fixed order and hands them all to the private constructor. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource id, so an instance
 * exists only when every looked-up view was found. Every field is final and set once, and the
 * instance holds no other state.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Can only be obtained through bind, directly or through inflate, because the constructor is
 * private. Holding an instance therefore guarantees that none of its view fields are null.
 */
public final class TraineeDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts it to LinearLayout only after
   * all child lookups succeed, so a root of another type fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below references the view found under the matching R.id in bind, typed as
   * that view is declared here. Changing a view's type or id in the layout requires changing the
   * field, its lookup in bind and the constructor parameter together.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivTortelin;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlOnlyMine;

  @NonNull
  public final RelativeLayout rlSpace;

  @NonNull
  public final RecyclerView rvLogAndFollowup;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvOtherMenu;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvTrainers;

  @NonNull
  public final SwitchButton sbOnlyMine;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAllocateTrainer;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFinishClassCount;

  @NonNull
  public final TextView tvFinishClassCountHint;

  @NonNull
  public final TextView tvLastClassDate;

  @NonNull
  public final TextView tvLastClassDateHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlyMine;

  @NonNull
  public final TextView tvRemainingClassCount;

  @NonNull
  public final TextView tvRemainingClassCountHint;

  @NonNull
  public final TextView tvServiceTrainer;

  @NonNull
  public final TextView tvServiceTrainerCount;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTrainPlan;

  @NonNull
  public final View vBind;

  @NonNull
  public final View vBindRed;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vOnlyMineLine;

  /**
   * Parameters arrive in the same order as the arguments of the single call in bind. Adding a view
   * means inserting it consistently in the field list, this signature and that call, or arguments
   * shift onto the wrong fields.
   */
  private TraineeDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivBirthday, @NonNull ImageView ivTortelin,
      @NonNull ImageView ivSex, @NonNull ImageView ivSpace, @NonNull LinearLayout llEdit,
      @NonNull RelativeLayout rlOnlyMine, @NonNull RelativeLayout rlSpace,
      @NonNull RecyclerView rvLogAndFollowup, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvOtherMenu, @NonNull RecyclerView rvSchedule,
      @NonNull RecyclerView rvTag, @NonNull RecyclerView rvTrainers,
      @NonNull SwitchButton sbOnlyMine, @NonNull SwipeRefreshLayout srfList,
      @NonNull TagFlowLayout tfl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAllocateTrainer, @NonNull TextView tvBind, @NonNull TextView tvBirthday,
      @NonNull TextView tvComment, @NonNull TextView tvFinishClassCount,
      @NonNull TextView tvFinishClassCountHint, @NonNull TextView tvLastClassDate,
      @NonNull TextView tvLastClassDateHint, @NonNull TextView tvName,
      @NonNull TextView tvOnlyMine, @NonNull TextView tvRemainingClassCount,
      @NonNull TextView tvRemainingClassCountHint, @NonNull TextView tvServiceTrainer,
      @NonNull TextView tvServiceTrainerCount, @NonNull TextView tvSpace,
      @NonNull TextView tvTrainPlan, @NonNull View vBind, @NonNull View vBindRed,
      @NonNull View vLine, @NonNull View vOnlyMineLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.itvHead = itvHead;
    this.ivBirthday = ivBirthday;
    this.ivTortelin = ivTortelin;
    this.ivSex = ivSex;
    this.ivSpace = ivSpace;
    this.llEdit = llEdit;
    this.rlOnlyMine = rlOnlyMine;
    this.rlSpace = rlSpace;
    this.rvLogAndFollowup = rvLogAndFollowup;
    this.rvMenu = rvMenu;
    this.rvOtherMenu = rvOtherMenu;
    this.rvSchedule = rvSchedule;
    this.rvTag = rvTag;
    this.rvTrainers = rvTrainers;
    this.sbOnlyMine = sbOnlyMine;
    this.srfList = srfList;
    this.tfl = tfl;
    this.toolbar = toolbar;
    this.tvAllocateTrainer = tvAllocateTrainer;
    this.tvBind = tvBind;
    this.tvBirthday = tvBirthday;
    this.tvComment = tvComment;
    this.tvFinishClassCount = tvFinishClassCount;
    this.tvFinishClassCountHint = tvFinishClassCountHint;
    this.tvLastClassDate = tvLastClassDate;
    this.tvLastClassDateHint = tvLastClassDateHint;
    this.tvName = tvName;
    this.tvOnlyMine = tvOnlyMine;
    this.tvRemainingClassCount = tvRemainingClassCount;
    this.tvRemainingClassCountHint = tvRemainingClassCountHint;
    this.tvServiceTrainer = tvServiceTrainer;
    this.tvServiceTrainerCount = tvServiceTrainerCount;
    this.tvSpace = tvSpace;
    this.tvTrainPlan = tvTrainPlan;
    this.vBind = vBind;
    this.vBindRed = vBindRed;
    this.vLine = vLine;
    this.vOnlyMineLine = vOnlyMineLine;
  }

  /**
   * Returns the LinearLayout that bind received, which callers can hand to the framework as the
   * content or item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent container.
   */
  @NonNull
  public static TraineeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because a true flag makes the code call
   * addView on parent. For example, inflate(inflater, null, true) fails at addView after the
   * layout has already been inflated.
   */
  @NonNull
  public static TraineeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root using the parent's
    // layout params without adding it yet. Attachment, when requested, happens separately just
    // below through addView.
    View root = inflater.inflate(R.layout.trainee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated layouts face the same missing-view checks as views
    // bound directly.
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree contains the required ids. findViewById searches
   * rootView and its descendants, and the first id that resolves to null ends the search.
   */
  @NonNull
  public static TraineeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Every lookup below sits inside this labeled block, so a break skips the constructor call and
    // falls through to the error path with id still holding the failing resource. For example, if
    // itv_head is absent, the break runs while id equals R.id.itv_head, and later missing views
    // are never reported.
    missingId: {
      // id is updated before every lookup so that, at any break, it names the view whose lookup
      // just failed.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      ImageView ivBirthday = rootView.findViewById(id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_tortelin;
      ImageView ivTortelin = rootView.findViewById(id);
      if (ivTortelin == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = rootView.findViewById(id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_only_mine;
      RelativeLayout rlOnlyMine = rootView.findViewById(id);
      if (rlOnlyMine == null) {
        break missingId;
      }

      id = R.id.rl_space;
      RelativeLayout rlSpace = rootView.findViewById(id);
      if (rlSpace == null) {
        break missingId;
      }

      id = R.id.rv_log_and_followup;
      RecyclerView rvLogAndFollowup = rootView.findViewById(id);
      if (rvLogAndFollowup == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_other_menu;
      RecyclerView rvOtherMenu = rootView.findViewById(id);
      if (rvOtherMenu == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = rootView.findViewById(id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_trainers;
      RecyclerView rvTrainers = rootView.findViewById(id);
      if (rvTrainers == null) {
        break missingId;
      }

      id = R.id.sb_only_mine;
      SwitchButton sbOnlyMine = rootView.findViewById(id);
      if (sbOnlyMine == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_allocate_trainer;
      TextView tvAllocateTrainer = rootView.findViewById(id);
      if (tvAllocateTrainer == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_finish_class_count;
      TextView tvFinishClassCount = rootView.findViewById(id);
      if (tvFinishClassCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_class_count_hint;
      TextView tvFinishClassCountHint = rootView.findViewById(id);
      if (tvFinishClassCountHint == null) {
        break missingId;
      }

      id = R.id.tv_last_class_date;
      TextView tvLastClassDate = rootView.findViewById(id);
      if (tvLastClassDate == null) {
        break missingId;
      }

      id = R.id.tv_last_class_date_hint;
      TextView tvLastClassDateHint = rootView.findViewById(id);
      if (tvLastClassDateHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_only_mine;
      TextView tvOnlyMine = rootView.findViewById(id);
      if (tvOnlyMine == null) {
        break missingId;
      }

      id = R.id.tv_remaining_class_count;
      TextView tvRemainingClassCount = rootView.findViewById(id);
      if (tvRemainingClassCount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_class_count_hint;
      TextView tvRemainingClassCountHint = rootView.findViewById(id);
      if (tvRemainingClassCountHint == null) {
        break missingId;
      }

      id = R.id.tv_service_trainer;
      TextView tvServiceTrainer = rootView.findViewById(id);
      if (tvServiceTrainer == null) {
        break missingId;
      }

      id = R.id.tv_service_trainer_count;
      TextView tvServiceTrainerCount = rootView.findViewById(id);
      if (tvServiceTrainerCount == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_train_plan;
      TextView tvTrainPlan = rootView.findViewById(id);
      if (tvTrainPlan == null) {
        break missingId;
      }

      id = R.id.v_bind;
      View vBind = rootView.findViewById(id);
      if (vBind == null) {
        break missingId;
      }

      id = R.id.v_bind_red;
      View vBindRed = rootView.findViewById(id);
      if (vBindRed == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_only_mine_line;
      View vOnlyMineLine = rootView.findViewById(id);
      if (vOnlyMineLine == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of rootView to LinearLayout happens
      // here, after all searches, and the result owns references to every found view.
      return new TraineeDetailBinding((LinearLayout) rootView, clTop, itvHead, ivBirthday, ivTortelin,
          ivSex, ivSpace, llEdit, rlOnlyMine, rlSpace, rvLogAndFollowup, rvMenu, rvOtherMenu,
          rvSchedule, rvTag, rvTrainers, sbOnlyMine, srfList, tfl, toolbar, tvAllocateTrainer,
          tvBind, tvBirthday, tvComment, tvFinishClassCount, tvFinishClassCountHint, tvLastClassDate,
          tvLastClassDateHint, tvName, tvOnlyMine, tvRemainingClassCount,
          tvRemainingClassCountHint, tvServiceTrainer, tvServiceTrainerCount, tvSpace, tvTrainPlan,
          vBind, vBindRed, vLine, vOnlyMineLine);
    }
    // getResourceName turns the numeric id into a full name in the form package:id/entry. A
    // missing cl_top, for example, yields a name ending in :id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the readable resource name instead of a later
    // null dereference on the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
