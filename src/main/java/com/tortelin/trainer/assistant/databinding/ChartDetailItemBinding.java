/*
 * Binds R.layout.chart_detail_item, holding its RelativeLayout root and six child views, among
 * them an ImageTextView, a nested RecyclerView and three TextViews. Callers inflate through an
 * overload that passes the new root to bind, or call bind on a view tree they already have. bind
 * checks each child ID in turn and throws on the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ChartDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind constructs instances, after confirming that each view is non-null.
   */
  private ChartDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivWechat, @NonNull RecyclerView rvTag, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivWechat = ivWechat;
    this.rvTag = rvTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root stays detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ChartDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value the layout root, which bind must receive.
   * Attaching is done afterwards with addView, which then needs parent to be non-null.
   */
  @NonNull
  public static ChartDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDetailItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise bind throws ClassCastException.
      return new ChartDetailItemBinding((RelativeLayout) rootView, itvHead, ivWechat, rvTag, tvDesc,
          tvName, tvStatus);
    }
    // Example: if rv_tag is missing, id holds R.id.rv_tag and the message carries its
    // package:id/rv_tag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
