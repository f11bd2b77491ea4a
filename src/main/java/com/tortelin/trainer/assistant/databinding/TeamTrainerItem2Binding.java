/*
 * Holds typed references to the views of the team_trainer_item_2 layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes the root to bind. bind null-checks each
 * child lookup in order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. rlItem is not looked up at all, because it is the root itself, so
 * rlItem and getRoot() return the same object.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TeamTrainerItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheckStatus;

  /**
   * The same object as rootView, so a change made through either name affects one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SuperTextView stvCreator;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private TeamTrainerItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivCheckStatus, @NonNull RelativeLayout rlItem,
      @NonNull SuperTextView stvCreator, @NonNull TextView tvMine, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheckStatus = ivCheckStatus;
    this.rlItem = rlItem;
    this.stvCreator = stvCreator;
    this.tvMine = tvMine;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTrainerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTrainerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root rather than parent, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.team_trainer_item_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTrainerItem2Binding bind(@NonNull View rootView) {
    // Any missing required view jumps past the return to the error below, with its id kept.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      // Taken straight from the root by a cast, so it needs no null check and leaves id unchanged.
      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.stv_creator;
      SuperTextView stvCreator = rootView.findViewById(id);
      if (stvCreator == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView and rlItem receive the same view, so the binding stores it under two names.
      return new TeamTrainerItem2Binding((RelativeLayout) rootView, itvHead, ivCheckStatus, rlItem,
          stvCreator, tvMine, tvName, tvPhone);
    }
    // Reached only by a break. The name comes from the last id set, so a missing stv_creator is
    // reported by name even though the root cast came just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
