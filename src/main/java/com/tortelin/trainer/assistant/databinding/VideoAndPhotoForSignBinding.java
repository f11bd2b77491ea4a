/*
 * Holds typed references to the video_and_photo_for_sign layout's RelativeLayout root and six
 * child views found by ID. Both inflate overloads end in bind, and bind can also be called on a
 * view that is already inflated. bind looks each view up once, so later code reads the final
 * fields instead of searching the hierarchy again.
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
import com.cjt2325.cameralibrary.JCameraView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#video_and_photo_for_sign} layout file.
 */
public final class VideoAndPhotoForSignBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the passed view to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final JCameraView jcameraview;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private VideoAndPhotoForSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull JCameraView jcameraview, @NonNull RelativeLayout rlInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.jcameraview = jcameraview;
    this.rlInfo = rlInfo;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAndPhotoForSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build the root's LayoutParams from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAndPhotoForSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToRoot false, parent is used to build the root's LayoutParams. Attaching is
    // done by hand below so that the returned view is the layout root and not the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_and_photo_for_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAndPhotoForSignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so the first missing view
    // in this order is the one reported. For example, if tv_date is absent, tv_time is never
    // looked up.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.jcameraview;
      JCameraView jcameraview = rootView.findViewById(id);
      if (jcameraview == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VideoAndPhotoForSignBinding((RelativeLayout) rootView, ivLocation, jcameraview,
          rlInfo, tvAddress, tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
