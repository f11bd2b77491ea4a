/*
 * Binds the body_check_device_entry_item layout: a LinearLayout root holding an icon, a Bluetooth
 * badge image and a name text. inflate builds the tree without attaching it, attaches it by hand
 * when requested, and passes it to bind. bind checks the three IDs in order and throws with the
 * first absent one named.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class BodyCheckDeviceEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBluetoothBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private BodyCheckDeviceEntryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBluetoothBadge, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBluetoothBadge = ivBluetoothBadge;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params that fit the parent while
    // keeping the returned view the row root. Adding it to the parent is left to the flag below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.body_check_device_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If iv_bluetooth_badge and iv_icon resolve but tv_name does not, id holds R.id.tv_name when
    // the block exits, and the message names tv_name.
    missingId: {
      id = R.id.iv_bluetooth_badge;
      ImageView ivBluetoothBadge = rootView.findViewById(id);
      if (ivBluetoothBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view tree whose root is a
      // LinearLayout.
      return new BodyCheckDeviceEntryItemBinding((LinearLayout) rootView, ivBluetoothBadge, ivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
