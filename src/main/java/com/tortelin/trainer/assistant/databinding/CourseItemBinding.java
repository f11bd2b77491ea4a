/*
 * Holds typed references to the views of the course_item layout, whose root is a SwipeLayout, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by id in a fixed order and throws on the first one absent. The private constructor
 * runs only after every lookup succeeds, so a built binding never has a null field.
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
import com.daimajia.swipe.SwipeLayout;

public final class CourseItemBinding implements ViewBinding {

  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvCourse;

  @NonNull
  public final ImageView ivTortelinNoSync;

  @NonNull
  public final ImageView ivOneToMane;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not found by id: bind assigns the root itself here, so sl and getRoot return the same
   * SwipeLayout.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  private CourseItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageTextView itvCourse,
      @NonNull ImageView ivTortelinNoSync, @NonNull ImageView ivOneToMane,
      @NonNull ImageView ivTrial, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvDelete, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.itvCourse = itvCourse;
    this.ivTortelinNoSync = ivTortelinNoSync;
    this.ivOneToMane = ivOneToMane;
    this.ivTrial = ivTrial;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so a
    // container it is later added to falls back to its default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root rather than the
    // parent, which bind needs; the parent still supplies LayoutParams, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itv_course;
      ImageTextView itvCourse = rootView.findViewById(id);
      if (itvCourse == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_no_sync;
      ImageView ivTortelinNoSync = rootView.findViewById(id);
      if (ivTortelinNoSync == null) {
        break missingId;
      }

      id = R.id.iv_one_to_mane;
      ImageView ivOneToMane = rootView.findViewById(id);
      if (ivOneToMane == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = rootView.findViewById(id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a SwipeLayout; the cast in
      // the constructor call below relies on the same fact.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      return new CourseItemBinding((SwipeLayout) rootView, itvCourse, ivTortelinNoSync, ivOneToMane,
          ivTrial, rlItem, sl, tvDelete, tvDuration, tvName, tvOnlineStatus);
    }
    // Reached only through a break, so id holds the first id that failed; if iv_trial were absent,
    // the later lookups would never run and the message would end in a name of the form
    // package:id/iv_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
