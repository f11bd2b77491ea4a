/*
 * Binds the pie_chart_desc layout, a ConstraintLayout root holding a description TextView and a
 * background View. bind looks up tv_desc and then v_bg, and either wraps them with the root or
 * throws NullPointerException naming the id it failed on. Both inflate overloads end in bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PieChartDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vBg;

  private PieChartDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_chart_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartDescBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must itself be a
      // ConstraintLayout for the cast to succeed.
      return new PieChartDescBinding((ConstraintLayout) rootView, tvDesc, vBg);
    }
    // If tv_desc is missing, v_bg is never searched and id still holds R.id.tv_desc here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
