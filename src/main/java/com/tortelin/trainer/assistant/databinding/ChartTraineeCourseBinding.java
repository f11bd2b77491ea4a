/*
 * Wraps the chart_trainee_course layout, a ConstraintLayout root with seventeen required child
 * views, and exposes each child as a final field. Either inflate overload produces the view tree
 * and passes its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * resolves the children in a fixed order and calls the private constructor only after every lookup
 * succeeds, so an instance never holds a null child. The first child that cannot be found stops
 * the bind and raises an exception naming its id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.rd.PageIndicatorView;

public final class ChartTraineeCourseBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCourseSort;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonthConsume;

  @NonNull
  public final TextView tvReminderCount;

  @NonNull
  public final TextView tvTotalCourseCount;

  @NonNull
  public final TextView tvTotalTrainee;

  @NonNull
  public final TextView tvTraineeSort;

  @NonNull
  public final TextView tvTrainerSort;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after all seventeen lookups have returned non-null. Every field is
   * therefore set once and holds a real view for the life of the binding.
   */
  private ChartTraineeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivDateArrow, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCourseSort, @NonNull TextView tvDate, @NonNull TextView tvMonthConsume,
      @NonNull TextView tvReminderCount, @NonNull TextView tvTotalCourseCount,
      @NonNull TextView tvTotalTrainee, @NonNull TextView tvTraineeSort,
      @NonNull TextView tvTrainerSort, @NonNull View vTitle, @NonNull View vTop,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.ivDateArrow = ivDateArrow;
    this.pageIndicatorView = pageIndicatorView;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.toolbar = toolbar;
    this.tvCourseSort = tvCourseSort;
    this.tvDate = tvDate;
    this.tvMonthConsume = tvMonthConsume;
    this.tvReminderCount = tvReminderCount;
    this.tvTotalCourseCount = tvTotalCourseCount;
    this.tvTotalTrainee = tvTotalTrainee;
    this.tvTraineeSort = tvTraineeSort;
    this.tvTrainerSort = tvTrainerSort;
    this.vTitle = vTitle;
    this.vTop = vTop;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes. The caller
    // must give the root layout params when it later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lends its layout params, and the addView
    // below does the attaching, so a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.chart_trainee_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed. On success the return inside the block runs, so code after the block is reached
    // only through a break.
    missingId: {
      id = R.id.el;
      // findViewById checks the root and its descendants. If two views share an id, only the first
      // one found is bound. A view of a different class than the variable's type throws
      // ClassCastException at this assignment.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_sort;
      TextView tvCourseSort = rootView.findViewById(id);
      if (tvCourseSort == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month_consume;
      TextView tvMonthConsume = rootView.findViewById(id);
      if (tvMonthConsume == null) {
        break missingId;
      }

      id = R.id.tv_reminder_count;
      TextView tvReminderCount = rootView.findViewById(id);
      if (tvReminderCount == null) {
        break missingId;
      }

      id = R.id.tv_total_course_count;
      TextView tvTotalCourseCount = rootView.findViewById(id);
      if (tvTotalCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_total_trainee;
      TextView tvTotalTrainee = rootView.findViewById(id);
      if (tvTotalTrainee == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sort;
      TextView tvTraineeSort = rootView.findViewById(id);
      if (tvTraineeSort == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sort;
      TextView tvTrainerSort = rootView.findViewById(id);
      if (tvTrainerSort == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // This lookup runs last, so a missing vp is reported only when all sixteen earlier lookups
      // succeeded.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every child was found. The root cast can still throw ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ChartTraineeCourseBinding((ConstraintLayout) rootView, el, ivDateArrow,
          pageIndicatorView, rv, rvMonth, toolbar, tvCourseSort, tvDate, tvMonthConsume,
          tvReminderCount, tvTotalCourseCount, tvTotalTrainee, tvTraineeSort, tvTrainerSort,
          vTitle, vTop, vp);
    }
    // Lookups run in the order el, iv_date_arrow, pageIndicatorView, rv, rv_month, toolbar,
    // tv_course_sort, tv_date, and so on. If tv_date is absent, the first seven succeed and the
    // eighth returns null. id then equals R.id.tv_date, and the message ends in a resource name of
    // the form package:id/tv_date. Later children are never checked, so restoring one view can
    // expose another absence on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
