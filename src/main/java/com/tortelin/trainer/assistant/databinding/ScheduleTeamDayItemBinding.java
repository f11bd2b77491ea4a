/*
 * Holds references to the views of the schedule_team_day_item layout: a RelativeLayout root, a
 * RelativeLayout content view and nineteen line views numbered 0 to 18. bind looks up rl_content,
 * takes the root itself as rlDayRoot, then looks up each line view. Only if all are found does it
 * build the binding through the private constructor. The line views are checked and passed in text
 * order (0, 1, 10 to 18, then 2 to 9), not numeric order, and the constructor parameters follow
 * that same order.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ScheduleTeamDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Refers to the same object as rootView; bind fills both from the root passed in.
   */
  @NonNull
  public final RelativeLayout rlDayRoot;

  /**
   * The nineteen vLine fields are separate references with no array or index linking them, so code
   * that reaches line n must name its field.
   */
  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine11;

  @NonNull
  public final View vLine12;

  @NonNull
  public final View vLine13;

  @NonNull
  public final View vLine14;

  @NonNull
  public final View vLine15;

  @NonNull
  public final View vLine16;

  @NonNull
  public final View vLine17;

  @NonNull
  public final View vLine18;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  /**
   * Parameters follow the text order of the names, so vLine10 to vLine18 sit between vLine1 and
   * vLine2. Passing arguments in numeric order would still compile, because every line is a View,
   * but would assign the wrong views.
   */
  private ScheduleTeamDayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDayRoot, @NonNull View vLine0,
      @NonNull View vLine1, @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12,
      @NonNull View vLine13, @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
      @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7,
      @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlDayRoot = rlDayRoot;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
    this.vLine12 = vLine12;
    this.vLine13 = vLine13;
    this.vLine14 = vLine14;
    this.vLine15 = vLine15;
    this.vLine16 = vLine16;
    this.vLine17 = vLine17;
    this.vLine18 = vLine18;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the day item's own root is returned; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_team_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamDayItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    // When several line views are absent, the one reported is the first in text order. For
    // example, if both v_line_2 and v_line_10 are absent, v_line_10 is named because it is checked
    // first.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      // This cast needs no lookup. It throws ClassCastException if the root is not a
      // RelativeLayout, after rl_content was found but before any line view is checked.
      RelativeLayout rlDayRoot = (RelativeLayout) rootView;

      id = R.id.v_line_0;
      View vLine0 = rootView.findViewById(R.id.v_line_0);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(R.id.v_line_1);
      if (vLine1 == null) {
        break missingId;
      }

      // v_line_10 is checked right after v_line_1 because the checks follow the text order of the
      // ids.
      id = R.id.v_line_10;
      View vLine10 = rootView.findViewById(R.id.v_line_10);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = rootView.findViewById(R.id.v_line_11);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_12;
      View vLine12 = rootView.findViewById(R.id.v_line_12);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_13;
      View vLine13 = rootView.findViewById(R.id.v_line_13);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.v_line_14;
      View vLine14 = rootView.findViewById(R.id.v_line_14);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.v_line_15;
      View vLine15 = rootView.findViewById(R.id.v_line_15);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.v_line_16;
      View vLine16 = rootView.findViewById(R.id.v_line_16);
      if (vLine16 == null) {
        break missingId;
      }

      id = R.id.v_line_17;
      View vLine17 = rootView.findViewById(R.id.v_line_17);
      if (vLine17 == null) {
        break missingId;
      }

      id = R.id.v_line_18;
      View vLine18 = rootView.findViewById(R.id.v_line_18);
      if (vLine18 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(R.id.v_line_2);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(R.id.v_line_3);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(R.id.v_line_4);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = rootView.findViewById(R.id.v_line_5);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = rootView.findViewById(R.id.v_line_6);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(R.id.v_line_7);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = rootView.findViewById(R.id.v_line_8);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.v_line_9;
      View vLine9 = rootView.findViewById(R.id.v_line_9);
      if (vLine9 == null) {
        break missingId;
      }

      // Reached only when rl_content and all nineteen line views were found; the arguments must
      // keep the constructor's text order.
      return new ScheduleTeamDayItemBinding((RelativeLayout) rootView, rlContent, rlDayRoot, vLine0,
          vLine1, vLine10, vLine11, vLine12, vLine13, vLine14, vLine15, vLine16, vLine17, vLine18,
          vLine2, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8, vLine9);
    }
    // id still names the view whose lookup broke out of the block; getResourceName expands it to
    // the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
