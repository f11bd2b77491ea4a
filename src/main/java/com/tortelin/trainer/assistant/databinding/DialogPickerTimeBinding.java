/*
 * Binds the dialog_picker_time layout: a RelativeLayout root holding a FrameLayout container,
 * three RelativeLayouts for the time rows, three TextViews for confirm, start time and end time,
 * and a plain View. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves all eight IDs in a fixed order before building the binding. It fails fast on the first
 * one that is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogPickerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Found by the ID v_root, so it is a reference separate from the rootView field. It is the same
   * object only if the root itself carries that ID, since findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final View vRoot;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private DialogPickerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull View vRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog root, which bind then searches; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_picker_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // The first missing ID in order wins. For example, with rl_start_time and tv_end_time both
    // missing, the message names rl_start_time.
    missingId: {
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        id = R.id.fl_container;
        break missingId;
      }
      RelativeLayout rlEndTime = rootView.findViewById(R.id.rl_end_time);
      if (rlEndTime == null) {
        id = R.id.rl_end_time;
        break missingId;
      }
      RelativeLayout rlStartTime = rootView.findViewById(R.id.rl_start_time);
      if (rlStartTime == null) {
        id = R.id.rl_start_time;
        break missingId;
      }
      RelativeLayout rlTime = rootView.findViewById(R.id.rl_time);
      if (rlTime == null) {
        id = R.id.rl_time;
        break missingId;
      }
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
      if (tvEndTime == null) {
        id = R.id.tv_end_time;
        break missingId;
      }
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        id = R.id.tv_start_time;
        break missingId;
      }
      View vRoot = rootView.findViewById(R.id.v_root);
      if (vRoot == null) {
        id = R.id.v_root;
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogPickerTimeBinding((RelativeLayout) rootView, flContainer, rlEndTime,
          rlStartTime, rlTime, tvConfirm, tvEndTime, tvStartTime, vRoot);
    }
    // getResourceName converts the int ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
