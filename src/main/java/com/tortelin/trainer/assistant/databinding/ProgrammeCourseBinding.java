/*
 * Holds typed references to the views of the programme_course layout, whose root is a
 * RelativeLayout containing a WebView, a progress bar, several action rows and two included
 * sections. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id, wraps the two included sections in their own bindings, and hands
 * everything to the private constructor. If any required id is absent, bind throws before a
 * binding exists, so every field of a returned binding is set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#programme_course} layout
 * file.
 */
public final class ProgrammeCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCoursePlan;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding for the included bottom section, built by ReportBottomBinding.bind from the view found
   * under v_bottom; that section's children are reached through this object, not through this
   * class.
   */
  @NonNull
  public final ReportBottomBinding vBottom;

  @NonNull
  public final ReportTitleBinding vTitle;

  @NonNull
  public final WebView webView;

  private ProgrammeCourseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCoursePlan, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llShare, @NonNull ProgressBar progressbar, @NonNull TextView tvTitle,
      @NonNull ReportBottomBinding vBottom, @NonNull ReportTitleBinding vTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.llCoursePlan = llCoursePlan;
    this.llEdit = llEdit;
    this.llShare = llShare;
    this.progressbar = progressbar;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vTitle = vTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so both paths
    // end in the same bind call. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.programme_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Ids are checked in a fixed order and the first absent one ends the block, so if both iv_back
    // and tv_title are missing, only iv_back is named in the exception.
    missingId: {
      id = R.id.fl_container;
      // findViewById is generic, so a view that has this id but another class throws
      // ClassCastException at this assignment instead of yielding null.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_course_plan;
      LinearLayout llCoursePlan = rootView.findViewById(id);
      if (llCoursePlan == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }
      // The wrapping runs only after the null check above, and any exception from the nested bind
      // propagates out of this method unchanged.
      ReportBottomBinding binding_vBottom = ReportBottomBinding.bind(vBottom);

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      ReportTitleBinding binding_vTitle = ReportTitleBinding.bind(vTitle);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even when every child was found.
      return new ProgrammeCourseBinding((RelativeLayout) rootView, flContainer, ivBack,
          llCoursePlan, llEdit, llShare, progressbar, tvTitle, binding_vBottom, binding_vTitle,
          webView);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
