/*
 * Keeps direct references to the views of the chart_team_2 layout, so callers read them as fields
 * instead of searching by ID each time. Either inflate overload builds the view tree from
 * R.layout.chart_team_2 and passes its root to bind, or a caller passes an already inflated root
 * to bind directly. bind looks up all twenty-seven child views by ID and checks each for null
 * before calling the private constructor, so every public field of a returned instance is
 * non-null. A missing view stops binding with a NullPointerException that names the resource,
 * rather than producing a partly filled binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ChartTeam2Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBodyCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDataRank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExperienceClass;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrainCourse;

  @NonNull
  public final TextView tvTrainProgramme;

  @NonNull
  public final View vMask;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * only stores references and looks nothing up itself.
   */
  private ChartTeam2Binding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlSortTime, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSort, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvBodyCheck, @NonNull TextView tvConfirm,
      @NonNull TextView tvDataRank, @NonNull TextView tvDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvExperienceClass, @NonNull TextView tvGroup, @NonNull TextView tvPatrol,
      @NonNull TextView tvStartTime, @NonNull TextView tvTrainCourse,
      @NonNull TextView tvTrainProgramme, @NonNull View vMask, @NonNull View view9) {
    this.rootView = rootView;
    this.el = el;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.linearLayout2 = linearLayout2;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rvDate = rvDate;
    this.rvList = rvList;
    this.rvSort = rvSort;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvBodyCheck = tvBodyCheck;
    this.tvConfirm = tvConfirm;
    this.tvDataRank = tvDataRank;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvExperienceClass = tvExperienceClass;
    this.tvGroup = tvGroup;
    this.tvPatrol = tvPatrol;
    this.tvStartTime = tvStartTime;
    this.tvTrainCourse = tvTrainCourse;
    this.tvTrainProgramme = tvTrainProgramme;
    this.vMask = vMask;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind or inflated by inflate, so it is the view to
    // place on screen for this binding.
    return rootView;
  }

  @NonNull
  public static ChartTeam2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, so the LayoutInflater ignores the
    // layout_ attributes on the root element because no parent exists to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTeam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
    // without adding it. Inflating with attachToRoot true would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.chart_team_2, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTeam2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID that was
    // just looked up. The block can only finish normally through its return, so reaching the code
    // after it always means a view was missing.
    missingId: {
      // findViewById searches rootView and all its descendants. Assigning the result to a typed
      // local is a generic cast, so a view with this ID but an incompatible class throws
      // ClassCastException here.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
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

      id = R.id.tv_body_check;
      TextView tvBodyCheck = rootView.findViewById(id);
      if (tvBodyCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_data_rank;
      TextView tvDataRank = rootView.findViewById(id);
      if (tvDataRank == null) {
        break missingId;
      }

      // Lookup order affects only which failure is reported: if tv_date and tv_end_time were both
      // absent, tv_date is checked first and named in the exception.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_experience_class;
      TextView tvExperienceClass = rootView.findViewById(id);
      if (tvExperienceClass == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = rootView.findViewById(id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_train_course;
      TextView tvTrainCourse = rootView.findViewById(id);
      if (tvTrainCourse == null) {
        break missingId;
      }

      id = R.id.tv_train_programme;
      TextView tvTrainProgramme = rootView.findViewById(id);
      if (tvTrainProgramme == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // This is the last check; once it passes, all twenty-seven references are known to be
      // non-null.
      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root class
      // throws ClassCastException even when every child was found.
      return new ChartTeam2Binding((ConstraintLayout) rootView, el, flContainer, ivArrow, ivArrow2,
          linearLayout2, rlEndTime, rlSortTime, rlStartTime, rlTime, rvDate, rvList, rvSort,
          srfList, toolbar, tvBodyCheck, tvConfirm, tvDataRank, tvDate, tvEndTime, tvExperienceClass,
          tvGroup, tvPatrol, tvStartTime, tvTrainCourse, tvTrainProgramme, vMask, view9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding with absent
    // views; the exception is unchecked, so callers do not have to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
