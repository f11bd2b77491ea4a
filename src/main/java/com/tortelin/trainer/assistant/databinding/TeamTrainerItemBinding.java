/*
 * Holds typed references to the views of the team_trainer_item layout, whose root is a SwipeLayout
 * from the imported swipe library. inflate produces the view tree and hands its root to bind. bind
 * looks up thirteen children by id in a fixed order, null-checks each, and only then calls the
 * private constructor, so a returned binding never holds a null view. sl is not looked up but
 * taken from the root itself, which is why sl and getRoot() refer to one object while rlItem is a
 * separate child found by id.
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
import com.daimajia.swipe.SwipeLayout;

public final class TeamTrainerItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so getRoot hands callers the swipe container directly without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivTortelinNoSync;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * An alias of rootView; both names reach the same view.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGrantAdmin;

  @NonNull
  public final TextView tvGrantSuperAdmin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRetryInvite;

  @NonNull
  public final TextView tvStop;

  /**
   * The parameter order must match bind's call exactly. Many parameters are TextView, so a swap
   * among them would still compile but attach text views to the wrong fields.
   */
  private TeamTrainerItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivTortelinNoSync, @NonNull ImageView ivCheck, @NonNull ImageView ivStar,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvCode,
      @NonNull TextView tvDelete, @NonNull TextView tvGrantAdmin,
      @NonNull TextView tvGrantSuperAdmin, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRetryInvite, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivTortelinNoSync = ivTortelinNoSync;
    this.ivCheck = ivCheck;
    this.ivStar = ivStar;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCode = tvCode;
    this.tvDelete = tvDelete;
    this.tvGrantAdmin = tvGrantAdmin;
    this.tvGrantSuperAdmin = tvGrantSuperAdmin;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRetryInvite = tvRetryInvite;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the SwipeLayout root rather than
    // parent; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.team_trainer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTrainerItemBinding bind(@NonNull View rootView) {
    // Any missing required view jumps past the return to the error below, with its id kept.
    int id;
    // The order matters for reporting: if both iv_star and tv_stop are missing, the exception
    // names iv_star.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_no_sync;
      ImageView ivTortelinNoSync = rootView.findViewById(id);
      if (ivTortelinNoSync == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      // Here rl_item is a descendant found by id, unlike the other item layout where rlItem is the
      // root. A null result breaks out like any other lookup.
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup and no null check. A root of another type throws ClassCastException here, after
      // the first five lookups have already passed.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_grant_admin;
      TextView tvGrantAdmin = rootView.findViewById(id);
      if (tvGrantAdmin == null) {
        break missingId;
      }

      id = R.id.tv_grant_super_admin;
      TextView tvGrantSuperAdmin = rootView.findViewById(id);
      if (tvGrantSuperAdmin == null) {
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

      id = R.id.tv_retry_invite;
      TextView tvRetryInvite = rootView.findViewById(id);
      if (tvRetryInvite == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // rootView and sl both receive the same cast root view.
      return new TeamTrainerItemBinding((SwipeLayout) rootView, itvHead, ivTortelinNoSync, ivCheck,
          ivStar, rlItem, sl, tvCode, tvDelete, tvGrantAdmin, tvGrantSuperAdmin, tvName, tvPhone,
          tvRetryInvite, tvStop);
    }
    // Uses the root's Resources to turn the failed id into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
