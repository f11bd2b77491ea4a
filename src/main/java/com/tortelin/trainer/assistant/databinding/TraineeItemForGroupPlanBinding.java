/*
 * Gives typed access to the trainee_item_for_group_plan layout, whose root is a LinearLayout.
 * inflate loads the layout and passes the root to bind. bind looks up eight child views by ID in a
 * fixed order and builds an immutable instance only when all of them exist; otherwise it throws,
 * naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TraineeItemForGroupPlanBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private, so instances come only from bind once every lookup has returned a
   * view.
   */
  private TraineeItemForGroupPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCheck, @NonNull ImageView ivSex,
      @NonNull ImageView ivWechat, @NonNull RelativeLayout rlItem, @NonNull RecyclerView rv,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheck = ivCheck;
    this.ivSex = ivSex;
    this.ivWechat = ivWechat;
    this.rlItem = rlItem;
    this.rv = rv;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeItemForGroupPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeItemForGroupPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. Attachment
    // happens on the next lines, only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.trainee_item_for_group_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeItemForGroupPlanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the first failing ID. For example, if rv and tv_name are both
    // missing, rv is reported, because its check runs first and breaks out.
    missingId: {
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(R.id.itv_head);
      if (itvHead == null) {
        id = R.id.itv_head;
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

      RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout, but only after all eight lookups have succeeded.
      return new TraineeItemForGroupPlanBinding((LinearLayout) rootView, itvHead, ivCheck, ivSex,
          ivWechat, rlItem, rv, tvName, tvPhone);
    }
    // The numeric ID is converted to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
