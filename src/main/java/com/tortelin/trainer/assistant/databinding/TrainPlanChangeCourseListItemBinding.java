/*
 * Holds typed references to one train_plan_change_course_list_item view: four TextViews and a
 * plain View under a ConstraintLayout root. inflate inflates the layout and binds its root, while
 * bind works on an item view obtained elsewhere. Every id must be found, in the order tv_count,
 * tv_date, tv_total_count, tv_trainer, v_line, or bind throws naming the first absent one.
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

import com.tortelin.trainer.assistant.R;

public final class TrainPlanChangeCourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Typed as plain View, so a view of any type with id v_line passes bind.
   */
  @NonNull
  public final View vLine;

  private TrainPlanChangeCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTrainer, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvTotalCount = tvTotalCount;
    this.tvTrainer = tvTrainer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanChangeCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanChangeCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root itself; when attachToParent is
    // true it is added to parent afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.train_plan_change_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanChangeCourseListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout; a root of another type fails this cast
      // with ClassCastException after all five lookups succeed.
      return new TrainPlanChangeCourseListItemBinding((ConstraintLayout) rootView, tvCount, tvDate,
          tvTotalCount, tvTrainer, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
