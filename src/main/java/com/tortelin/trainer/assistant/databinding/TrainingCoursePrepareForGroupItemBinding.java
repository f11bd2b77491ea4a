/*
 * Binds the training_course_prepare_for_group_item layout, giving typed fields for the itvHead
 * ImageTextView, the tcev TrainingCourseEmojiView and two TextViews. Either inflate overload loads
 * the layout and calls bind. bind finds the four views by id in turn and throws a
 * NullPointerException naming the first id not found. Otherwise it builds the binding around the
 * root cast to RelativeLayout.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.TrainingCourseEmojiView;

public final class TrainingCoursePrepareForGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final TrainingCourseEmojiView tcev;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvName;

  private TrainingCoursePrepareForGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull TrainingCourseEmojiView tcev,
      @NonNull TextView tvCourse, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.tcev = tcev;
    this.tvCourse = tvCourse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCoursePrepareForGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets LayoutParams suited to that parent but
    // is not added; with true it is added at once, which requires a non-null parent.
    View root = inflater.inflate(R.layout.training_course_prepare_for_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Example: if itv_head is found but tcev is not, id is R.id.tcev at the break, tv_course and
      // tv_name are never searched, and the message carries the resource name of tcev.
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.tcev;
      TrainingCourseEmojiView tcev = rootView.findViewById(id);
      if (tcev == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments are positional and tvCourse and tvName are both TextView, so their order must
      // match the constructor parameters; the compiler would not catch a swap.
      return new TrainingCoursePrepareForGroupItemBinding((RelativeLayout) rootView, itvHead, tcev,
          tvCourse, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
