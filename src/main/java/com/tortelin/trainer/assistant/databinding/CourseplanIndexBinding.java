/*
 * Binds the courseplan_index layout, whose LinearLayout root carries eighteen views found by id:
 * three ImageViews, two LinearLayouts, a ProgressBar, two RecyclerViews, nine TextViews and a
 * WebView. Inflation and binding follow one path: inflate loads the resource, optionally adds it
 * to a parent, then bind resolves each view by id in field order and builds the binding. Because
 * the lookups stop at the first miss, a layout missing several of these ids reports only the
 * earliest one in that order. The references are fixed for the binding's life and it holds no
 * other state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#courseplan_index} layout
 * file.
 */
public final class CourseplanIndexBinding implements ViewBinding {
  /**
   * Root of the layout; bind stores the view it was given, cast to LinearLayout, rather than
   * looking it up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llAmountOrCount;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvBuyCourseAmount;

  @NonNull
  public final TextView tvBuyCourseCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyProgramme;

  @NonNull
  public final TextView tvCourseAmount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvSelectProgramme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final WebView webView;

  /**
   * Takes its arguments in the same order as bind resolves them; with many parameters of the same
   * type, swapping two same-typed arguments would still compile and cross the fields.
   */
  private CourseplanIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull ImageView ivExpand, @NonNull LinearLayout llAmountOrCount,
      @NonNull LinearLayout llWebView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvCourse, @NonNull RecyclerView rvPlan,
      @NonNull TextView tvBuyCourseAmount, @NonNull TextView tvBuyCourseCount,
      @NonNull TextView tvConfirm, @NonNull TextView tvCopyProgramme,
      @NonNull TextView tvCourseAmount, @NonNull TextView tvCourseCount,
      @NonNull TextView tvSelectProgramme, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivExpand = ivExpand;
    this.llAmountOrCount = llAmountOrCount;
    this.llWebView = llWebView;
    this.progressbar = progressbar;
    this.rvCourse = rvCourse;
    this.rvPlan = rvPlan;
    this.tvBuyCourseAmount = tvBuyCourseAmount;
    this.tvBuyCourseCount = tvBuyCourseCount;
    this.tvConfirm = tvConfirm;
    this.tvCopyProgramme = tvCopyProgramme;
    this.tvCourseAmount = tvCourseAmount;
    this.tvCourseCount = tvCourseCount;
    this.tvSelectProgramme = tvSelectProgramme;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for a root the caller will place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courseplan_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CourseplanIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // findViewById searches rootView and its descendants depth-first and returns the first view
    // with a matching id, so a duplicated id in the layout binds whichever copy comes first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_amount_or_count;
      LinearLayout llAmountOrCount = rootView.findViewById(id);
      if (llAmountOrCount == null) {
        break missingId;
      }

      id = R.id.ll_web_view;
      LinearLayout llWebView = rootView.findViewById(id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // findViewById is generic, so the assignment to a ProgressBar variable casts the result; a
      // view of another type under this id raises a ClassCastException here rather than the
      // missing-view error.
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = rootView.findViewById(id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_amount;
      TextView tvBuyCourseAmount = rootView.findViewById(id);
      if (tvBuyCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_count;
      TextView tvBuyCourseCount = rootView.findViewById(id);
      if (tvBuyCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_programme;
      TextView tvCopyProgramme = rootView.findViewById(id);
      if (tvCopyProgramme == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView tvCourseAmount = rootView.findViewById(id);
      if (tvCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_select_programme;
      TextView tvSelectProgramme = rootView.findViewById(id);
      if (tvSelectProgramme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below needs all eighteen ids present.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order; adding a view means adding a
      // lookup above, a field, a constructor parameter and an argument here, all in matching
      // positions.
      return new CourseplanIndexBinding((LinearLayout) rootView, ivBack, ivEdit, ivExpand,
          llAmountOrCount, llWebView, progressbar, rvCourse, rvPlan, tvBuyCourseAmount,
          tvBuyCourseCount, tvConfirm, tvCopyProgramme, tvCourseAmount, tvCourseCount,
          tvSelectProgramme, tvTitle, tvTotalAmount, webView);
    }
    // Reached only by a break, with id still holding the last value written, which is the id whose
    // lookup returned null; for example a missing iv_expand leaves id at R.id.iv_expand after
    // ivBack and ivEdit were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
