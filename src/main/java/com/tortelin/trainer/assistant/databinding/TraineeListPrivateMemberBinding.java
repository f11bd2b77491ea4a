/*
 * Binds the trainee_list_private_member layout to typed view references, so callers need no
 * lookups of their own. Either inflate overload builds the view tree from that layout and passes
 * it to bind. bind finds twenty-seven required child views by id in a fixed order and hands them,
 * with the root, to the private constructor. All fields are final and set once, so a binding
 * reflects the tree it was built from and is not refreshed if views are later replaced. A missing
 * id stops bind with a NullPointerException that names the first absent id, rather than returning
 * a partly filled binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

/**
 * Holds the root LinearLayout and each required child view; instances come only from bind, since
 * the constructor is private.
 */
public final class TraineeListPrivateMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout's
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRemainingClass;

  @NonNull
  public final ImageView ivArrowSchoolTime;

  @NonNull
  public final ImageView ivArrowSort;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterRemainingView;

  @NonNull
  public final LinearLayout llFilterSchoolTime;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llRemainingClass;

  @NonNull
  public final LinearLayout llSchoolTime;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvRemainingClass;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSchoolTime;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vMask;

  /**
   * Six fields use the app's own WidgetFilterView type, so the layout must declare these ids on
   * that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WidgetFilterView wfvAddTime;

  @NonNull
  public final WidgetFilterView wfvAttendClassRecently;

  @NonNull
  public final WidgetFilterView wfvBodyCheckTime;

  @NonNull
  public final WidgetFilterView wfvNoAttendClassRecently;

  @NonNull
  public final WidgetFilterView wfvRemainingClass;

  @NonNull
  public final WidgetFilterView wfvValidTime;

  /**
   * Does no checking of its own; bind has already confirmed every argument is non-null before
   * calling it.
   */
  private TraineeListPrivateMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRemainingClass, @NonNull ImageView ivArrowSchoolTime,
      @NonNull ImageView ivArrowSort, @NonNull ImageView ivFilter, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterRemainingView, @NonNull LinearLayout llFilterSchoolTime,
      @NonNull LinearLayout llFilterView, @NonNull LinearLayout llRemainingClass,
      @NonNull LinearLayout llSchoolTime, @NonNull LinearLayout llSort, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvFilter, @NonNull TextView tvRemainingClass,
      @NonNull TextView tvReset, @NonNull TextView tvSchoolTime, @NonNull TextView tvSort,
      @NonNull View vMask, @NonNull WidgetFilterView wfvAddTime,
      @NonNull WidgetFilterView wfvAttendClassRecently, @NonNull WidgetFilterView wfvBodyCheckTime,
      @NonNull WidgetFilterView wfvNoAttendClassRecently,
      @NonNull WidgetFilterView wfvRemainingClass, @NonNull WidgetFilterView wfvValidTime) {
    this.rootView = rootView;
    this.ivArrowRemainingClass = ivArrowRemainingClass;
    this.ivArrowSchoolTime = ivArrowSchoolTime;
    this.ivArrowSort = ivArrowSort;
    this.ivFilter = ivFilter;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llFilter = llFilter;
    this.llFilterRemainingView = llFilterRemainingView;
    this.llFilterSchoolTime = llFilterSchoolTime;
    this.llFilterView = llFilterView;
    this.llRemainingClass = llRemainingClass;
    this.llSchoolTime = llSchoolTime;
    this.llSort = llSort;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvFilter = tvFilter;
    this.tvRemainingClass = tvRemainingClass;
    this.tvReset = tvReset;
    this.tvSchoolTime = tvSchoolTime;
    this.tvSort = tvSort;
    this.vMask = vMask;
    this.wfvAddTime = wfvAddTime;
    this.wfvAttendClassRecently = wfvAttendClassRecently;
    this.wfvBodyCheckTime = wfvBodyCheckTime;
    this.wfvNoAttendClassRecently = wfvNoAttendClassRecently;
    this.wfvRemainingClass = wfvRemainingClass;
    this.wfvValidTime = wfvValidTime;
  }

  /**
   * Returns the same LinearLayout passed to bind, which is the view an activity or adapter adds to
   * the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static TraineeListPrivateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static TraineeListPrivateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while still returning the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.trainee_list_private_member, parent, false);
    // Attaching here, after inflation, keeps the return value the layout root in both cases, so
    // bind always receives the view it must cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of this layout. Any other type makes the final
   * cast throw ClassCastException, and a tree lacking any required id makes it throw
   * NullPointerException.
   */
  @NonNull
  public static TraineeListPrivateMemberBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path; the
    // block never completes normally because it ends in a return.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; the lookups run in field order.
      id = R.id.iv_arrow_remaining_class;
      ImageView ivArrowRemainingClass = rootView.findViewById(id);
      if (ivArrowRemainingClass == null) {
        break missingId;
      }

      id = R.id.iv_arrow_school_time;
      ImageView ivArrowSchoolTime = rootView.findViewById(id);
      if (ivArrowSchoolTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_sort;
      ImageView ivArrowSort = rootView.findViewById(id);
      if (ivArrowSort == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      // For example, if ll_bottom were absent, the four image lookups would succeed, id would then
      // equal R.id.ll_bottom, and the exception text would carry that resource's name.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_remaining_view;
      LinearLayout llFilterRemainingView = rootView.findViewById(id);
      if (llFilterRemainingView == null) {
        break missingId;
      }

      id = R.id.ll_filter_school_time;
      LinearLayout llFilterSchoolTime = rootView.findViewById(id);
      if (llFilterSchoolTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = rootView.findViewById(id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_remaining_class;
      LinearLayout llRemainingClass = rootView.findViewById(id);
      if (llRemainingClass == null) {
        break missingId;
      }

      id = R.id.ll_school_time;
      LinearLayout llSchoolTime = rootView.findViewById(id);
      if (llSchoolTime == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_remaining_class;
      TextView tvRemainingClass = rootView.findViewById(id);
      if (tvRemainingClass == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_school_time;
      TextView tvSchoolTime = rootView.findViewById(id);
      if (tvSchoolTime == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.wfv_add_time;
      WidgetFilterView wfvAddTime = rootView.findViewById(id);
      if (wfvAddTime == null) {
        break missingId;
      }

      id = R.id.wfv_attend_class_recently;
      WidgetFilterView wfvAttendClassRecently = rootView.findViewById(id);
      if (wfvAttendClassRecently == null) {
        break missingId;
      }

      id = R.id.wfv_body_check_time;
      WidgetFilterView wfvBodyCheckTime = rootView.findViewById(id);
      if (wfvBodyCheckTime == null) {
        break missingId;
      }

      id = R.id.wfv_no_attend_class_recently;
      WidgetFilterView wfvNoAttendClassRecently = rootView.findViewById(id);
      if (wfvNoAttendClassRecently == null) {
        break missingId;
      }

      id = R.id.wfv_remaining_class;
      WidgetFilterView wfvRemainingClass = rootView.findViewById(id);
      if (wfvRemainingClass == null) {
        break missingId;
      }

      id = R.id.wfv_valid_time;
      WidgetFilterView wfvValidTime = rootView.findViewById(id);
      if (wfvValidTime == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's non-null
      // parameters hold.
      return new TraineeListPrivateMemberBinding((LinearLayout) rootView, ivArrowRemainingClass,
          ivArrowSchoolTime, ivArrowSort, ivFilter, llBottom, llContent, llFilter,
          llFilterRemainingView, llFilterSchoolTime, llFilterView, llRemainingClass, llSchoolTime,
          llSort, rv, tvConfirm, tvFilter, tvRemainingClass, tvReset, tvSchoolTime, tvSort, vMask,
          wfvAddTime, wfvAttendClassRecently, wfvBodyCheckTime, wfvNoAttendClassRecently,
          wfvRemainingClass, wfvValidTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the missing view at bind time rather than as a later null dereference in code that
    // uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
