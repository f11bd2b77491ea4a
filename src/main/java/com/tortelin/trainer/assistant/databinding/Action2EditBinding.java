/*
 * Binds the action2_edit layout to typed view references, so callers reach its views through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up every child view by ID and builds the binding only if all of them are found. If any lookup
 * fails it throws, so a binding that exists always holds a full set of views.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds one final reference per view of the layout plus the root. The constructor is private, so
 * bind is the only way to create an instance, and bind runs only after every lookup succeeded.
 */
public final class Action2EditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout; bind
   * casts the root view to this type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and never changes, and
   * bind guarantees it is non-null.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivCompositeActionHint;

  /**
   * The RelativeLayout fields from here through rlWeight are each found by their own ID. A
   * maintainer who removes or renames one of these IDs in the layout makes bind throw instead of
   * returning a binding.
   */
  @NonNull
  public final RelativeLayout rlActionCourseTemplateStage;

  @NonNull
  public final RelativeLayout rlActionMode;

  @NonNull
  public final RelativeLayout rlActionPoint;

  @NonNull
  public final RelativeLayout rlActionPosition;

  @NonNull
  public final RelativeLayout rlApparatus;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNumPeerGroup;

  @NonNull
  public final RelativeLayout rlPart;

  @NonNull
  public final RelativeLayout rlRestTime;

  @NonNull
  public final RelativeLayout rlStage;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlVisible2Team;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Both RecyclerView references start without an adapter or layout manager from this class;
   * whoever uses the binding must configure them.
   */
  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sbCompoundAction;

  /**
   * Declared as CustomToolBar, so the view with the toolbar ID must be that class or a subclass of
   * it for the lookup in bind to succeed.
   */
  @NonNull
  public final CustomToolBar toolbar;

  /**
   * The TextView fields through tvWeight follow the same rule as the others: each one must exist
   * under its matching ID in the layout.
   */
  @NonNull
  public final TextView tvActionCourseTemplateStage;

  @NonNull
  public final TextView tvActionDisplay;

  @NonNull
  public final TextView tvActionMode;

  @NonNull
  public final TextView tvActionPoint;

  @NonNull
  public final TextView tvActionPosition;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNumPeerGroup;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Declared as plain View, so any view type under these IDs satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vCompoundLine;

  @NonNull
  public final View vCompoundLineHasAction;

  /**
   * Only bind calls this, passing the views in exactly this parameter order. Adding a field means
   * changing this signature, the assignments and the call in bind together.
   */
  private Action2EditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull ImageView ivCompositeActionHint,
      @NonNull RelativeLayout rlActionCourseTemplateStage, @NonNull RelativeLayout rlActionMode,
      @NonNull RelativeLayout rlActionPoint, @NonNull RelativeLayout rlActionPosition,
      @NonNull RelativeLayout rlApparatus, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNumPeerGroup,
      @NonNull RelativeLayout rlPart, @NonNull RelativeLayout rlRestTime,
      @NonNull RelativeLayout rlStage, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlVisible2Team, @NonNull RelativeLayout rlWeight,
      @NonNull RecyclerView rvActionList, @NonNull RecyclerView rvList,
      @NonNull SwitchButton sbCompoundAction, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvActionCourseTemplateStage, @NonNull TextView tvActionDisplay,
      @NonNull TextView tvActionMode, @NonNull TextView tvActionPoint,
      @NonNull TextView tvActionPosition, @NonNull TextView tvApparatus, @NonNull TextView tvGroup,
      @NonNull TextView tvNumPeerGroup, @NonNull TextView tvParams, @NonNull TextView tvPart,
      @NonNull TextView tvRestTime, @NonNull TextView tvShare, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvWeight, @NonNull View vCompoundLine,
      @NonNull View vCompoundLineHasAction) {
    // Plain field assignments with no checks. Their order has no effect because nothing here reads
    // another field.
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivCompositeActionHint = ivCompositeActionHint;
    this.rlActionCourseTemplateStage = rlActionCourseTemplateStage;
    this.rlActionMode = rlActionMode;
    this.rlActionPoint = rlActionPoint;
    this.rlActionPosition = rlActionPosition;
    this.rlApparatus = rlApparatus;
    this.rlGroup = rlGroup;
    this.rlName = rlName;
    this.rlNumPeerGroup = rlNumPeerGroup;
    this.rlPart = rlPart;
    this.rlRestTime = rlRestTime;
    this.rlStage = rlStage;
    this.rlTime = rlTime;
    this.rlVisible2Team = rlVisible2Team;
    this.rlWeight = rlWeight;
    this.rvActionList = rvActionList;
    this.rvList = rvList;
    this.sbCompoundAction = sbCompoundAction;
    this.toolbar = toolbar;
    this.tvActionCourseTemplateStage = tvActionCourseTemplateStage;
    this.tvActionDisplay = tvActionDisplay;
    this.tvActionMode = tvActionMode;
    this.tvActionPoint = tvActionPoint;
    this.tvActionPosition = tvActionPosition;
    this.tvApparatus = tvApparatus;
    this.tvGroup = tvGroup;
    this.tvNumPeerGroup = tvNumPeerGroup;
    this.tvParams = tvParams;
    this.tvPart = tvPart;
    this.tvRestTime = tvRestTime;
    this.tvShare = tvShare;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.vCompoundLine = vCompoundLine;
    this.vCompoundLineHasAction = vCompoundLineHasAction;
  }

  /**
   * Returns the same root instance on every call, which is the view an Activity or Fragment would
   * pass to setContentView or return as its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The root then gets no layout params
   * generated from a parent container.
   */
  @NonNull
  public static Action2EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly.
   */
  @NonNull
  public static Action2EditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when the caller wants
    // attachment. With true, LayoutInflater would return the parent rather than the layout root,
    // and bind needs the layout root. Passing parent still lets the inflater build layout params
    // that match it.
    View root = inflater.inflate(R.layout.action2_edit, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the returned binding wraps the layout's own
      // root in both cases.
      parent.addView(root);
    }
    // Shares the same lookup and validation path as callers that already have an inflated view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required IDs. findViewById also checks the view
   * itself, so the search covers the root as well as its descendants. It returns a binding or
   * throws and never returns null.
   */
  @NonNull
  public static Action2EditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error path knows exactly which
    // view was missing.
    int id;
    // The labeled block acts as a single failure exit. Every null check breaks out of it, and the
    // only normal way to leave it is the return at its end.
    missingId: {
      // Lookups run in constructor order and stop at the first missing view. For example, if
      // edt_name and iv_composite_action_hint are found but rl_action_course_template_stage is
      // absent, id still holds R.id.rl_action_course_template_stage at the break, and only that
      // name appears in the exception.
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_composite_action_hint;
      ImageView ivCompositeActionHint = rootView.findViewById(id);
      if (ivCompositeActionHint == null) {
        break missingId;
      }

      id = R.id.rl_action_course_template_stage;
      RelativeLayout rlActionCourseTemplateStage = rootView.findViewById(id);
      if (rlActionCourseTemplateStage == null) {
        break missingId;
      }

      id = R.id.rl_action_mode;
      RelativeLayout rlActionMode = rootView.findViewById(id);
      if (rlActionMode == null) {
        break missingId;
      }

      id = R.id.rl_action_point;
      RelativeLayout rlActionPoint = rootView.findViewById(id);
      if (rlActionPoint == null) {
        break missingId;
      }

      id = R.id.rl_action_position;
      RelativeLayout rlActionPosition = rootView.findViewById(id);
      if (rlActionPosition == null) {
        break missingId;
      }

      id = R.id.rl_apparatus;
      RelativeLayout rlApparatus = rootView.findViewById(id);
      if (rlApparatus == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_num_peer_group;
      RelativeLayout rlNumPeerGroup = rootView.findViewById(id);
      if (rlNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.rl_part;
      RelativeLayout rlPart = rootView.findViewById(id);
      if (rlPart == null) {
        break missingId;
      }

      id = R.id.rl_rest_time;
      RelativeLayout rlRestTime = rootView.findViewById(id);
      if (rlRestTime == null) {
        break missingId;
      }

      id = R.id.rl_stage;
      RelativeLayout rlStage = rootView.findViewById(id);
      if (rlStage == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_visible_2_team;
      RelativeLayout rlVisible2Team = rootView.findViewById(id);
      if (rlVisible2Team == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb_compound_action;
      // findViewById's generic return is cast to the declared type on assignment. A view under
      // this ID of a different class therefore throws ClassCastException here, not the
      // missing-view exception.
      SwitchButton sbCompoundAction = rootView.findViewById(id);
      if (sbCompoundAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same assignment cast applies to CustomToolBar. A view of another class under the
      // toolbar ID fails with ClassCastException, not with the missing-ID message.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_course_template_stage;
      TextView tvActionCourseTemplateStage = rootView.findViewById(id);
      if (tvActionCourseTemplateStage == null) {
        break missingId;
      }

      id = R.id.tv_action_display;
      TextView tvActionDisplay = rootView.findViewById(id);
      if (tvActionDisplay == null) {
        break missingId;
      }

      id = R.id.tv_action_mode;
      TextView tvActionMode = rootView.findViewById(id);
      if (tvActionMode == null) {
        break missingId;
      }

      id = R.id.tv_action_point;
      TextView tvActionPoint = rootView.findViewById(id);
      if (tvActionPoint == null) {
        break missingId;
      }

      id = R.id.tv_action_position;
      TextView tvActionPosition = rootView.findViewById(id);
      if (tvActionPosition == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = rootView.findViewById(id);
      if (tvApparatus == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_num_peer_group;
      TextView tvNumPeerGroup = rootView.findViewById(id);
      if (tvNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = rootView.findViewById(id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_compound_line;
      View vCompoundLine = rootView.findViewById(id);
      if (vCompoundLine == null) {
        break missingId;
      }

      id = R.id.v_compound_line_has_action;
      // This is the last lookup. If it is found, every local passed to the constructor below is
      // known to be non-null.
      View vCompoundLineHasAction = rootView.findViewById(id);
      if (vCompoundLineHasAction == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Otherwise this cast throws ClassCastException,
      // even though every child lookup succeeded.
      return new Action2EditBinding((RelativeLayout) rootView, edtName, ivCompositeActionHint,
          rlActionCourseTemplateStage, rlActionMode, rlActionPoint, rlActionPosition, rlApparatus,
          rlGroup, rlName, rlNumPeerGroup, rlPart, rlRestTime, rlStage, rlTime, rlVisible2Team,
          rlWeight, rvActionList, rvList, sbCompoundAction, toolbar, tvActionCourseTemplateStage,
          tvActionDisplay, tvActionMode, tvActionPoint, tvActionPosition, tvApparatus, tvGroup,
          tvNumPeerGroup, tvParams, tvPart, tvRestTime, tvShare, tvTag, tvTime, tvWeight,
          vCompoundLine, vCompoundLineHasAction);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the exact view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails here at bind time rather than handing out a null field that would fail
    // later, away from its cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
