/*
 * Holds references to the two text views of the schedule_team_trainer_item layout, tv_course_count
 * and tv_trainer_name, under a RelativeLayout root. inflate builds the view tree and hands its
 * root to bind. bind looks up both ids in that order and builds the binding only if neither is
 * missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ScheduleTeamTrainerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvTrainerName;

  private ScheduleTeamTrainerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCourseCount, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.tvCourseCount = tvCourseCount;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; attaching is done by hand below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_team_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamTrainerItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(R.id.tv_course_count);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(R.id.tv_trainer_name);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ScheduleTeamTrainerItemBinding((RelativeLayout) rootView, tvCourseCount,
          tvTrainerName);
    }
    // If tv_course_count is absent, the message names it even when tv_trainer_name is absent too,
    // since the block breaks at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
