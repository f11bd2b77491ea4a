/*
 * Binds the course_achievement_item layout, rooted at a SwipeLayout, to typed fields for three
 * EditTexts, a delete TextView, a divider view and the swipe root itself. inflate builds the
 * detached tree and hands it to bind. bind checks each required child by ID and constructs the
 * binding, or throws naming the first absent ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class CourseAchievementItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtEnd;

  @NonNull
  public final EditText edtStart;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View vLine;

  private CourseAchievementItemBinding(@NonNull SwipeLayout rootView, @NonNull EditText edtAmount,
      @NonNull EditText edtEnd, @NonNull EditText edtStart, @NonNull SwipeLayout sl,
      @NonNull TextView tvDelete, @NonNull View vLine) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtEnd = edtEnd;
    this.edtStart = edtStart;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater. A true value with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.course_achievement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAchievementItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest appears in
    // the exception. For example, edt_amount is reported before edt_end.
    missingId: {
      id = R.id.edt_amount;
      EditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_end;
      EditText edtEnd = rootView.findViewById(id);
      if (edtEnd == null) {
        break missingId;
      }

      id = R.id.edt_start;
      EditText edtStart = rootView.findViewById(id);
      if (edtStart == null) {
        break missingId;
      }

      // sl has no ID lookup: the root itself is cast. A root that is not a SwipeLayout throws
      // ClassCastException here, before tv_delete is checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new CourseAchievementItemBinding((SwipeLayout) rootView, edtAmount, edtEnd, edtStart,
          sl, tvDelete, vLine);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
