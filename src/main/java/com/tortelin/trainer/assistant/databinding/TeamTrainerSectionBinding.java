/*
 * Wraps one inflated layout so callers get typed, non-null handles to its check-status image and
 * two text views instead of repeated lookups. Both inflate overloads end in bind, which searches
 * the root for each required ID in turn and either builds the holder or throws, naming the first
 * ID it could not find. getRoot returns the same RelativeLayout that bind received.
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

public final class TeamTrainerSectionBinding implements ViewBinding {
  /**
   * Same object that bind was given; the cast happens only after all three lookups pass, so a root
   * of another type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  private TeamTrainerSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTrainerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTrainerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.team_trainer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTrainerSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used in the error message when a view is missing.
    int id;
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeamTrainerSectionBinding((RelativeLayout) rootView, ivCheckStatus, tvSelectAll,
          tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null; a layout
    // lacking tv_select_all stops there, before tv_title is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
