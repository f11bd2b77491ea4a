/*
 * Binds the trainee_resource_trainee_list layout to nine typed child views: an EmptyLayout, an
 * ImageView, a LinearLayout, a RelativeLayout, a RecyclerView, a SwipeRefreshLayout and three text
 * views. inflate creates the tree and calls bind, which resolves each child by ID and only then
 * builds the object, so every public field is non-null. Construction fails if the root is not a
 * RelativeLayout or if an ID is absent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TraineeResourceTraineeListBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Reached only through bind, after every argument has passed its null check.
   */
  private TraineeResourceTraineeListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout el, @NonNull ImageView ivCheckStatus, @NonNull LinearLayout llSelectAll,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srfList, @NonNull TextView tvDistribute,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.el = el;
    this.ivCheckStatus = ivCheckStatus;
    this.llSelectAll = llSelectAll;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.srfList = srfList;
    this.tvDistribute = tvDistribute;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceTraineeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so the root's layout params are not resolved until a
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceTraineeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than through the inflater, so the returned binding
    // is the same either way. With attachToParent true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.trainee_resource_trainee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceTraineeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, then searches the root and its descendants. A null result breaks
    // out and leaves id at the failed ID, and the lookups after it never run.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tv_distribute;
      TextView tvDistribute = rootView.findViewById(id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new TraineeResourceTraineeListBinding((RelativeLayout) rootView, el, ivCheckStatus,
          llSelectAll, rlBottom, rv, srfList, tvDistribute, tvSelectAll, tvTotalNum);
    }
    // Turns the failed ID into its resource name; for example, the message ends in :id/srf_list
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
