/*
 * Binds the views of the trainee_case_detail_item layout to typed fields. inflate builds the view
 * tree from that layout and hands it to bind. bind looks up each required child by ID and stores
 * it, or throws naming the first ID it could not find. The RelativeLayout root is held privately
 * for getRoot and also publicly as rl, so callers reach every view without their own lookups.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TraineeCaseDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as the root view; bind assigns it by casting rather than by an ID lookup, so the
   * layout needs no ID for it.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  private TraineeCaseDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull LinearLayout llInfo, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rv, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.llInfo = llInfo;
    this.rl = rl;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params that fit the
    // parent, while attaching is left to the flag below. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.trainee_case_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseDetailItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource name can be reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view; only that one is reported even when later ones are missing too.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new TraineeCaseDetailItemBinding((RelativeLayout) rootView, itvHead, llInfo, rl, rv,
          tvDate, tvName, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
