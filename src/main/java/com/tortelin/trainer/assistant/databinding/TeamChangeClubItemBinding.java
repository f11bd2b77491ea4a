/*
 * Binds the three children of the team_change_club_item layout, two ImageViews and one TextView,
 * plus its RelativeLayout root. It uses the same inflate-then-bind sequence as the other bindings
 * in this package.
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

public final class TeamChangeClubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final TextView tv;

  private TeamChangeClubItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPersonal, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPersonal = ivPersonal;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChangeClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChangeClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is false. addView below attaches it when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.team_change_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChangeClubItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order iv_check, iv_personal, tv. If iv_personal is absent, id stays
    // R.id.iv_personal and tv is never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = rootView.findViewById(id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // All three were found; the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new TeamChangeClubItemBinding((RelativeLayout) rootView, ivCheck, ivPersonal, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing numeric ID into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
