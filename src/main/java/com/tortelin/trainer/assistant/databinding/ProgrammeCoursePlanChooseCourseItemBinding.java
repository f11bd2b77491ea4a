/*
 * Binds the six required views of the programme_course_plan_choose_course_item layout, whose root
 * is a RelativeLayout. Inflating creates the root and passes it to bind; callers that already hold
 * a root can call bind directly. bind looks up each id in a fixed order and either returns a
 * holder whose public fields are all non-null or throws naming the first absent id. The references
 * never change once the holder is built.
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

public final class ProgrammeCoursePlanChooseCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final View vCheck;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ProgrammeCoursePlanChooseCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheck, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvName, @NonNull TextView tvVal, @NonNull View vCheck) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvVal = tvVal;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCoursePlanChooseCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching, so the root's own layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCoursePlanChooseCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below is the single place the root is
    // attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.programme_course_plan_choose_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCoursePlanChooseCourseItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Exit point for lookup failures: if iv_arrow and iv_check are found but rl_item is not, id
    // holds R.id.rl_item when the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // Assigning findViewById's generic result casts it to RelativeLayout, so a view that has
      // this id but is another class fails with a ClassCastException rather than being reported as
      // missing.
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = rootView.findViewById(id);
      if (vCheck == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ProgrammeCoursePlanChooseCourseItemBinding((RelativeLayout) rootView, ivArrow,
          ivCheck, rlItem, tvName, tvVal, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
