/*
 * Binds periodic_service_report_item_body, a LinearLayout root with one TextView and one plain
 * line view. Both inflate overloads inflate the layout and pass its root to bind, attaching it to
 * the parent only on request. bind finds tv and then v_line, and stops at the first missing one
 * with a NullPointerException that names its resource.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PeriodicServiceReportItemBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Plain View, so any view type with R.id.v_line is accepted without a cast.
   */
  @NonNull
  public final View vLine;

  private PeriodicServiceReportItemBodyBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.periodic_service_report_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyBinding bind(@NonNull View rootView) {
    int id;
    // If tv is missing, v_line is never looked up, and the message names tv because id was last
    // set to R.id.tv.
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last and fails with a ClassCastException for any
      // other root type.
      return new PeriodicServiceReportItemBodyBinding((LinearLayout) rootView, tv, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
