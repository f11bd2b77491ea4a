/*
 * Holds references to a section row with a LinearLayout root: two TextViews and three plain Views.
 * Either inflate overload loads train_action_section_item_2 without letting LayoutInflater attach
 * it, then passes the root to bind. bind checks all five children before calling the private
 * constructor.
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

public final class TrainActionSectionItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vTopLine;

  private TrainActionSectionItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty, @NonNull TextView tvSection, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvSection = tvSection;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller decides where getRoot() goes.
   */
  @NonNull
  public static TrainActionSectionItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, so attachToParent true needs a non-null parent.
   * With false, parent only shapes the root's layout params.
   */
  @NonNull
  public static TrainActionSectionItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_action_section_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionSectionItem2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The order is tv_empty, tv_section, v_line, v_line_2, v_top_line. If v_line_2 is the only one
    // absent, the first three succeed and id holds R.id.v_line_2 at the break.
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new TrainActionSectionItem2Binding((LinearLayout) rootView, tvEmpty, tvSection, vLine,
          vLine2, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
