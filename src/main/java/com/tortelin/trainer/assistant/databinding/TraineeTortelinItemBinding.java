/*
 * Provides typed access to the row views of the trainee_tortelin_item layout, a RelativeLayout
 * holding an ImageTextView, two ImageViews and three TextViews. Both inflate overloads create the
 * tree and pass it to bind, which resolves each child by id in field order and returns the holder
 * only when every lookup succeeds. The first absent id ends binding with a NullPointerException
 * carrying that resource name, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

/**
 * Binds R.layout.trainee_tortelin_item. rlItem and the root are the same RelativeLayout object.
 */
public final class TraineeTortelinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which passes rootView twice, once as the root and
   * once as rlItem.
   */
  private TraineeTortelinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCheckStatus, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvImport, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSex = ivSex;
    this.rlItem = rlItem;
    this.tvImport = tvImport;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeTortelinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeTortelinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the inflater uses parent only for layout params; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.trainee_tortelin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeTortelinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so id still holds R.id.iv_sex but no break follows. A
      // root that is not a RelativeLayout throws ClassCastException here, before tv_import,
      // tv_name and tv_phone are checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new TraineeTortelinItemBinding((RelativeLayout) rootView, itvHead, ivCheckStatus, ivSex,
          rlItem, tvImport, tvName, tvPhone);
    }
    // Example: if both tv_import and tv_phone are absent, id was last set to R.id.tv_import before
    // the break, so the message names tv_import.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
