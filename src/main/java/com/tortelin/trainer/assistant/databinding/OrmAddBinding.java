/*
 * Binds the orm_add layout, a RelativeLayout root, to eleven child views. These are three
 * LinearLayouts, two RecyclerViews, a CustomToolBar and five TextViews. Either inflate overload
 * creates the tree and passes it to bind. bind finds each child by id under the root and throws a
 * NullPointerException naming the first id it cannot find. The private constructor runs only after
 * all eleven lookups succeed, so every public field is non-null once a binding exists.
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

public final class OrmAddBinding implements ViewBinding {
  /**
   * Kept behind getRoot; the public fields are the children found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvHint;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvLeftVal;

  @NonNull
  public final TextView tvRightVal;

  private OrmAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull RecyclerView rvHint,
      @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvEstimate, @NonNull TextView tvLeftHint, @NonNull TextView tvLeftVal,
      @NonNull TextView tvRightVal) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvHint = rvHint;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEstimate = tvEstimate;
    this.tvLeftHint = tvLeftHint;
    this.tvLeftVal = tvLeftVal;
    this.tvRightVal = tvRightVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root's layout_
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrmAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done below with addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.orm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrmAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go from ll_item to tv_right_val; with rv_hint and tv_confirm both missing, the
    // exception names rv_hint.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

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

      id = R.id.rv_hint;
      RecyclerView rvHint = rootView.findViewById(id);
      if (rvHint == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so R.id.toolbar resolves to this
      // layout's toolbar even though other layouts use the same id.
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

      id = R.id.tv_estimate;
      TextView tvEstimate = rootView.findViewById(id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      TextView tvLeftHint = rootView.findViewById(id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tv_left_val;
      TextView tvLeftVal = rootView.findViewById(id);
      if (tvLeftVal == null) {
        break missingId;
      }

      id = R.id.tv_right_val;
      TextView tvRightVal = rootView.findViewById(id);
      if (tvRightVal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, after all
      // eleven children were found.
      return new OrmAddBinding((RelativeLayout) rootView, llItem, llLeft, llRight, rvHint, rvList,
          toolbar, tvConfirm, tvEstimate, tvLeftHint, tvLeftVal, tvRightVal);
    }
    // id holds the constant set just before the lookup that failed; for a missing tv_left_val, the
    // message ends in id/tv_left_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
