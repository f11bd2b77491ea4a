/*
 * Holds references to the views of the schedule_team_status_item layout, whose root is a
 * LinearLayout. bind finds iv_check_status, stv_status and tv_name by id, in that order, and
 * throws at the first one not found. The root is cast only when all three exist.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class ScheduleTeamStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvName;

  private ScheduleTeamStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull SuperTextView stvStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.stvStatus = stvStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_team_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamStatusItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    // The order of these lookups decides which id is reported when more than one is absent:
    // iv_check_status is checked first and tv_name last.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(R.id.iv_check_status);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(R.id.stv_status);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type passes them and
      // then fails here with ClassCastException.
      return new ScheduleTeamStatusItemBinding((LinearLayout) rootView, ivCheckStatus, stvStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
