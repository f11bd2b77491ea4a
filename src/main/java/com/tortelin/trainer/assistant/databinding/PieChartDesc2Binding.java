/*
 * Holds the title text, value text and background view of the pie_chart_desc_2 layout, whose root
 * is a LinearLayout. bind resolves the three children in the order tv_title, tv_val, v_bg and
 * builds the binding only if all are present. The inflate overloads just inflate the layout and
 * delegate to bind.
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

public final class PieChartDesc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  /**
   * Typed only as View, so the lookup accepts any widget with the v_bg id; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View vBg;

  private PieChartDesc2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvVal, @NonNull View vBg) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartDesc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartDesc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_chart_desc_2, parent, false);
    // Attaching is done by hand after inflating, so the view handed to bind is the layout's own
    // root; parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartDesc2Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this fails with ClassCastException rather than the
      // missing-view message.
      return new PieChartDesc2Binding((LinearLayout) rootView, tvTitle, tvVal, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
