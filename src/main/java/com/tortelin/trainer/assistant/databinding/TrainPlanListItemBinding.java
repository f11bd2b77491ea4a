/*
 * Binds one swipeable training-plan list row whose root is a SwipeLayout, exposing the progress
 * view, the item body, the delete text and three labels as final fields. inflate builds the row
 * and hands it to bind, which looks up six children by id in a fixed order and stores them through
 * the private constructor. The root doubles as the swipe container, so sl and getRoot return the
 * same object.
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
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.daimajia.swipe.SwipeLayout;

public final class TrainPlanListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private TrainPlanListItemBinding(@NonNull SwipeLayout rootView, @NonNull ProgressView pvProgress,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvCourseType,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.pvProgress = pvProgress;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCourseType = tvCourseType;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the returned root is the row rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.train_plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a SwipeLayout therefore
      // throws ClassCastException here even when tv_course_type or a later view is also missing,
      // and that missing view is never reported.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new TrainPlanListItemBinding((SwipeLayout) rootView, pvProgress, rlItem, sl,
          tvCourseType, tvDelete, tvName, tvProgress);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tv_progress
    // is reported with a name ending in id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
