/*
 * Gives typed access to 24 child views of the unusual_data_index layout under a ConstraintLayout
 * root, among them an EmptyLayout, a PieChart, three RecyclerViews, a CustomToolBar, six
 * RelativeLayouts and eight TextViews. Both inflate overloads end in bind, which resolves each id
 * in turn and constructs the binding only when every lookup succeeds. The first missing id aborts
 * with a NullPointerException naming its resource. All fields are final and set once, so an
 * instance never changes after bind returns it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.PieChart;

public final class UnusualDataIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvPie;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJobSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrainerSort;

  /**
   * Bound as plain View, so any view class declared with the id v_mask satisfies the lookup and
   * callers get only View methods.
   */
  @NonNull
  public final View vMask;

  /**
   * Private, so instances come only from bind, which has already checked all 24 references for
   * null; argument order matches the fields and the call in bind, so adding a view means changing
   * all three places together.
   */
  private UnusualDataIndexBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrow, @NonNull ImageView ivSort,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvPie,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvJobSort, @NonNull TextView tvSort, @NonNull TextView tvStartTime,
      @NonNull TextView tvTime, @NonNull TextView tvTotal, @NonNull TextView tvTrainerSort,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.el = el;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.ivSort = ivSort;
    this.pieChart = pieChart;
    this.rlChart = rlChart;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.rv = rv;
    this.rvDate = rvDate;
    this.rvPie = rvPie;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvJobSort = tvJobSort;
    this.tvSort = tvSort;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvTrainerSort = tvTrainerSort;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that was passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static UnusualDataIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent, so whoever
    // attaches it later supplies those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnusualDataIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to addView below
    // so the same bind path runs either way, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.unusual_data_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnusualDataIndexBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it still holds the id whose search returned
    // null, which the code after the block turns into a resource name.
    int id;
    // Every null result breaks out of this labeled block, skipping the return at its end; falling
    // through to the end of the block is only possible by completing all 24 lookups.
    missingId: {
      id = R.id.el;
      // findViewById is generic and casts to the declared type on assignment, so a view with the
      // right id but a different class throws ClassCastException here instead of taking the
      // missing-id path.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // PieChart must be the declared class or a subclass of it for this assignment to succeed.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_pie;
      RecyclerView rvPie = rootView.findViewById(id);
      if (rvPie == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_job_sort;
      TextView tvJobSort = rootView.findViewById(id);
      if (tvJobSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sort;
      TextView tvTrainerSort = rootView.findViewById(id);
      if (tvTrainerSort == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new UnusualDataIndexBinding((ConstraintLayout) rootView, el, flContainer, ivArrow,
          ivSort, pieChart, rlChart, rlDate, rlEndTime, rlSortTime, rlStartTime, rlTime, rv, rvDate,
          rvPie, toolbar, tvConfirm, tvEndTime, tvJobSort, tvSort, tvStartTime, tvTime, tvTotal,
          tvTrainerSort, vMask);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id;
    // when several views are missing, lookup order decides which one is reported, e.g. el before
    // v_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
