/*
 * Holds direct references to the views of the schedule_team layout so callers reach them through
 * fields instead of repeated lookups. Either inflate method creates the view tree from that layout
 * and hands its root to bind. bind finds each of the twelve child views by id and builds the
 * instance through the private constructor, so every field is set once and is never null
 * afterwards. The first id that cannot be found stops binding with an exception that names it, so
 * a binding never exists with only some of its views present.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.teamSchedule.TeamScheduleView;
import com.tortelin.trainer.assistant.widget.teamSchedule.horizontal.HorizontalTeamScheduleView;

public final class ScheduleTeamBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind accepts only a root that is a LinearLayout, and getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final HorizontalTeamScheduleView htv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterArrow;

  @NonNull
  public final ImageView ivChangeScheduleMode;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TeamScheduleView tsv;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ScheduleTeamBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull HorizontalTeamScheduleView htv, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterArrow, @NonNull ImageView ivChangeScheduleMode,
      @NonNull ImageView ivGroupArrow, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvStatus,
      @NonNull TeamScheduleView tsv, @NonNull TextView tvCenterName, @NonNull TextView tvDate,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.el = el;
    this.htv = htv;
    this.ivBack = ivBack;
    this.ivCenterArrow = ivCenterArrow;
    this.ivChangeScheduleMode = ivChangeScheduleMode;
    this.ivGroupArrow = ivGroupArrow;
    this.rvDate = rvDate;
    this.rvStatus = rvStatus;
    this.tsv = tsv;
    this.tvCenterName = tvCenterName;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with no parent, LayoutInflater does not turn the
    // root's layout_ attributes from the XML into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters and the
    // returned view is the layout's own root rather than the parent. Attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id already naming that
    // view. Lookups run in the order written, so when several views are absent only the first one
    // checked is reported, starting with el.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(R.id.el);
      if (el == null) {
        break missingId;
      }

      id = R.id.htv;
      HorizontalTeamScheduleView htv = rootView.findViewById(R.id.htv);
      if (htv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_arrow;
      ImageView ivCenterArrow = rootView.findViewById(R.id.iv_center_arrow);
      if (ivCenterArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_schedule_mode;
      ImageView ivChangeScheduleMode = rootView.findViewById(R.id.iv_change_schedule_mode);
      if (ivChangeScheduleMode == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(R.id.iv_group_arrow);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(R.id.rv_date);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(R.id.rv_status);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tsv;
      TeamScheduleView tsv = rootView.findViewById(R.id.tsv);
      if (tsv == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(R.id.tv_center_name);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout, and that check happens only after every child was found.
      return new ScheduleTeamBinding((LinearLayout) rootView, el, htv, ivBack, ivCenterArrow,
          ivChangeScheduleMode, ivGroupArrow, rvDate, rvStatus, tsv, tvCenterName, tvDate, tvGroup);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the message
    // ends in a form such as package:id/tv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
