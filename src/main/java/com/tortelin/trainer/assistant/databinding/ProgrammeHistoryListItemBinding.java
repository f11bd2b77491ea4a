/*
 * Binds the programme_history_list_item row, whose root is a SwipeLayout. The row holds an item
 * LinearLayout, a detail LinearLayout, an arrow ImageView and TextViews for name, course count,
 * cycle, frequency, their units and tv_delete. inflate creates the row and calls bind, which looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root is exposed twice, through getRoot and through the public sl field, and
 * both hold the same object.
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

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class ProgrammeHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Refers to the same SwipeLayout as rootView; bind sets it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleUnit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequencyUnit;

  @NonNull
  public final TextView tvName;

  private ProgrammeHistoryListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull SwipeLayout sl, @NonNull TextView tvCourseCount, @NonNull TextView tvCycle,
      @NonNull TextView tvCycleUnit, @NonNull TextView tvDelete, @NonNull TextView tvFrequency,
      @NonNull TextView tvFrequencyUnit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.sl = sl;
    this.tvCourseCount = tvCourseCount;
    this.tvCycle = tvCycle;
    this.tvCycleUnit = tvCycleUnit;
    this.tvDelete = tvDelete;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyUnit = tvFrequencyUnit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // SwipeLayout root, while the return value stays the row itself.
    View root = inflater.inflate(R.layout.programme_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeHistoryListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // sl is not looked up by id but taken from the root itself, so no null check follows. The
      // cast runs after the first three lookups. If the root is of another type and ll_item is
      // missing, the NullPointerException for ll_item comes first; if all three are present, the
      // ClassCastException is thrown here.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_unit;
      TextView tvCycleUnit = rootView.findViewById(id);
      if (tvCycleUnit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_unit;
      TextView tvFrequencyUnit = rootView.findViewById(id);
      if (tvFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as sl, so getRoot() and sl return the same
      // SwipeLayout.
      return new ProgrammeHistoryListItemBinding((SwipeLayout) rootView, ivArrow, llDetail, llItem,
          sl, tvCourseCount, tvCycle, tvCycleUnit, tvDelete, tvFrequency, tvFrequencyUnit, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
