/*
 * Binds the trainee_resource_combine_trainee_primary_item layout to seven final view fields under
 * a RelativeLayout root: an ImageTextView, two ImageViews, a nested RelativeLayout and three
 * TextViews. inflate builds the tree from the layout resource and passes it to bind. bind resolves
 * each child by ID in a fixed order, builds the binding only when all are found, and otherwise
 * throws NullPointerException naming the first missing ID. Fields are set once in the private
 * constructor and never change.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TraineeResourceCombineTraineePrimaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlTraineeDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrimary;

  private TraineeResourceCombineTraineePrimaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCheckStatus, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlTraineeDetail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPrimary) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSex = ivSex;
    this.rlTraineeDetail = rlTraineeDetail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrimary = tvPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceCombineTraineePrimaryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceCombineTraineePrimaryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item's root is returned; attaching is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.trainee_resource_combine_trainee_primary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceCombineTraineePrimaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the ID that failed, which the code after the
    // block turns into the message.
    missingId: {
      // itv_head is checked first; a missing itv_head is the one reported even when later views
      // are also absent.
      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = (ImageView) rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // findViewById also tests rootView itself, so this lookup would return the root if the root
      // carried this ID.
      id = R.id.rl_trainee_detail;
      RelativeLayout rlTraineeDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlTraineeDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = (TextView) rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass; another root class
      // throws ClassCastException here.
      return new TraineeResourceCombineTraineePrimaryItemBinding((RelativeLayout) rootView, itvHead,
          ivCheckStatus, ivSex, rlTraineeDetail, tvName, tvPhone, tvPrimary);
    }
    // If only tv_phone is absent, the five earlier lookups and tv_name succeed, id becomes
    // R.id.tv_phone, and the message names id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
