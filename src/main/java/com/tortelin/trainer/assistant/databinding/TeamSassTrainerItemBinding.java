/*
 * Wraps the team_sass_trainer_item layout, holding its RelativeLayout root plus typed references
 * to six child views. The inflate overloads create the tree and pass its root to bind. Bind checks
 * each required id under that root before the private constructor stores the results. The rlItem
 * field is not looked up: bind uses the root itself for it, so rlItem and getRoot refer to the
 * same object.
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

public final class TeamSassTrainerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id itv_head must be an ImageTextView or a subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  private TeamSassTrainerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCheckStatus, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSex = ivSex;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSassTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSassTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, and the addView below does the
    // attaching. That call throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.team_sass_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSassTrainerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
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

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // The root is reused as rlItem without a lookup, so id is not changed and a later failure
      // still names its own id. This cast runs before tv_name is checked, so a root that is not a
      // RelativeLayout throws ClassCastException even if later views are missing.
      RelativeLayout rlItem = (RelativeLayout) rootView;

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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new TeamSassTrainerItemBinding((RelativeLayout) rootView, itvHead, ivCheckStatus,
          ivSex, rlItem, tvName, tvPhone, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
