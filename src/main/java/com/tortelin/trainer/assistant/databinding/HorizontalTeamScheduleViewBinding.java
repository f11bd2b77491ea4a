/*
 * Binds the horizontal_team_schedule_view layout: a ConstraintLayout root holding three custom
 * scroll views, two LinearLayout containers and nineteen line views numbered 1 to 19. inflate
 * creates the tree, and bind resolves every child once, so callers reach each part through a final
 * field instead of searching the hierarchy. The scroll views are held with their own widget types,
 * so code using this binding can call their methods without casting. If any of the twenty-four IDs
 * is missing, bind throws before any binding object exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.assistant.widget.ObservableScrollView;
import com.tortelin.trainer.assistant.widget.ObservableVerticalScrollView;

public final class HorizontalTeamScheduleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ObservableScrollView, the type findViewById is asked for at hsv_content, unlike
   * hsvRoom, which is an ObservableHorizontalScrollView.
   */
  @NonNull
  public final ObservableScrollView hsvContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvRoom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final ObservableVerticalScrollView svTime;

  /**
   * Line views start at v_line_1; unlike the day item binding, there is no v_line_0 here.
   */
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
  public final View vLine19;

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
   * Private; bind is the only caller and passes views already checked for null.
   */
  private HorizontalTeamScheduleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView hsvContent,
      @NonNull ObservableHorizontalScrollView hsvRoom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRoom, @NonNull ObservableVerticalScrollView svTime,
      @NonNull View vLine1, @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12,
      @NonNull View vLine13, @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
      @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine19, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull View vLine7, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.hsvContent = hsvContent;
    this.hsvRoom = hsvRoom;
    this.llContent = llContent;
    this.llRoom = llRoom;
    this.svTime = svTime;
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
    this.vLine19 = vLine19;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTeamScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout parameters are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTeamScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the explicit addView below, never by the inflater; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_team_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree with all twenty-four IDs and a ConstraintLayout root; a missing ID throws
   * NullPointerException, and a wrong root type throws ClassCastException at the final cast.
   */
  @NonNull
  public static HorizontalTeamScheduleViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // break missingId jumps over the return to the throw below; id holds the ID of the lookup that
    // was being attempted.
    missingId: {
      // The containers and scroll views are checked before any line, so a layout missing both
      // hsv_content and v_line_5 reports hsv_content.
      id = R.id.hsv_content;
      ObservableScrollView hsvContent = rootView.findViewById(id);
      if (hsvContent == null) {
        break missingId;
      }

      id = R.id.hsv_room;
      ObservableHorizontalScrollView hsvRoom = rootView.findViewById(id);
      if (hsvRoom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_room;
      LinearLayout llRoom = rootView.findViewById(id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.sv_time;
      ObservableVerticalScrollView svTime = rootView.findViewById(id);
      if (svTime == null) {
        break missingId;
      }

      // Line IDs are checked in name order, placing v_line_10 through v_line_19 between v_line_1
      // and v_line_2.
      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_10;
      View vLine10 = rootView.findViewById(id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = rootView.findViewById(id);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_12;
      View vLine12 = rootView.findViewById(id);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_13;
      View vLine13 = rootView.findViewById(id);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.v_line_14;
      View vLine14 = rootView.findViewById(id);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.v_line_15;
      View vLine15 = rootView.findViewById(id);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.v_line_16;
      View vLine16 = rootView.findViewById(id);
      if (vLine16 == null) {
        break missingId;
      }

      id = R.id.v_line_17;
      View vLine17 = rootView.findViewById(id);
      if (vLine17 == null) {
        break missingId;
      }

      id = R.id.v_line_18;
      View vLine18 = rootView.findViewById(id);
      if (vLine18 == null) {
        break missingId;
      }

      id = R.id.v_line_19;
      View vLine19 = rootView.findViewById(id);
      if (vLine19 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = rootView.findViewById(id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = rootView.findViewById(id);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.v_line_9;
      View vLine9 = rootView.findViewById(id);
      if (vLine9 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned non-null views.
      return new HorizontalTeamScheduleViewBinding((ConstraintLayout) rootView, hsvContent,
          hsvRoom, llContent, llRoom, svTime, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14,
          vLine15, vLine16, vLine17, vLine18, vLine19, vLine2, vLine3, vLine4, vLine5, vLine6,
          vLine7, vLine8, vLine9);
    }
    // Converts the failing numeric ID to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
