/*
 * Wraps periodic_service_report_item_1, whose top view is itself the only TextView, so bind looks
 * up no IDs: it checks the root for null, casts it once, and stores that one object as both
 * rootView and tv. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then pass it to bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PeriodicServiceReportItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private PeriodicServiceReportItem1Binding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.periodic_service_report_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItem1Binding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the failed-lookup path used by other bindings,
    // since no findViewById call could fail here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a TextView; tv and rootView refer to the
    // same object.
    TextView tv = (TextView) rootView;

    return new PeriodicServiceReportItem1Binding((TextView) rootView, tv);
  }
}
