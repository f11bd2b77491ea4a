/*
 * Binds the orm_history_item layout, a RelativeLayout root, to five TextView fields. inflate
 * creates the tree and calls bind. bind looks up each TextView in turn and returns a binding only
 * when all five exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id not found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class OrmHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWeight;

  private OrmHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvAction, @NonNull TextView tvCount, @NonNull TextView tvRemark,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvRemark = tvRemark;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrmHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrmHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the optional attach happens through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.orm_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrmHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is tv, tv_action, tv_count, tv_remark, tv_weight, which decides which id is named when
    // more than one is missing.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new OrmHistoryItemBinding((RelativeLayout) rootView, tv, tvAction, tvCount, tvRemark,
          tvWeight);
    }
    // For example, a row without tv_remark yields a message ending in id/tv_remark, since id was
    // last set to R.id.tv_remark before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
