/*
 * Inflates the v2_widget_chronograph_mini layout and binds a CircleProgressView and a TextView
 * under its ConstraintLayout root. It uses the cpv and tv_center ids that
 * V2WidgetChronographBinding also reads. bind on this class therefore accepts a tree from either
 * layout, as long as those two views and a ConstraintLayout root are present.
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
import com.king.view.circleprogressview.CircleProgressView;

public final class V2WidgetChronographMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpv;

  @NonNull
  public final TextView tvCenter;

  private V2WidgetChronographMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpv, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2WidgetChronographMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2WidgetChronographMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // parent is still passed so the root gets layout parameters for it.
    View root = inflater.inflate(R.layout.v2_widget_chronograph_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2WidgetChronographMiniBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.cpv;
      CircleProgressView cpv = rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      // Reached only once cpv was found; if tv_center is missing, id holds R.id.tv_center and the
      // message names it.
      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      return new V2WidgetChronographMiniBinding((ConstraintLayout) rootView, cpv, tvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
