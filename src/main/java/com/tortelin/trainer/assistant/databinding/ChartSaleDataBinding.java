/*
 * Binds R.layout.chart_sale_data: a ConstraintLayout root and seven children, among them two
 * RecyclerViews, a CustomToolBar, a TextView, an ImageView and a plain View. inflate produces the
 * root and passes it to bind, while bind alone works on an existing tree. Each child is looked up
 * by ID in order, and the first null result aborts with a NullPointerException naming that ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ChartSaleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vTop;

  /**
   * Private; bind is the only caller, and it passes views already checked against null.
   */
  private ChartSaleDataBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivDateArrow, @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvDate, @NonNull View vTop) {
    this.rootView = rootView;
    this.el = el;
    this.ivDateArrow = ivDateArrow;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving placement to the caller.
   */
  @NonNull
  public static ChartSaleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so the returned view is this layout's root. If
   * attachToParent is true, the root is added via addView, so parent must not be null then.
   */
  @NonNull
  public static ChartSaleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_sale_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSaleDataBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // vTop is a plain View, so a view of any class under v_top is accepted.
      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Requires the layout root itself to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ChartSaleDataBinding((ConstraintLayout) rootView, el, ivDateArrow, rv, rvMonth,
          toolbar, tvDate, vTop);
    }
    // Example: with rv_month missing, id is R.id.rv_month and the thrown message ends with its
    // package:id/rv_month name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
