/*
 * Wraps the views of the courseplan_contract_cost layout in a single object whose public final
 * fields give typed access to fifteen child views under a ConstraintLayout root. The flow is the
 * same as in the other bindings: inflate builds the layout without attaching it, adds it to the
 * parent only on request, then hands the root to bind. bind checks each child in a fixed order and
 * constructs the binding only after every lookup succeeds. Code holding an instance can therefore
 * use any field without a null check. A missing view stops binding with an exception naming that
 * view's id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class CourseplanContractCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the root, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  /**
   * Material TabLayout; like every other field, it is resolved by id from the inflated tree.
   */
  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDropCourse;

  @NonNull
  public final TextView tvDropCourseHint;

  @NonNull
  public final TextView tvOriginalUnitPrice;

  @NonNull
  public final TextView tvPosted;

  @NonNull
  public final TextView tvPostedHint;

  @NonNull
  public final TextView tvRealPay;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnposted;

  @NonNull
  public final TextView tvUnpostedHint;

  /**
   * Typed as plain View because only its presence and id are checked, not any subclass.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the root plus the fifteen child views, in the same order that bind resolves them;
   * swapping two same-typed arguments, such as two TextViews, would compile but bind the wrong
   * views.
   */
  private CourseplanContractCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull EmptyLayout el, @NonNull RecyclerView rv,
      @NonNull TabLayout tl, @NonNull CustomToolBar toolbar, @NonNull TextView tvDropCourse,
      @NonNull TextView tvDropCourseHint, @NonNull TextView tvOriginalUnitPrice,
      @NonNull TextView tvPosted, @NonNull TextView tvPostedHint, @NonNull TextView tvRealPay,
      @NonNull TextView tvTotalCount, @NonNull TextView tvUnposted,
      @NonNull TextView tvUnpostedHint, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.el = el;
    this.rv = rv;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvDropCourse = tvDropCourse;
    this.tvDropCourseHint = tvDropCourseHint;
    this.tvOriginalUnitPrice = tvOriginalUnitPrice;
    this.tvPosted = tvPosted;
    this.tvPostedHint = tvPostedHint;
    this.tvRealPay = tvRealPay;
    this.tvTotalCount = tvTotalCount;
    this.tvUnposted = tvUnposted;
    this.tvUnpostedHint = tvUnpostedHint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanContractCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanContractCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create fitting layout params; false keeps the returned view as the
    // layout root so bind can cast it.
    View root = inflater.inflate(R.layout.courseplan_contract_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a failed lookup throws only after the view has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static CourseplanContractCostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups search the root and all its descendants; if two views share an id, the first one
      // found is the one bound.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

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

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_drop_course;
      TextView tvDropCourse = rootView.findViewById(id);
      if (tvDropCourse == null) {
        break missingId;
      }

      id = R.id.tv_drop_course_hint;
      TextView tvDropCourseHint = rootView.findViewById(id);
      if (tvDropCourseHint == null) {
        break missingId;
      }

      id = R.id.tv_original_unit_price;
      TextView tvOriginalUnitPrice = rootView.findViewById(id);
      if (tvOriginalUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_posted;
      TextView tvPosted = rootView.findViewById(id);
      if (tvPosted == null) {
        break missingId;
      }

      id = R.id.tv_posted_hint;
      TextView tvPostedHint = rootView.findViewById(id);
      if (tvPostedHint == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      TextView tvRealPay = rootView.findViewById(id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_unposted;
      TextView tvUnposted = rootView.findViewById(id);
      if (tvUnposted == null) {
        break missingId;
      }

      id = R.id.tv_unposted_hint;
      TextView tvUnpostedHint = rootView.findViewById(id);
      if (tvUnpostedHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a root of any other type passed straight to bind fails here
      // with ClassCastException.
      return new CourseplanContractCostBinding((ConstraintLayout) rootView, clTop, el, rv, tl,
          toolbar, tvDropCourse, tvDropCourseHint, tvOriginalUnitPrice, tvPosted, tvPostedHint,
          tvRealPay, tvTotalCount, tvUnposted, tvUnpostedHint, vLine);
    }
    // id is the first id whose lookup failed; if tv_posted is absent, the message names it even
    // when views checked later are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
