/*
 * Wraps one inflated adjustment-history row and exposes its two LinearLayout containers and ten
 * TextViews as final fields, so callers never repeat findViewById. Both inflate overloads load the
 * layout and pass its root to bind. bind looks up each child by ID in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. A binding holds no state beyond these view references, and none of them changes
 * after construction.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainPlanAdjustHistoryItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout to match
   * the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llExpiryDate;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvNewDate;

  @NonNull
  public final TextView tvOldCount;

  @NonNull
  public final TextView tvOldDate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorHint;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of these fields can be
   * null.
   */
  private V2TrainPlanAdjustHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llExpiryDate,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNewCount, @NonNull TextView tvNewDate,
      @NonNull TextView tvOldCount, @NonNull TextView tvOldDate, @NonNull TextView tvOperator,
      @NonNull TextView tvOperatorHint, @NonNull TextView tvReason,
      @NonNull TextView tvReasonHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCount = llCount;
    this.llExpiryDate = llExpiryDate;
    this.tvCreateTime = tvCreateTime;
    this.tvNewCount = tvNewCount;
    this.tvNewDate = tvNewDate;
    this.tvOldCount = tvOldCount;
    this.tvOldDate = tvOldDate;
    this.tvOperator = tvOperator;
    this.tvOperatorHint = tvOperatorHint;
    this.tvReason = tvReason;
    this.tvReasonHint = tvReasonHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes are not resolved against any
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static V2TrainPlanAdjustHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanAdjustHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are generated for it. attachToRoot stays
    // false so this call returns the inflated root rather than the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.v2_train_plan_adjust_history_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanAdjustHistoryItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break the exception names exactly
    // the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null. Checks run in declaration
    // order, so if both ll_count and tv_title are absent, only ll_count is reported.
    missingId: {
      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_expiry_date;
      LinearLayout llExpiryDate = rootView.findViewById(id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = rootView.findViewById(id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_new_date;
      TextView tvNewDate = rootView.findViewById(id);
      if (tvNewDate == null) {
        break missingId;
      }

      id = R.id.tv_old_count;
      TextView tvOldCount = rootView.findViewById(id);
      if (tvOldCount == null) {
        break missingId;
      }

      id = R.id.tv_old_date;
      TextView tvOldDate = rootView.findViewById(id);
      if (tvOldDate == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_hint;
      TextView tvOperatorHint = rootView.findViewById(id);
      if (tvOperatorHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_hint;
      TextView tvReasonHint = rootView.findViewById(id);
      if (tvReasonHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new V2TrainPlanAdjustHistoryItemBinding((ConstraintLayout) rootView, llCount,
          llExpiryDate, tvCreateTime, tvNewCount, tvNewDate, tvOldCount, tvOldDate, tvOperator,
          tvOperatorHint, tvReason, tvReasonHint, tvTitle);
    }
    // Turns the numeric ID into its package:type/name form for the message, so a missing view
    // fails here instead of yielding a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
