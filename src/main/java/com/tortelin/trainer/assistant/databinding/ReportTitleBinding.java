/*
 * Binds the report_title layout, a ConstraintLayout root with one ImageView and one TextView, to
 * final fields. inflate creates the tree, and bind resolves iv_title_logo and then
 * tv_report_title, throwing for the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ReportTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final TextView tvReportTitle;

  private ReportTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleLogo,
      @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.ivTitleLogo = ivTitleLogo;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_title, parent, false);
    // The view is added only here, and this step needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups there are three outcomes: both views are found and the binding is returned;
    // iv_title_logo is missing and is named in the throw; or only the image is found and
    // tv_report_title is named.
    missingId: {
      id = R.id.iv_title_logo;
      ImageView ivTitleLogo = rootView.findViewById(id);
      if (ivTitleLogo == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ReportTitleBinding((ConstraintLayout) rootView, ivTitleLogo, tvReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
