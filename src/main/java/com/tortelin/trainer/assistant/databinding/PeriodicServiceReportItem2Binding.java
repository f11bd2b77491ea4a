/*
 * Binds periodic_service_report_item_2, a ConstraintLayout root holding icons, texts and two plain
 * views, into typed fields. Both inflate overloads inflate without attaching, add the view to the
 * parent only on request, and call bind. bind looks up the IDs in order and stops at the first
 * missing one, throwing a NullPointerException that names it; otherwise every field is non-null.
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

public final class PeriodicServiceReportItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cl. findViewById also checks the root, so this can be the same object as
   * rootView if the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Plain View, so the lookup accepts any view type and callers get only View methods.
   */
  @NonNull
  public final View vHint;

  @NonNull
  public final View vLine;

  /**
   * Private; only bind calls it, after all nine lookups have succeeded.
   */
  private PeriodicServiceReportItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivDesc, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View vHint, @NonNull View vLine) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivDesc = ivDesc;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vHint = vHint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's own root while still letting
    // parent supply layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.periodic_service_report_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItem2Binding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the constructor, and id still names the ID that just failed. For
    // example, if tv_hint is missing, cl, iv_desc, iv_icon and tv_desc have already been found,
    // and the exception names tv_hint's resource.
    missingId: {
      id = R.id.cl;
      // A view with this ID but another class fails the cast with a ClassCastException rather than
      // reaching the null check.
      ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = (ImageView) rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_hint;
      View vHint = rootView.findViewById(id);
      if (vHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a different root
      // type fails here.
      return new PeriodicServiceReportItem2Binding((ConstraintLayout) rootView, cl, ivDesc, ivIcon,
          tvDesc, tvHint, tvTitle, tvValue, vHint, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
