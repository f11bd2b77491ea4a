/*
 * Binds the admission_list_item layout, resolving five children (riv_head, tv_apply_time, tv_name,
 * tv_operate, tv_status) under a CardView root into final fields. inflate loads the layout and
 * delegates to bind. bind runs the lookups in a labeled block and returns from inside it only when
 * every one succeeds; any miss breaks out to a shared throw that reports the id last stored in the
 * id variable.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdmissionListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvStatus;

  private AdmissionListItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvApplyTime, @NonNull TextView tvName, @NonNull TextView tvOperate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvApplyTime = tvApplyTime;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; the view is added to it below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.admission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmissionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw below,
    // so the block must end in return to keep the success path from reaching the throw.
    missingId: {
      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        // For example, if riv_head and tv_apply_time are found but tv_name is not, id holds
        // R.id.tv_name at the break and the message names that resource; tv_operate and tv_status
        // are never looked up.
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a CardView throws
      // ClassCastException here rather than a missing-view error.
      return new AdmissionListItemBinding((CardView) rootView, rivHead, tvApplyTime, tvName,
          tvOperate, tvStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
