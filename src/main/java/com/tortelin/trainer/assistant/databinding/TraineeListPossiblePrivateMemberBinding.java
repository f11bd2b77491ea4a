/*
 * Holds typed references to the nineteen views of the trainee_list_possible_private_member layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and pass its root to
 * bind, which can also be called directly on a tree inflated elsewhere. bind resolves the ids one
 * at a time in a fixed order. It builds the binding only when all nineteen are present and
 * otherwise throws a NullPointerException naming the first id it could not find. Every field is
 * final, so a binding keeps pointing at the views found when it was created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

public final class TraineeListPossiblePrivateMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowAddTime;

  @NonNull
  public final ImageView ivArrowBodyCheckTime;

  @NonNull
  public final ImageView ivArrowSort;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFilterAddTimeView;

  @NonNull
  public final LinearLayout llFilterBodyCheckView;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final RelativeLayout rlBodyCheckTime;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvBodyCheckTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSort;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for v_mask.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final WidgetFilterView wfvAddTime;

  @NonNull
  public final WidgetFilterView wfvBodyCheck;

  /**
   * Private, so instances come only from bind after all nineteen lookups have returned non-null
   * views. The arguments follow the same order as the lookups.
   */
  private TraineeListPossiblePrivateMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowAddTime, @NonNull ImageView ivArrowBodyCheckTime,
      @NonNull ImageView ivArrowSort, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFilterAddTimeView,
      @NonNull LinearLayout llFilterBodyCheckView, @NonNull RelativeLayout rlAddTime,
      @NonNull RelativeLayout rlBodyCheckTime, @NonNull RelativeLayout rlSort,
      @NonNull RecyclerView rv, @NonNull TextView tvAddTime, @NonNull TextView tvBodyCheckTime,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvSort,
      @NonNull View vMask, @NonNull WidgetFilterView wfvAddTime,
      @NonNull WidgetFilterView wfvBodyCheck) {
    this.rootView = rootView;
    this.ivArrowAddTime = ivArrowAddTime;
    this.ivArrowBodyCheckTime = ivArrowBodyCheckTime;
    this.ivArrowSort = ivArrowSort;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llFilterAddTimeView = llFilterAddTimeView;
    this.llFilterBodyCheckView = llFilterBodyCheckView;
    this.rlAddTime = rlAddTime;
    this.rlBodyCheckTime = rlBodyCheckTime;
    this.rlSort = rlSort;
    this.rv = rv;
    this.tvAddTime = tvAddTime;
    this.tvBodyCheckTime = tvBodyCheckTime;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSort = tvSort;
    this.vMask = vMask;
    this.wfvAddTime = wfvAddTime;
    this.wfvBodyCheck = wfvBodyCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeListPossiblePrivateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so whoever adds it
    // later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeListPossiblePrivateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Passing false makes inflate return the
    // layout's own root, which bind requires, so attaching happens afterwards with addView, and
    // that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trainee_list_possible_private_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeListPossiblePrivateMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block, skipping the return, and falls through to the
    // error path with id holding the failed id. If only wfv_body_check is missing, the first
    // eighteen lookups succeed, id is set to R.id.wfv_body_check, the break fires and the message
    // names wfv_body_check. When several ids are missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.iv_arrow_add_time;
      // The generic findViewById result is cast to the variable's type on assignment, so a view
      // with this id but another class throws ClassCastException instead of breaking out.
      ImageView ivArrowAddTime = rootView.findViewById(id);
      if (ivArrowAddTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_body_check_time;
      ImageView ivArrowBodyCheckTime = rootView.findViewById(id);
      if (ivArrowBodyCheckTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow_sort;
      ImageView ivArrowSort = rootView.findViewById(id);
      if (ivArrowSort == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_filter_add_time_view;
      LinearLayout llFilterAddTimeView = rootView.findViewById(id);
      if (llFilterAddTimeView == null) {
        break missingId;
      }

      id = R.id.ll_filter_body_check_view;
      LinearLayout llFilterBodyCheckView = rootView.findViewById(id);
      if (llFilterBodyCheckView == null) {
        break missingId;
      }

      id = R.id.rl_add_time;
      RelativeLayout rlAddTime = rootView.findViewById(id);
      if (rlAddTime == null) {
        break missingId;
      }

      id = R.id.rl_body_check_time;
      RelativeLayout rlBodyCheckTime = rootView.findViewById(id);
      if (rlBodyCheckTime == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_body_check_time;
      TextView tvBodyCheckTime = rootView.findViewById(id);
      if (tvBodyCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.wfv_add_time;
      WidgetFilterView wfvAddTime = rootView.findViewById(id);
      if (wfvAddTime == null) {
        break missingId;
      }

      id = R.id.wfv_body_check;
      WidgetFilterView wfvBodyCheck = rootView.findViewById(id);
      if (wfvBodyCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root class throws
      // ClassCastException here even though every child lookup succeeded.
      return new TraineeListPossiblePrivateMemberBinding((LinearLayout) rootView, ivArrowAddTime,
          ivArrowBodyCheckTime, ivArrowSort, llBottom, llContent, llFilterAddTimeView,
          llFilterBodyCheckView, rlAddTime, rlBodyCheckTime, rlSort, rv, tvAddTime, tvBodyCheckTime,
          tvConfirm, tvReset, tvSort, vMask, wfvAddTime, wfvBodyCheck);
    }
    // getResourceName gives the full package, type and entry name of the id, which makes the
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
