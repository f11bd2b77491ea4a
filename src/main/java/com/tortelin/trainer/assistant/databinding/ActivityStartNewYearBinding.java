/*
 * Gives typed access to the activity_start_new_year layout: a RelativeLayout root holding two
 * ImageViews, a TextView and a plain View, all required. It carries the same child fields as
 * ActivityStartBinding except that the root is not exposed as an extra field. inflate builds and
 * optionally attaches the tree; bind resolves the children by ID in order and wraps them.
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

public final class ActivityStartNewYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View vDetail;

  private ActivityStartNewYearBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBg, @NonNull TextView tvSkip, @NonNull View vDetail) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg = ivBg;
    this.tvSkip = tvSkip;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; addView then attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartNewYearBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups go iv, iv_bg, tv_skip, v_detail; the first absent one is reported, because id is
      // overwritten before each try.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; any other root type throws
      // ClassCastException.
      return new ActivityStartNewYearBinding((RelativeLayout) rootView, iv, ivBg, tvSkip, vDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
