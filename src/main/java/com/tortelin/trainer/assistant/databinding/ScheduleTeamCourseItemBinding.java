/*
 * Holds references to the views of the schedule_team_course_item layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind casts the root
 * first and then finds the five child views by id. The first id not found stops binding with an
 * exception naming it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class ScheduleTeamCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root both as the private root and as this public
   * field.
   */
  @NonNull
  public final ConstraintLayout clCourseRoot;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final View vCourseLine;

  private ScheduleTeamCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseRoot, @NonNull SuperTextView stvStatus,
      @NonNull TextView tvScheduleName, @NonNull TextView tvSubstitute,
      @NonNull TextView tvTraineeName, @NonNull View vCourseLine) {
    this.rootView = rootView;
    this.clCourseRoot = clCourseRoot;
    this.stvStatus = stvStatus;
    this.tvScheduleName = tvScheduleName;
    this.tvSubstitute = tvSubstitute;
    this.tvTraineeName = tvTraineeName;
    this.vCourseLine = vCourseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item's own root. Attaching
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.schedule_team_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with a missing-view error.
    ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(R.id.stv_status);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = rootView.findViewById(R.id.tv_schedule_name);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_substitute;
      TextView tvSubstitute = rootView.findViewById(R.id.tv_substitute);
      if (tvSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(R.id.tv_trainee_name);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_course_line;
      View vCourseLine = rootView.findViewById(R.id.v_course_line);
      if (vCourseLine == null) {
        break missingId;
      }

      // The root is cast again here; since the earlier cast already succeeded, this one cannot
      // fail.
      return new ScheduleTeamCourseItemBinding((ConstraintLayout) rootView, rootConstraintLayout,
          stvStatus, tvScheduleName, tvSubstitute, tvTraineeName, vCourseLine);
    }
    // Reached only through a break, with id set to the first view, in the order above, that
    // findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
