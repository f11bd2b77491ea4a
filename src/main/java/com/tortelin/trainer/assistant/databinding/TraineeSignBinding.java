/*
 * Binds the trainee_sign layout's six children, a GestureOverlayView, a RelativeLayout and four
 * text views, under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * checks for all six children by ID before constructing, so callers only ever receive a binding
 * with every field filled.
 */
package com.tortelin.trainer.assistant.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TraineeSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureOverlayView gov;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private TraineeSignBinding(@NonNull RelativeLayout rootView, @NonNull GestureOverlayView gov,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvBack, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.gov = gov;
    this.rlItem = rlItem;
    this.tvBack = tvBack;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, it is added to
    // parent afterwards, and parent must then be non-null. Either way, bind receives the new root.
    View root = inflater.inflate(R.layout.trainee_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first missing view, the break skips to the throw. With gov and tv_hint both absent,
    // id is R.id.gov and only that ID is reported.
    missingId: {
      id = R.id.gov;
      GestureOverlayView gov = rootView.findViewById(id);
      if (gov == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; otherwise this
      // throws ClassCastException.
      return new TraineeSignBinding((RelativeLayout) rootView, gov, rlItem, tvBack, tvClear,
          tvConfirm, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
