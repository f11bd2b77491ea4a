/*
 * Binds eight views of the v2_train_plan_adjust_history layout, together with its RelativeLayout
 * root, to typed final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up each id in a fixed order and constructs the object only when none is missing; otherwise
 * it throws with the first missing id's name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * The constructor is private, so instances come only from bind and never hold a null field.
 */
public final class V2TrainPlanAdjustHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Assigns the references as given; bind has already checked each for null.
   */
  private V2TrainPlanAdjustHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EmptyLayout el, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rv, @NonNull TextView tvDate, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.cl = cl;
    this.el = el;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvRemainCount = tvRemainCount;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainPlanAdjustHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanAdjustHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent. The
    // parent, if any, still provides LayoutParams, and the root is added to it by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v2_train_plan_adjust_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanAdjustHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and is reported.
    int id;
    // The id cl is checked first and tv_total_count last. When several ids are missing, only the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = rootView.findViewById(id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; it runs only after all eight lookups
      // passed.
      return new V2TrainPlanAdjustHistoryBinding((RelativeLayout) rootView, cl, el, ivDelete, rv,
          tvDate, tvRemainCount, tvTitle, tvTotalCount);
    }
    // The resource name gives the missing id in readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
