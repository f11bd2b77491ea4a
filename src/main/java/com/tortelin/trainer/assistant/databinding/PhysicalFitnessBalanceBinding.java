/*
 * Gives typed access to the physical_fitness_balance layout, a RelativeLayout root with fourteen
 * child views: three LinearLayouts, a RangeBarView, a RecyclerView, a CustomToolBar and eight
 * TextViews. inflate produces the tree and passes it to bind. bind resolves each child by id in
 * field order, stops at the first one not found, and throws with that id's resource name. An
 * instance exists only once all fourteen lookups have returned a view, and its fields never change
 * afterwards.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.RangeBarView;

public final class PhysicalFitnessBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final RangeBarView rbvBalanceTest;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRightVal;

  @NonNull
  public final TextView tvStandardView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  private PhysicalFitnessBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llStandard, @NonNull RangeBarView rbvBalanceTest,
      @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvRightVal, @NonNull TextView tvStandardView,
      @NonNull TextView tvStart, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llStandard = llStandard;
    this.rbvBalanceTest = rbvBalanceTest;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvRightVal = tvRightVal;
    this.tvStandardView = tvStandardView;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. When
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.physical_fitness_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes its id, so at a break id identifies the failed view. If, say,
    // tv_time and tv_val are both missing, the exception names tv_time because it is checked
    // first.
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rbv_balance_test;
      // The generic findViewById result is cast to RangeBarView on assignment, so a view of
      // another class under rbv_balance_test throws ClassCastException instead of reaching the
      // break.
      RangeBarView rbvBalanceTest = rootView.findViewById(id);
      if (rbvBalanceTest == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_right_val;
      TextView tvRightVal = rootView.findViewById(id);
      if (tvRightVal == null) {
        break missingId;
      }

      id = R.id.tv_standard_view;
      TextView tvStandardView = rootView.findViewById(id);
      if (tvStandardView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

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

      // Casting rootView here throws ClassCastException when the root is not a RelativeLayout,
      // after all lookups have already succeeded.
      return new PhysicalFitnessBalanceBinding((RelativeLayout) rootView, llLeft, llRight,
          llStandard, rbvBalanceTest, rvList, toolbar, tvConfirm, tvHint, tvRightVal,
          tvStandardView, tvStart, tvTime, tvTitle, tvVal);
    }
    // Reachable only through a break, so id always holds the last id assigned, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
