/*
 * Gives typed, final references to the views of the action2_introduce layout, so callers reach
 * them without their own lookups. Both inflate overloads build the tree from the layout resource,
 * optionally attach it to a parent, and pass the root to bind. bind finds each child by id in a
 * fixed order. At the first required view that is absent it throws NullPointerException naming
 * that id; otherwise it hands every reference to the private constructor. The two nullable
 * guidelines are the only lookups that are not checked, and getRoot returns the whole tree for
 * placing or showing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ActionPositionView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.rd.PageIndicatorView;

/**
 * 动作介绍
 */
public final class Action2IntroduceBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and handed out by getRoot; it is the same
   * object the caller passed to bind or that inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionPositionView apv;

  @NonNull
  public final EmptyLayout el;

  /**
   * Unlike guideline2 and guideline21 this guideline is required, and bind fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * May be null, because bind stores the result of looking up guideline2 without checking it, so
   * check it before use.
   */
  @Nullable
  public final Guideline guideline2;

  /**
   * Filled from the id guideline_2, not from an id named guideline21, and may be null for the same
   * reason as guideline2.
   */
  @Nullable
  public final Guideline guideline21;

  @NonNull
  public final ImageView ivEditHint;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvActionIntroduce;

  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvCourseStage;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumPeerGroup;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvShareAction;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vActionLine;

  @NonNull
  public final View vActionType;

  @NonNull
  public final View vApparatus;

  @NonNull
  public final View vCourseStage;

  @NonNull
  public final View vEditLine;

  @NonNull
  public final View vGroup;

  @NonNull
  public final View vMode;

  @NonNull
  public final View vNumPeerGroup;

  @NonNull
  public final View vRest;

  @NonNull
  public final View vTime;

  @NonNull
  public final View vWeight;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so every instance comes from bind after all required lookups succeeded; the two
   * guideline arguments are the only ones that can arrive null.
   */
  private Action2IntroduceBinding(@NonNull LinearLayout rootView, @NonNull ActionPositionView apv,
      @NonNull EmptyLayout el, @NonNull Guideline guideline, @Nullable Guideline guideline2,
      @Nullable Guideline guideline21, @NonNull ImageView ivEditHint,
      @NonNull LinearLayout llAction, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RelativeLayout rlImage, @NonNull RecyclerView rvActionIntroduce,
      @NonNull RecyclerView rvActionList, @NonNull RecyclerView rvTag, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvActionType, @NonNull TextView tvApparatus,
      @NonNull TextView tvCourseStage, @NonNull TextView tvEdit, @NonNull TextView tvEditHint,
      @NonNull TextView tvGroup, @NonNull TextView tvMode, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvNumPeerGroup, @NonNull TextView tvRecover,
      @NonNull TextView tvRest, @NonNull TextView tvShareAction, @NonNull TextView tvShareType,
      @NonNull TextView tvTime, @NonNull TextView tvWeight, @NonNull View vActionLine,
      @NonNull View vActionType, @NonNull View vApparatus, @NonNull View vCourseStage,
      @NonNull View vEditLine, @NonNull View vGroup, @NonNull View vMode,
      @NonNull View vNumPeerGroup, @NonNull View vRest, @NonNull View vTime,
      @NonNull View vWeight, @NonNull ViewPager vp) {
    // Only stores references and changes no view, so binding the same root twice yields two
    // objects sharing the same views.
    this.rootView = rootView;
    this.apv = apv;
    this.el = el;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline21 = guideline21;
    this.ivEditHint = ivEditHint;
    this.llAction = llAction;
    this.pageIndicatorView = pageIndicatorView;
    this.rlImage = rlImage;
    this.rvActionIntroduce = rvActionIntroduce;
    this.rvActionList = rvActionList;
    this.rvTag = rvTag;
    this.toolbar = toolbar;
    this.tvActionType = tvActionType;
    this.tvApparatus = tvApparatus;
    this.tvCourseStage = tvCourseStage;
    this.tvEdit = tvEdit;
    this.tvEditHint = tvEditHint;
    this.tvGroup = tvGroup;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNumPeerGroup = tvNumPeerGroup;
    this.tvRecover = tvRecover;
    this.tvRest = tvRest;
    this.tvShareAction = tvShareAction;
    this.tvShareType = tvShareType;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.vActionLine = vActionLine;
    this.vActionType = vActionType;
    this.vApparatus = vApparatus;
    this.vCourseStage = vCourseStage;
    this.vEditLine = vEditLine;
    this.vGroup = vGroup;
    this.vMode = vMode;
    this.vNumPeerGroup = vNumPeerGroup;
    this.vRest = vRest;
    this.vTime = vTime;
    this.vWeight = vWeight;
    this.vp = vp;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; with no container the inflater cannot build layout params
   * for the root, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static Action2IntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false still lets the inflater build the
   * root's layout params from that parent, while leaving the adding to someone else.
   */
  @NonNull
  public static Action2IntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // attaching, if asked, is done separately below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.action2_introduce, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it; the
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so a layout missing a required view fails here, after any
    // attach has already happened.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a LinearLayout and which contains the required
   * ids, not only one produced by inflate.
   */
  @NonNull
  public static Action2IntroduceBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every required lookup breaks out of this labelled block on null; the return at its end runs
    // only when all were found, so control that falls past the block means a view was missing.
    missingId: {
      // Lookups run in the order below and stop at the first miss: if both tv_edit and vp were
      // absent, only tv_edit is reported.
      id = R.id.apv;
      ActionPositionView apv = rootView.findViewById(id);
      if (apv == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Optional guidelines: only present in some layout variants
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);

      Guideline guideline21 = rootView.findViewById(R.id.guideline_2);

      // id is not set for the two guideline lookups, so neither of them can be the view named in
      // the error.
      id = R.id.iv_edit_hint;
      ImageView ivEditHint = rootView.findViewById(id);
      if (ivEditHint == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_action_introduce;
      RecyclerView rvActionIntroduce = rootView.findViewById(id);
      if (rvActionIntroduce == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = rootView.findViewById(id);
      if (tvApparatus == null) {
        break missingId;
      }

      id = R.id.tv_course_stage;
      TextView tvCourseStage = rootView.findViewById(id);
      if (tvCourseStage == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint;
      TextView tvEditHint = rootView.findViewById(id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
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

      id = R.id.tv_num_peer_group;
      TextView tvNumPeerGroup = rootView.findViewById(id);
      if (tvNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = rootView.findViewById(id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = rootView.findViewById(id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_share_action;
      TextView tvShareAction = rootView.findViewById(id);
      if (tvShareAction == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = rootView.findViewById(id);
      if (tvShareType == null) {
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

      id = R.id.v_action_line;
      View vActionLine = rootView.findViewById(id);
      if (vActionLine == null) {
        break missingId;
      }

      id = R.id.v_action_type;
      View vActionType = rootView.findViewById(id);
      if (vActionType == null) {
        break missingId;
      }

      id = R.id.v_apparatus;
      View vApparatus = rootView.findViewById(id);
      if (vApparatus == null) {
        break missingId;
      }

      id = R.id.v_course_stage;
      View vCourseStage = rootView.findViewById(id);
      if (vCourseStage == null) {
        break missingId;
      }

      id = R.id.v_edit_line;
      View vEditLine = rootView.findViewById(id);
      if (vEditLine == null) {
        break missingId;
      }

      id = R.id.v_group;
      View vGroup = rootView.findViewById(id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_mode;
      View vMode = rootView.findViewById(id);
      if (vMode == null) {
        break missingId;
      }

      id = R.id.v_num_peer_group;
      View vNumPeerGroup = rootView.findViewById(id);
      if (vNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.v_rest;
      View vRest = rootView.findViewById(id);
      if (vRest == null) {
        break missingId;
      }

      id = R.id.v_time;
      View vTime = rootView.findViewById(id);
      if (vTime == null) {
        break missingId;
      }

      id = R.id.v_weight;
      View vWeight = rootView.findViewById(id);
      if (vWeight == null) {
        break missingId;
      }

      // vp is the last required lookup, so reaching the return below means every view in this list
      // except the two guidelines was found.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new Action2IntroduceBinding((LinearLayout) rootView, apv, el, guideline, guideline2,
          guideline21, ivEditHint, llAction, pageIndicatorView, rlImage, rvActionIntroduce,
          rvActionList, rvTag, toolbar, tvActionType, tvApparatus, tvCourseStage, tvEdit,
          tvEditHint, tvGroup, tvMode, tvName, tvName2, tvNumPeerGroup, tvRecover, tvRest,
          tvShareAction, tvShareType, tvTime, tvWeight, vActionLine, vActionType, vApparatus,
          vCourseStage, vEditLine, vGroup, vMode, vNumPeerGroup, vRest, vTime, vWeight, vp);
    }
    // Turns the numeric id into its resource name for the message. If apv is missing, the message
    // reads "Missing required view with ID: com.tortelin.trainer.assistant:id/apv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
