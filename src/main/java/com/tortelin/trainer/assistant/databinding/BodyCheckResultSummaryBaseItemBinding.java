/*
 * Binds a summary base item laid out in a ConstraintLayout: type name, value and description text
 * views plus a plain background view. Either inflate path ends in bind, which finds tv_desc,
 * tv_type_name, tv_val and v_bg in that order and throws a NullPointerException with the name of
 * the first id not found.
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

public final class BodyCheckResultSummaryBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvVal;

  /**
   * Typed as plain View, so any view class with id v_bg satisfies bind, and only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View vBg;

  private BodyCheckResultSummaryBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTypeName, @NonNull TextView tvVal,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTypeName = tvTypeName;
    this.tvVal = tvVal;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its LayoutParams but detached; addView below attaches it only when
    // asked and needs parent non-null.
    View root = inflater.inflate(R.layout.body_check_result_summary_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: with v_bg missing, the three text views resolve, id is left at R.id.v_bg, and the
    // error reports that name.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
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

      // The root must be a ConstraintLayout; a different top view throws ClassCastException even
      // after all four lookups succeed.
      return new BodyCheckResultSummaryBaseItemBinding((ConstraintLayout) rootView, tvDesc,
          tvTypeName, tvVal, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
