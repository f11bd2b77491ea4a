/*
 * Gives typed access to every required view of the action2_edit_compound_action layout, so callers
 * never call findViewById themselves. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each child by id and wraps the four edit sub-views with
 * Action2EditItemBinding.bind, then builds the instance. If any view is absent it throws a
 * NullPointerException that names the resource. The root must be a ConstraintLayout, because bind
 * casts it and also exposes it as rlRoot. All fields are final and set once, so an instance only
 * holds references and keeps no changing state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.google.android.material.tabs.TabLayout;

public final class Action2EditCompoundActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApparatus;

  @NonNull
  public final ConstraintLayout clGroupNum;

  @NonNull
  public final ConstraintLayout clGroupPerNum;

  @NonNull
  public final ConstraintLayout clRestTime;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not found by id: bind fills it with the cast root view itself, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvApparatus;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvApparatusTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupNumTitle;

  @NonNull
  public final TextView tvGroupPerNum;

  @NonNull
  public final TextView tvGroupPerNumTitle;

  @NonNull
  public final TextView tvGroupPerTime;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvRestTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * A nested binding rather than a view; its getRoot is the view found under v_group_edit, and its
   * iv is that view's image child.
   */
  @NonNull
  public final Action2EditItemBinding vGroupEdit;

  @NonNull
  public final View vLine;

  @NonNull
  public final Action2EditItemBinding vPerGroupEdit;

  @NonNull
  public final Action2EditItemBinding vRestEdit;

  @NonNull
  public final Action2EditItemBinding vWeightEdit;

  /**
   * Private, so bind is the only way to create an instance, and bind checks every argument for
   * null before calling it.
   */
  private Action2EditCompoundActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApparatus, @NonNull ConstraintLayout clGroupNum,
      @NonNull ConstraintLayout clGroupPerNum, @NonNull ConstraintLayout clRestTime,
      @NonNull ConstraintLayout clWeight, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout rlRoot,
      @NonNull RecyclerView rvApparatus, @NonNull TabLayout tl, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionName, @NonNull TextView tvApparatusTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvGroupNum, @NonNull TextView tvGroupNumTitle,
      @NonNull TextView tvGroupPerNum, @NonNull TextView tvGroupPerNumTitle,
      @NonNull TextView tvGroupPerTime, @NonNull TextView tvRest, @NonNull TextView tvRestTitle,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle,
      @NonNull Action2EditItemBinding vGroupEdit, @NonNull View vLine,
      @NonNull Action2EditItemBinding vPerGroupEdit, @NonNull Action2EditItemBinding vRestEdit,
      @NonNull Action2EditItemBinding vWeightEdit) {
    this.rootView = rootView;
    this.clApparatus = clApparatus;
    this.clGroupNum = clGroupNum;
    this.clGroupPerNum = clGroupPerNum;
    this.clRestTime = clRestTime;
    this.clWeight = clWeight;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.rvApparatus = rvApparatus;
    this.tl = tl;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
    this.tvApparatusTitle = tvApparatusTitle;
    this.tvConfirm = tvConfirm;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupNumTitle = tvGroupNumTitle;
    this.tvGroupPerNum = tvGroupPerNum;
    this.tvGroupPerNumTitle = tvGroupPerNumTitle;
    this.tvGroupPerTime = tvGroupPerTime;
    this.tvRest = tvRest;
    this.tvRestTitle = tvRestTitle;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.vGroupEdit = vGroupEdit;
    this.vLine = vLine;
    this.vPerGroupEdit = vPerGroupEdit;
    this.vRestEdit = vRestEdit;
    this.vWeightEdit = vWeightEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2EditCompoundActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2EditCompoundActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; bind needs that root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.action2_edit_compound_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2EditCompoundActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The success path returns from inside this block, so code after it runs only through a break,
    // with id still holding the id of the view that failed.
    missingId: {
      id = R.id.cl_apparatus;
      ConstraintLayout clApparatus = rootView.findViewById(id);
      if (clApparatus == null) {
        break missingId;
      }

      id = R.id.cl_group_num;
      ConstraintLayout clGroupNum = rootView.findViewById(id);
      if (clGroupNum == null) {
        break missingId;
      }

      id = R.id.cl_group_per_num;
      ConstraintLayout clGroupPerNum = rootView.findViewById(id);
      if (clGroupPerNum == null) {
        break missingId;
      }

      id = R.id.cl_rest_time;
      ConstraintLayout clRestTime = rootView.findViewById(id);
      if (clRestTime == null) {
        break missingId;
      }

      id = R.id.cl_weight;
      ConstraintLayout clWeight = rootView.findViewById(id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Unlike the other fields, this one is a cast of the root and not a search. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any of the later views are
      // checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_apparatus;
      RecyclerView rvApparatus = rootView.findViewById(id);
      if (rvApparatus == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_apparatus_title;
      TextView tvApparatusTitle = rootView.findViewById(id);
      if (tvApparatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = rootView.findViewById(id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_group_num_title;
      TextView tvGroupNumTitle = rootView.findViewById(id);
      if (tvGroupNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_per_num;
      TextView tvGroupPerNum = rootView.findViewById(id);
      if (tvGroupPerNum == null) {
        break missingId;
      }

      id = R.id.tv_group_per_num_title;
      TextView tvGroupPerNumTitle = rootView.findViewById(id);
      if (tvGroupPerNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_per_time;
      TextView tvGroupPerTime = rootView.findViewById(id);
      if (tvGroupPerTime == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = rootView.findViewById(id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_rest_title;
      TextView tvRestTitle = rootView.findViewById(id);
      if (tvRestTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.v_group_edit;
      View vGroupEdit = rootView.findViewById(id);
      if (vGroupEdit == null) {
        break missingId;
      }
      // The nested bind needs its own iv child. If that child is missing,
      // Action2EditItemBinding.bind throws at once, naming iv, and the lookups below never run.
      Action2EditItemBinding binding_vGroupEdit = Action2EditItemBinding.bind(vGroupEdit);

      id = R.id.v_line;
      // Kept as a plain View, so any view type with this id is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_per_group_edit;
      View vPerGroupEdit = rootView.findViewById(id);
      if (vPerGroupEdit == null) {
        break missingId;
      }
      Action2EditItemBinding binding_vPerGroupEdit = Action2EditItemBinding.bind(vPerGroupEdit);

      id = R.id.v_rest_edit;
      View vRestEdit = rootView.findViewById(id);
      if (vRestEdit == null) {
        break missingId;
      }
      Action2EditItemBinding binding_vRestEdit = Action2EditItemBinding.bind(vRestEdit);

      id = R.id.v_weight_edit;
      View vWeightEdit = rootView.findViewById(id);
      if (vWeightEdit == null) {
        break missingId;
      }
      Action2EditItemBinding binding_vWeightEdit = Action2EditItemBinding.bind(vWeightEdit);

      // The same root object fills both the private rootView and the public rlRoot.
      return new Action2EditCompoundActionBinding((ConstraintLayout) rootView, clApparatus,
          clGroupNum, clGroupPerNum, clRestTime, clWeight, ivPhoto, llContent, rlRoot, rvApparatus,
          tl, tvActionDetail, tvActionName, tvApparatusTitle, tvConfirm, tvGroupNum,
          tvGroupNumTitle, tvGroupPerNum, tvGroupPerNumTitle, tvGroupPerTime, tvRest, tvRestTitle,
          tvWeight, tvWeightTitle, binding_vGroupEdit, vLine, binding_vPerGroupEdit, binding_vRestEdit,
          binding_vWeightEdit);
    }
    // getResourceName turns the numeric id into a readable resource name, so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
