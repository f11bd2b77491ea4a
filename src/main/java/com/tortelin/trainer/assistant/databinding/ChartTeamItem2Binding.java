/*
 * Binds the chart_team_item_2 layout, with a RelativeLayout root, to nine typed child fields. It
 * follows the same pattern as the other bindings here: inflate creates the views, then bind
 * resolves every child by ID and stops at the first one that is absent. Because the constructor is
 * private and runs only after all checks succeed, a binding either has every field set or is never
 * created. The same class can be reused on a view inflated elsewhere by calling bind directly.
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

public final class ChartTeamItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBodyCheckVal;

  @NonNull
  public final TextView tvExperienceClassVal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatrolVal;

  @NonNull
  public final TextView tvTrainCourseVal;

  @NonNull
  public final TextView tvTrainProgrammeVal;

  /**
   * Stores the references it is given; all lookup and validation happen in bind before it is
   * called.
   */
  private ChartTeamItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView iv, @NonNull TextView tv, @NonNull TextView tvBodyCheckVal,
      @NonNull TextView tvExperienceClassVal, @NonNull TextView tvName,
      @NonNull TextView tvPatrolVal, @NonNull TextView tvTrainCourseVal,
      @NonNull TextView tvTrainProgrammeVal) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.iv = iv;
    this.tv = tv;
    this.tvBodyCheckVal = tvBodyCheckVal;
    this.tvExperienceClassVal = tvExperienceClassVal;
    this.tvName = tvName;
    this.tvPatrolVal = tvPatrolVal;
    this.tvTrainCourseVal = tvTrainCourseVal;
    this.tvTrainProgrammeVal = tvTrainProgrammeVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTeamItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTeamItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's LayoutParams come from that parent
    // while bind still gets the layout root. When attachToParent is true, the root is added
    // afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.chart_team_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTeamItem2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Checks run in declaration order and stop at the first null; if both tv and tv_name were
    // absent, only tv would appear in the exception.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_body_check_val;
      TextView tvBodyCheckVal = rootView.findViewById(id);
      if (tvBodyCheckVal == null) {
        break missingId;
      }

      id = R.id.tv_experience_class_val;
      TextView tvExperienceClassVal = rootView.findViewById(id);
      if (tvExperienceClassVal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_patrol_val;
      TextView tvPatrolVal = rootView.findViewById(id);
      if (tvPatrolVal == null) {
        break missingId;
      }

      id = R.id.tv_train_course_val;
      TextView tvTrainCourseVal = rootView.findViewById(id);
      if (tvTrainCourseVal == null) {
        break missingId;
      }

      id = R.id.tv_train_programme_val;
      TextView tvTrainProgrammeVal = rootView.findViewById(id);
      if (tvTrainProgrammeVal == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after all child lookups have succeeded.
      return new ChartTeamItem2Binding((RelativeLayout) rootView, itvHead, iv, tv, tvBodyCheckVal,
          tvExperienceClassVal, tvName, tvPatrolVal, tvTrainCourseVal, tvTrainProgrammeVal);
    }
    // Turns the int ID of the first missing view into its resource name, so the error message
    // identifies it; a numeric value alone would be hard to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
