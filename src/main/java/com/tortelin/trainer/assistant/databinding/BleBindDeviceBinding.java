/*
 * Binds the ble_bind_device layout to typed fields: a LinearLayout root with an EditText, a
 * LinearLayout, a RelativeLayout, a CustomToolBar and several TextViews. inflate creates the tree
 * from the layout and hands it to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only once all have been found. A single missing view stops binding with a
 * NullPointerException that names the first missing id; later ids are not checked.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class BleBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBpm;

  @NonNull
  public final LinearLayout llStaticBpm;

  @NonNull
  public final RelativeLayout rlHeartAlgorithm;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHeartAlgorithm;

  @NonNull
  public final TextView tvStaticBpmHint;

  /**
   * Five parameters share the TextView type, so swapping two of them in the call from bind would
   * still compile but would put the wrong view in a field.
   */
  private BleBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText edtBpm,
      @NonNull LinearLayout llStaticBpm, @NonNull RelativeLayout rlHeartAlgorithm,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvChangeDevice, @NonNull TextView tvConfirm,
      @NonNull TextView tvDevice, @NonNull TextView tvHeartAlgorithm,
      @NonNull TextView tvStaticBpmHint) {
    this.rootView = rootView;
    this.edtBpm = edtBpm;
    this.llStaticBpm = llStaticBpm;
    this.rlHeartAlgorithm = rlHeartAlgorithm;
    this.toolbar = toolbar;
    this.tvChangeDevice = tvChangeDevice;
    this.tvConfirm = tvConfirm;
    this.tvDevice = tvDevice;
    this.tvHeartAlgorithm = tvHeartAlgorithm;
    this.tvStaticBpmHint = tvStaticBpmHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout root itself, which is what
    // bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.ble_bind_device, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleBindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in field-name order; for example, if edt_bpm and tv_confirm are both absent,
      // only edt_bpm appears in the message.
      id = R.id.edt_bpm;
      EditText edtBpm = rootView.findViewById(id);
      if (edtBpm == null) {
        break missingId;
      }

      id = R.id.ll_static_bpm;
      LinearLayout llStaticBpm = rootView.findViewById(id);
      if (llStaticBpm == null) {
        break missingId;
      }

      id = R.id.rl_heart_algorithm;
      RelativeLayout rlHeartAlgorithm = rootView.findViewById(id);
      if (rlHeartAlgorithm == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so this toolbar may sit at any
      // depth.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = rootView.findViewById(id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_heart_algorithm;
      TextView tvHeartAlgorithm = rootView.findViewById(id);
      if (tvHeartAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_hint;
      TextView tvStaticBpmHint = rootView.findViewById(id);
      if (tvStaticBpmHint == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because several
      // neighbouring arguments share a type.
      return new BleBindDeviceBinding((LinearLayout) rootView, edtBpm, llStaticBpm,
          rlHeartAlgorithm, toolbar, tvChangeDevice, tvConfirm, tvDevice, tvHeartAlgorithm,
          tvStaticBpmHint);
    }
    // Every break leaves id at the failing lookup, so this resolves that one id to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
