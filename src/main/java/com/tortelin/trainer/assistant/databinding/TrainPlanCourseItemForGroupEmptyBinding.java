/*
 * Binds the train_plan_course_item_for_group_empty layout, whose top view is a SwipeLayout.
 * inflate creates the tree and passes its root to bind. bind finds five child views in a fixed
 * order and keeps them, plus the root, in final fields. A missing ID ends binding with an
 * exception naming the first one absent.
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
import com.daimajia.swipe.SwipeLayout;

public final class TrainPlanCourseItemForGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Holds the root itself, cast in bind, so it and getRoot return the same object.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaste;

  /**
   * Private; built only by bind after every lookup succeeded.
   */
  private TrainPlanCourseItemForGroupEmptyBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanCourseItemForGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanCourseItemForGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, if requested, is done separately so the layout's own
    // root is what gets bound.
    View root = inflater.inflate(R.layout.train_plan_course_item_for_group_empty, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanCourseItemForGroupEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // Cast without a lookup, between rl_item and tv_index. A root of another type throws
      // ClassCastException before the last three IDs are checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = rootView.findViewById(id);
      if (tvPaste == null) {
        break missingId;
      }

      return new TrainPlanCourseItemForGroupEmptyBinding((SwipeLayout) rootView, ivArrow, rlItem,
          sl, tvIndex, tvName, tvPaste);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
