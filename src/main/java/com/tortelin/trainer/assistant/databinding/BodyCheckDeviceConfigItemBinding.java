/*
 * Binds one row of the body_check_device_config_item layout: a device image, a device name, a
 * check view and the card. The root RelativeLayout itself serves as rlCard, so only three IDs are
 * looked up. inflate creates the row detached, attaches it only on request and then calls bind. A
 * missing ID ends in a NullPointerException that names it.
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

public final class BodyCheckDeviceConfigItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as plain View, so whatever view type the layout declares under v_check satisfies the
   * lookup without a narrowing cast.
   */
  @NonNull
  public final View vCheck;

  private BodyCheckDeviceConfigItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDevice, @NonNull RelativeLayout rlCard, @NonNull TextView tvDeviceName,
      @NonNull View vCheck) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.rlCard = rlCard;
    this.tvDeviceName = tvDeviceName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As a list row this is usually inflated with its parent and attachToParent false, so it gets
    // the parent's layout params while the caller decides when to add it.
    View root = inflater.inflate(R.layout.body_check_device_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      // rlCard comes from the root by a cast rather than by findViewById, so rlCard and rootView
      // are the same object. id is not updated because this step cannot yield null; it can only
      // throw a ClassCastException when the root is not a RelativeLayout.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = rootView.findViewById(id);
      if (vCheck == null) {
        break missingId;
      }

      return new BodyCheckDeviceConfigItemBinding((RelativeLayout) rootView, ivDevice, rlCard,
          tvDeviceName, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
