/*
 * Holds typed references to the views of the action2_select layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * or a caller passes an already inflated root straight to bind. bind looks up each required view
 * by id in a fixed order. When all are found, it passes them to the private constructor, which
 * only stores them; if any is absent it throws rather than returning a partly filled binding. Four
 * included sub-layouts are wrapped in their own Action2EditItemBinding, so their child views are
 * reached through those nested bindings.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Every field is final and set once in the constructor. The constructor is private, so instances
 * come only from bind.
 */
public final class Action2SelectBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind also stores the same object in rlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApparatus;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvApparatus;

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
   * The first of four nested bindings for included edit rows. Each wraps the view found under its
   * include id, so the children of those rows are reached through the nested binding rather than
   * through fields on this class.
   */
  @NonNull
  public final Action2EditItemBinding vGroupEdit;

  @NonNull
  public final Action2EditItemBinding vPerGroupEdit;

  @NonNull
  public final Action2EditItemBinding vRestEdit;

  @NonNull
  public final Action2EditItemBinding vWeightEdit;

  private Action2SelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApparatus, @NonNull ConstraintLayout clWeight,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull ConstraintLayout rlRoot,
      @NonNull RecyclerView rvApparatus, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionName, @NonNull TextView tvApparatusTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvGroupNum, @NonNull TextView tvGroupNumTitle,
      @NonNull TextView tvGroupPerNum, @NonNull TextView tvGroupPerNumTitle,
      @NonNull TextView tvGroupPerTime, @NonNull TextView tvRest, @NonNull TextView tvRestTitle,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle,
      @NonNull Action2EditItemBinding vGroupEdit, @NonNull Action2EditItemBinding vPerGroupEdit,
      @NonNull Action2EditItemBinding vRestEdit, @NonNull Action2EditItemBinding vWeightEdit) {
    this.rootView = rootView;
    this.clApparatus = clApparatus;
    this.clWeight = clWeight;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
    this.rvApparatus = rvApparatus;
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
    this.vPerGroupEdit = vPerGroupEdit;
    this.vRestEdit = vRestEdit;
    this.vWeightEdit = vWeightEdit;
  }

  /**
   * Returns the same view that bind received, for use as a content view or for adding to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static Action2SelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call throws
   * a NullPointerException.
   */
  @NonNull
  public static Action2SelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attaching is requested. The parent still
    // supplies layout params, and inflate then returns the layout root rather than the parent, so
    // bind receives the right view to search and cast.
    View root = inflater.inflate(R.layout.action2_select, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as inflating with attachment,
    // while root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first id whose view is missing. If the first four
   * lookups succeed but the root is not a ConstraintLayout, it throws a ClassCastException
   * instead.
   */
  @NonNull
  public static Action2SelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a check breaks out, id already holds
      // the id that was not found. For example, if both iv_delete and iv_photo are absent, the
      // lookup order means the message names iv_delete.
      id = R.id.cl_apparatus;
      ConstraintLayout clApparatus = rootView.findViewById(id);
      if (clApparatus == null) {
        break missingId;
      }

      id = R.id.cl_weight;
      ConstraintLayout clWeight = rootView.findViewById(id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root fills rlRoot without a findViewById call, so no null check or id update is needed
      // here. The cast throws a ClassCastException if the layout root is another type.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_apparatus;
      RecyclerView rvApparatus = rootView.findViewById(id);
      if (rvApparatus == null) {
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
      // Looked up as a plain View because the id belongs to an included layout.
      // Action2EditItemBinding.bind then resolves the children inside it.
      View vGroupEdit = rootView.findViewById(id);
      if (vGroupEdit == null) {
        break missingId;
      }
      Action2EditItemBinding binding_vGroupEdit = Action2EditItemBinding.bind(vGroupEdit);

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

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and rlRoot end up as the same reference.
      return new Action2SelectBinding((ConstraintLayout) rootView, clApparatus, clWeight, ivDelete,
          ivPhoto, rlRoot, rvApparatus, tvActionDetail, tvActionName, tvApparatusTitle, tvConfirm,
          tvGroupNum, tvGroupNumTitle, tvGroupPerNum, tvGroupPerNumTitle, tvGroupPerTime, tvRest,
          tvRestTitle, tvWeight, tvWeightTitle, binding_vGroupEdit, binding_vPerGroupEdit,
          binding_vRestEdit, binding_vWeightEdit);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
