/*
 * Binds the trainee_case_detail_poster_item layout, which has two images, their date labels and a
 * title, all found by ID under a RelativeLayout root and kept as fields. inflate creates the view
 * tree and passes it to bind. bind either returns the finished binding or throws a
 * NullPointerException naming the first required view that is missing.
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

public final class TraineeCaseDetailPosterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final TextView tvAfterDate;

  @NonNull
  public final TextView tvBeforeDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only once bind has found all five child views.
   */
  private TraineeCaseDetailPosterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAfter, @NonNull ImageView ivBefore, @NonNull TextView tvAfterDate,
      @NonNull TextView tvBeforeDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.tvAfterDate = tvAfterDate;
    this.tvBeforeDate = tvBeforeDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseDetailPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseDetailPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately by the flag, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.trainee_case_detail_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseDetailPosterItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource name can be reported.
    int id;
    // id is updated before each lookup, so when a break jumps past the return it still names the
    // view that was not found.
    missingId: {
      id = R.id.iv_after;
      ImageView ivAfter = rootView.findViewById(id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.tv_after_date;
      TextView tvAfterDate = rootView.findViewById(id);
      if (tvAfterDate == null) {
        break missingId;
      }

      id = R.id.tv_before_date;
      TextView tvBeforeDate = rootView.findViewById(id);
      if (tvBeforeDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException rather than a missing-view error.
      return new TraineeCaseDetailPosterItemBinding((RelativeLayout) rootView, ivAfter, ivBefore,
          tvAfterDate, tvBeforeDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
