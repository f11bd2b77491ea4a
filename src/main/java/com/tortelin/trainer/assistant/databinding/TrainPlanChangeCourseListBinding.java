/*
 * Holds typed references to the views of the train_plan_change_course_list layout: a
 * CustomToolBar, an EmptyLayout, a RecyclerView and four TextViews under a LinearLayout root.
 * inflate produces the layout and passes its root to bind, and bind can also be called on a root
 * obtained some other way. bind finds the views in the order el, rv, toolbar, then the four text
 * views. It constructs the binding only when all seven are present; otherwise it throws naming the
 * first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TrainPlanChangeCourseListBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, the view a caller places on screen; the public fields are
   * the views found by id from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvChangeCourseCount;

  @NonNull
  public final TextView tvChangeExpiryDate;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvRemainingClassCount;

  private TrainPlanChangeCourseListBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvChangeCourseCount, @NonNull TextView tvChangeExpiryDate,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvRemainingClassCount) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvChangeCourseCount = tvChangeCourseCount;
    this.tvChangeExpiryDate = tvChangeExpiryDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvRemainingClassCount = tvRemainingClassCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanChangeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to interpret them
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanChangeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_plan_change_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanChangeCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has el and rv but lacks toolbar, the third check breaks with id equal
    // to R.id.toolbar, so no binding is built and the exception names toolbar.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_course_count;
      TextView tvChangeCourseCount = rootView.findViewById(id);
      if (tvChangeCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_change_expiry_date;
      TextView tvChangeExpiryDate = rootView.findViewById(id);
      if (tvChangeExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_remaining_class_count;
      TextView tvRemainingClassCount = rootView.findViewById(id);
      if (tvRemainingClassCount == null) {
        break missingId;
      }

      return new TrainPlanChangeCourseListBinding((LinearLayout) rootView, el, rv, toolbar,
          tvChangeCourseCount, tvChangeExpiryDate, tvExpiryDate, tvRemainingClassCount);
    }
    // getResourceName resolves the numeric id through the root view's Resources into a
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
