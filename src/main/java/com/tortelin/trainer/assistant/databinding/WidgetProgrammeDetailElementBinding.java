/*
 * Binds a programme detail element made of a TagFlowLayout, five TextViews and a divider-like View
 * under a LinearLayout root. The inflate overloads build R.layout.widget_programme_detail_element
 * and pass its root to bind. bind resolves each child by ID in field order and returns the binding
 * once all are present, or throws naming the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class WidgetProgrammeDetailElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHint;

  /**
   * vLine is typed as plain View, so any view class placed under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  private WidgetProgrammeDetailElementBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfl, @NonNull TextView tvComment, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCycle, @NonNull TextView tvFrequency, @NonNull TextView tvHint,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tfl = tfl;
    this.tvComment = tvComment;
    this.tvCourseCount = tvCourseCount;
    this.tvCycle = tvCycle;
    this.tvFrequency = tvFrequency;
    this.tvHint = tvHint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgrammeDetailElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgrammeDetailElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the layout root comes back for bind; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_programme_detail_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgrammeDetailElementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return; id then identifies the first absent view, e.g.
    // tv_comment if tfl exists but tv_comment does not.
    missingId: {
      id = R.id.tfl;
      // If the view under tfl exists but is not a TagFlowLayout, the generic findViewById
      // assignment throws ClassCastException before the null check.
      TagFlowLayout tfl = rootView.findViewById(R.id.tfl);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(R.id.tv_course_count);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(R.id.tv_cycle);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(R.id.tv_frequency);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The final cast requires a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new WidgetProgrammeDetailElementBinding((LinearLayout) rootView, tfl, tvComment,
          tvCourseCount, tvCycle, tvFrequency, tvHint, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
