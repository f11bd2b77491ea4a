/*
 * Wraps an inflated horizontal_team_schedule_day_item layout in an object that holds typed
 * references to its RelativeLayout root, a content RelativeLayout and nineteen line views numbered
 * 0 to 18. Callers either use inflate, which builds the view tree and hands it to bind, or call
 * bind directly on an existing tree. bind resolves every child once, and the final fields then
 * stand in for repeated findViewById calls. Binding fails with an exception if any required view
 * is absent, so a layout edit that drops or renames an ID breaks at bind time rather than later.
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

public final class HorizontalTeamScheduleDayItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rlDayRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Alias of the root view itself, not a separate child; bind assigns it by casting rootView
   * rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlDayRoot;

  /**
   * The vLine fields follow the IDs v_line_0 through v_line_18; each must exist in the layout or
   * bind throws.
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
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private HorizontalTeamScheduleDayItemBinding(@NonNull RelativeLayout rootView,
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
  public static HorizontalTeamScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no parent-based layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTeamScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // leaving attachment to the check below; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.horizontal_team_schedule_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the returned binding refers to
    // this inflated tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs; the root itself must be a RelativeLayout
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static HorizontalTeamScheduleDayItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the ID that was not found.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      RelativeLayout rlDayRoot = (RelativeLayout) rootView;

      // IDs are checked in string order of their names, so v_line_10 to v_line_18 come before
      // v_line_2; for example, if both v_line_12 and v_line_3 were missing, the error would name
      // v_line_12.
      id = R.id.v_line_0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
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

      // Reached only when all twenty lookups succeeded; the root is passed twice, as rootView and
      // as rlDayRoot.
      return new HorizontalTeamScheduleDayItemBinding((RelativeLayout) rootView, rlContent,
          rlDayRoot, vLine0, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14, vLine15, vLine16,
          vLine17, vLine18, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8, vLine9);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
