/*
 * Gives typed access to the twelve child views of the course_rating_time_sort layout, whose top
 * view must be a RelativeLayout. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind. Both routes end in bind, which looks up
 * every child by id and only then calls the private constructor. Once built, the object just holds
 * these references in final fields, so its views are fixed for its lifetime, and the layout must
 * contain all twelve ids or no binding is made.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class CourseRatingTimeSortBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbShortcut;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private CourseRatingTimeSortBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbShortcut, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvList,
      @NonNull SegmentedGroup segmented, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rbCustom = rbCustom;
    this.rbShortcut = rbShortcut;
    this.rlContent = rlContent;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rvList = rvList;
    this.segmented = segmented;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CourseRatingTimeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so that it returns the layout root for bind and
   * addView does the attaching here. Giving it the parent lets it build layout parameters for the
   * root from that parent. Calling with attachToParent true and a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static CourseRatingTimeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_rating_time_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order and breaks out of the labelled block at
   * the first one not found. Because id is set before each lookup, it still holds the failing id
   * after the break. For example, if rv_list is absent, the first seven lookups succeed, id equals
   * R.id.rv_list, and the exception names that resource. Only the first missing view is reported.
   */
  @NonNull
  public static CourseRatingTimeSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_shortcut;
      RadioButton rbShortcut = rootView.findViewById(id);
      if (rbShortcut == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CourseRatingTimeSortBinding((RelativeLayout) rootView, flContainer, rbCustom,
          rbShortcut, rlContent, rlEndTime, rlStartTime, rlTime, rvList, segmented, tvConfirm,
          tvEndTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
