/*
 * Binds the train_plan_course layout. inflate builds the view tree from that layout resource and
 * hands its root to bind. bind looks up seventeen child views by ID and stores them, with the
 * root, in final fields. Callers either inflate through this class or pass an already inflated
 * root to bind. They then reach each child through the public fields and the whole tree through
 * getRoot. Lookups run in a fixed order, and the first ID not found ends binding with an exception
 * naming it, so an instance exists only when every listed view was found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.kyleduo.switchbutton.SwitchButton;

public final class TrainPlanCourseBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts whatever view it receives to RelativeLayout, so a
   * layout with another top element type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVisible2Team;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final RecyclerView rvTrainers;

  @NonNull
  public final SwitchButton sbVisible2Team;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgrammeName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvValidTimeStatus;

  private TrainPlanCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivEdit, @NonNull ProgressView pvProgress, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlVisible2Team,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSort, @NonNull RecyclerView rvTrainers,
      @NonNull SwitchButton sbVisible2Team, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvProgrammeName, @NonNull TextView tvProgress,
      @NonNull TextView tvValidTimeStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.pvProgress = pvProgress;
    this.rlEdit = rlEdit;
    this.rlTop = rlTop;
    this.rlVisible2Team = rlVisible2Team;
    this.rvList = rvList;
    this.rvSort = rvSort;
    this.rvTrainers = rvTrainers;
    this.sbVisible2Team = sbVisible2Team;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvProgrammeName = tvProgrammeName;
    this.tvProgress = tvProgress;
    this.tvValidTimeStatus = tvValidTimeStatus;
  }

  /**
   * Returns the very view object that was given to bind, typed as RelativeLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout parameters from a
   * container; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static TrainPlanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the root in a separate step, so the returned root
    // is the layout's own top view, not the parent. Passing parent still lets the inflater build
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.train_plan_course, parent, false);
    // attachToParent true needs a non-null parent; with parent null the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanCourseBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, once a lookup fails and the block is left, it still
    // holds the ID that was not found.
    int id;
    // Labeled block. Each break jumps past the return to the error code below it, and reaching the
    // return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.iv;
      // findViewById searches rootView and all its descendants, so each ID may sit at any depth of
      // the tree.
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_visible_2_team;
      RelativeLayout rlVisible2Team = rootView.findViewById(id);
      if (rlVisible2Team == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.rv_trainers;
      RecyclerView rvTrainers = rootView.findViewById(id);
      if (rvTrainers == null) {
        break missingId;
      }

      id = R.id.sb_visible_2_team;
      SwitchButton sbVisible2Team = rootView.findViewById(id);
      if (sbVisible2Team == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_programme_name;
      TextView tvProgrammeName = rootView.findViewById(id);
      if (tvProgrammeName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_valid_time_status;
      TextView tvValidTimeStatus = rootView.findViewById(id);
      if (tvValidTimeStatus == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A missing child is therefore reported before a
      // wrong root type could raise ClassCastException.
      return new TrainPlanCourseBinding((RelativeLayout) rootView, iv, ivEdit, pvProgress, rlEdit,
          rlTop, rlVisible2Team, rvList, rvSort, rvTrainers, sbVisible2Team, srfList, toolbar,
          tvComment, tvName, tvProgrammeName, tvProgress, tvValidTimeStatus);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a failure at
    // the tv_name lookup reports a name ending in id/tv_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with empty fields. Only the
    // first missing ID in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
