/*
 * Binds the views of the schedule_team_view layout to typed final fields, so callers reach each
 * scroll container, linear layout and line view without repeated lookups. Both inflate methods end
 * in bind, and bind can also be called directly on a root inflated elsewhere. bind resolves every
 * required id in a fixed order and constructs the binding only when all are found. The first
 * missing id aborts with a NullPointerException naming that resource. The private constructor sets
 * each field once, so a binding always refers to the views under the single root it was built
 * from.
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

public final class ScheduleTeamViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting the view it is given, so it is the
   * same object as that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObservableScrollView hsvContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvTime;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTrainer;

  @NonNull
  public final ObservableVerticalScrollView svTrainer;

  /**
   * vLine1 through vLine19 are typed only as View, so callers get nothing beyond View methods from
   * them. Their order here follows the string order of their ids, which puts vLine10 to vLine19
   * before vLine2.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Most parameters share the type View, so swapping two in bind's call would still compile;
   * the argument order there must match this list exactly.
   */
  private ScheduleTeamViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView hsvContent, @NonNull ObservableHorizontalScrollView hsvTime,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTrainer,
      @NonNull ObservableVerticalScrollView svTrainer, @NonNull View vLine1, @NonNull View vLine10,
      @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13, @NonNull View vLine14,
      @NonNull View vLine15, @NonNull View vLine16, @NonNull View vLine17, @NonNull View vLine18,
      @NonNull View vLine19, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7, @NonNull View vLine8,
      @NonNull View vLine9) {
    this.rootView = rootView;
    this.hsvContent = hsvContent;
    this.hsvTime = hsvTime;
    this.llContent = llContent;
    this.llTrainer = llTrainer;
    this.svTrainer = svTrainer;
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
  public static ScheduleTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is not attached; the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout parameters
    // for the root. Attachment happens below through addView, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_team_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is checked here, so a layout edited to drop one of these ids fails at
    // inflation rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, which skips
    // the return and reaches the throw. Lookups run in the listed order, so with several views
    // absent only the first is reported: if ll_content and v_line_3 are both missing, the message
    // names ll_content.
    missingId: {
      id = R.id.hsv_content;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view with this id but another class raises ClassCastException instead of the
      // missing-view error.
      ObservableScrollView hsvContent = rootView.findViewById(id);
      if (hsvContent == null) {
        break missingId;
      }

      id = R.id.hsv_time;
      ObservableHorizontalScrollView hsvTime = rootView.findViewById(id);
      if (hsvTime == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_trainer;
      LinearLayout llTrainer = rootView.findViewById(id);
      if (llTrainer == null) {
        break missingId;
      }

      id = R.id.sv_trainer;
      ObservableVerticalScrollView svTrainer = rootView.findViewById(id);
      if (svTrainer == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ScheduleTeamViewBinding((ConstraintLayout) rootView, hsvContent, hsvTime,
          llContent, llTrainer, svTrainer, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14,
          vLine15, vLine16, vLine17, vLine18, vLine19, vLine2, vLine3, vLine4, vLine5, vLine6,
          vLine7, vLine8, vLine9);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only after a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
