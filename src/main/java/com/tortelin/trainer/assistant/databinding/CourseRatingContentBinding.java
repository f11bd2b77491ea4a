/*
 * Holds typed references to the views of the course_rating_content layout, rooted in a
 * RelativeLayout: RecyclerViews, a SwipeRefreshLayout, an EmptyLayout, text views and two views
 * kept as plain View. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks every child id in declaration order and either builds the binding through the private
 * constructor or throws naming the first missing id. Fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class CourseRatingContentBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRatingPercent;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvAverageRatingPercent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvCourseSort;

  @NonNull
  public final TextView tvTrainerSort;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private CourseRatingContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRatingPercent, @NonNull EmptyLayout el,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rvAverageRatingPercent,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSortList,
      @NonNull SwipeRefreshLayout srfList, @NonNull TextView textView23, @NonNull TextView tvAll,
      @NonNull TextView tvAverageRating, @NonNull TextView tvCourseSort,
      @NonNull TextView tvTrainerSort, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clRatingPercent = clRatingPercent;
    this.el = el;
    this.llSort = llSort;
    this.rvAverageRatingPercent = rvAverageRatingPercent;
    this.rvList = rvList;
    this.rvSortList = rvSortList;
    this.srfList = srfList;
    this.textView23 = textView23;
    this.tvAll = tvAll;
    this.tvAverageRating = tvAverageRating;
    this.tvCourseSort = tvCourseSort;
    this.tvTrainerSort = tvTrainerSort;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRatingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes produce no LayoutParams; a
    // container it is later added to uses its default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRatingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs, while the parent still supplies LayoutParams; attaching happens in the next step.
    View root = inflater.inflate(R.layout.course_rating_content, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRatingContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_rating_percent;
      // findViewById is generic, so the ConstraintLayout type is checked at this assignment; a
      // view of another class under cl_rating_percent throws ClassCastException rather than taking
      // the break path.
      ConstraintLayout clRatingPercent = rootView.findViewById(id);
      if (clRatingPercent == null) {
        break missingId;
      }

      // The search covers rootView and every descendant, not just its direct children.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv_average_rating_percent;
      RecyclerView rvAverageRatingPercent = rootView.findViewById(id);
      if (rvAverageRatingPercent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_sort_list;
      RecyclerView rvSortList = rootView.findViewById(id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_average_rating;
      TextView tvAverageRating = rootView.findViewById(id);
      if (tvAverageRating == null) {
        break missingId;
      }

      id = R.id.tv_course_sort;
      TextView tvCourseSort = rootView.findViewById(id);
      if (tvCourseSort == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sort;
      TextView tvTrainerSort = rootView.findViewById(id);
      if (tvTrainerSort == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise, after all lookups have already passed.
      return new CourseRatingContentBinding((RelativeLayout) rootView, clRatingPercent, el, llSort,
          rvAverageRatingPercent, rvList, rvSortList, srfList, textView23, tvAll, tvAverageRating,
          tvCourseSort, tvTrainerSort, vLine, vLine2);
    }
    // Reached only through a break: if, for example, rv_list and v_line were both absent, the
    // checks stop at rv_list, so the message names only that id, in the package:id/rv_list form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
