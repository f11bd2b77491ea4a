/*
 * Gives typed, non-null access to the eighteen views of the training2_action layout. Unlike the
 * other share and poster layouts in this package, its root is a RelativeLayout. The inflate
 * overloads create the root and hand it to bind, and bind can also be called directly on a root
 * the caller already holds. bind checks every id in declaration order and builds the object
 * through the private constructor only when all are present. getRoot returns that root typed as
 * RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#training2_action} layout
 * file.
 */
public final class Training2ActionBinding implements ViewBinding {
  /**
   * The root that bind searched, stored typed as RelativeLayout so that getRoot can return it
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionComment;

  @NonNull
  public final ImageView ivActionWeightType;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivCompoundActionCheckAll;

  @NonNull
  public final LinearLayout llActionWeightType;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llHistoryData;

  @NonNull
  public final LinearLayout llReplace;

  /**
   * R.id.nsv is also bound by other layouts in this package. Lookups are confined to this root, so
   * the shared id name cannot pull in another layout's view.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlCompoundActionDesc;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActionWeightType;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHistory;

  /**
   * The parameter order must match the argument list at the end of bind. Four ImageViews, four
   * LinearLayouts, three RelativeLayouts, two RecyclerViews and four TextViews share types, so
   * swapping two of the same type compiles and silently binds the wrong view.
   */
  private Training2ActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionComment, @NonNull ImageView ivActionWeightType,
      @NonNull ImageView ivCheckAll, @NonNull ImageView ivCompoundActionCheckAll,
      @NonNull LinearLayout llActionWeightType, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llHistoryData, @NonNull LinearLayout llReplace,
      @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlCompoundActionDesc,
      @NonNull RelativeLayout rlDesc, @NonNull RelativeLayout rlHistory,
      @NonNull RecyclerView rvHistoryList, @NonNull RecyclerView rvList,
      @NonNull TextView tvActionWeightType, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.ivActionComment = ivActionComment;
    this.ivActionWeightType = ivActionWeightType;
    this.ivCheckAll = ivCheckAll;
    this.ivCompoundActionCheckAll = ivCompoundActionCheckAll;
    this.llActionWeightType = llActionWeightType;
    this.llComment = llComment;
    this.llHistoryData = llHistoryData;
    this.llReplace = llReplace;
    this.nsv = nsv;
    this.rlCompoundActionDesc = rlCompoundActionDesc;
    this.rlDesc = rlDesc;
    this.rlHistory = rlHistory;
    this.rvHistoryList = rvHistoryList;
    this.rvList = rvList;
    this.tvActionWeightType = tvActionWeightType;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, suitable for setContentView or for
    // adding to a container.
    return rootView;
  }

  @NonNull
  public static Training2ActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent-derived layout
    // params. The caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Training2ActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into params, while false
    // keeps the root detached until addView below. Either way bind works on the same root.
    View root = inflater.inflate(R.layout.training2_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached only after any attaching, so a root added to parent is bound in place, not as a
    // copy.
    return bind(root);
  }

  @NonNull
  public static Training2ActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each absent view breaks out of this labeled block and skips the constructor, leaving id set
    // to the failing lookup. The checks follow field order, so when several views are missing only
    // the earliest is reported. For example, with rl_desc and tv_date both absent, rl_desc is the
    // id named in the exception.
    missingId: {
      id = R.id.iv_action_comment;
      ImageView ivActionComment = rootView.findViewById(id);
      if (ivActionComment == null) {
        break missingId;
      }

      id = R.id.iv_action_weight_type;
      ImageView ivActionWeightType = rootView.findViewById(id);
      if (ivActionWeightType == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = rootView.findViewById(id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_compound_action_check_all;
      ImageView ivCompoundActionCheckAll = rootView.findViewById(id);
      if (ivCompoundActionCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_action_weight_type;
      LinearLayout llActionWeightType = rootView.findViewById(id);
      if (llActionWeightType == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_history_data;
      LinearLayout llHistoryData = rootView.findViewById(id);
      if (llHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_replace;
      LinearLayout llReplace = rootView.findViewById(id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_compound_action_desc;
      RelativeLayout rlCompoundActionDesc = rootView.findViewById(id);
      if (rlCompoundActionDesc == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_action_weight_type;
      TextView tvActionWeightType = rootView.findViewById(id);
      if (tvActionWeightType == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout. A root of another type
      // throws ClassCastException here, after all eighteen lookups have passed.
      return new Training2ActionBinding((RelativeLayout) rootView, ivActionComment,
          ivActionWeightType, ivCheckAll, ivCompoundActionCheckAll, llActionWeightType, llComment,
          llHistoryData, llReplace, nsv, rlCompoundActionDesc, rlDesc, rlHistory, rvHistoryList,
          rvList, tvActionWeightType, tvComment, tvDate, tvHistory);
    }
    // getResourceName converts the numeric id left by the failed step into a package:type/entry
    // name, so the exception names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller can hold a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
