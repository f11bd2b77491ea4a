/*
 * Gives typed access to the trainee_item layout, whose root is a SwipeLayout. inflate loads the
 * layout and passes the root to bind. bind looks up 12 child views by ID in declaration order, and
 * reuses the root itself as sl. It builds an immutable instance only if every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class TraineeItemBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns the same object that sl
   * holds.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivTortelinNoSync;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * vDetail is declared as a plain View, so bind accepts whatever view type carries the v_detail
   * ID.
   */
  @NonNull
  public final View vDetail;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * required view has been found.
   */
  private TraineeItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivBirthday, @NonNull ImageView ivTortelinNoSync, @NonNull ImageView ivCheck,
      @NonNull ImageView ivSex, @NonNull ImageView ivWechat, @NonNull RelativeLayout rlItem,
      @NonNull RecyclerView rvTag, @NonNull SwipeLayout sl, @NonNull TextView tvDelete,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View vDetail) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivBirthday = ivBirthday;
    this.ivTortelinNoSync = ivTortelinNoSync;
    this.ivCheck = ivCheck;
    this.ivSex = ivSex;
    this.ivWechat = ivWechat;
    this.rlItem = rlItem;
    this.rvTag = rvTag;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if given, only supplies layout params,
    // and attachment is done manually below, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup records its ID and breaks to the throw after this block. The order of the
    // checks decides which ID is reported when several views are missing.
    missingId: {
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(R.id.itv_head);
      if (itvHead == null) {
        id = R.id.itv_head;
        break missingId;
      }

      ImageView ivBirthday = (ImageView) rootView.findViewById(R.id.iv_birthday);
      if (ivBirthday == null) {
        id = R.id.iv_birthday;
        break missingId;
      }

      ImageView ivTortelinNoSync = (ImageView) rootView.findViewById(R.id.iv_tortelin_no_sync);
      if (ivTortelinNoSync == null) {
        id = R.id.iv_tortelin_no_sync;
        break missingId;
      }

      ImageView ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }

      ImageView ivSex = (ImageView) rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }

      ImageView ivWechat = (ImageView) rootView.findViewById(R.id.iv_wechat);
      if (ivWechat == null) {
        id = R.id.iv_wechat;
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        id = R.id.rl_item;
        break missingId;
      }

      RecyclerView rvTag = (RecyclerView) rootView.findViewById(R.id.rv_tag);
      if (rvTag == null) {
        id = R.id.rv_tag;
        break missingId;
      }

      // sl comes from casting the root, not from a lookup. A root that is not a SwipeLayout
      // therefore throws ClassCastException here, before tv_delete, tv_name, tv_phone and v_detail
      // are checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      TextView tvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        id = R.id.tv_delete;
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        id = R.id.tv_phone;
        break missingId;
      }

      // No cast is applied, unlike the other lookups, so only a missing view, never a type
      // mismatch, can fail this step.
      View vDetail = rootView.findViewById(R.id.v_detail);
      if (vDetail == null) {
        id = R.id.v_detail;
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and sl.
      return new TraineeItemBinding((SwipeLayout) rootView, itvHead, ivBirthday, ivTortelinNoSync,
          ivCheck, ivSex, ivWechat, rlItem, rvTag, sl, tvDelete, tvName, tvPhone, vDetail);
    }
    // The ID is turned into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
