/*
 * Binds the photo-choice dialog layout to five typed views under a LinearLayout root. Two
 * RelativeLayout containers and their ImageViews sit alongside a cancel Button. Control runs from
 * inflate to bind; bind returns a holder only when every view is found, otherwise it throws naming
 * the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Container views distinct from ivAlbum and ivCamera. This class sets no click handling, so
   * whether the caller listens on the container or on the image is decided elsewhere.
   */
  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlCamera;

  private DialogChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivCamera, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rlCamera) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.rlAlbum = rlAlbum;
    this.rlCamera = rlCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps its layout parameters unresolved and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind gets the layout root; the parent, if present,
    // only supplies layout parameters. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The order btn_cancel, iv_album, iv_camera, rl_album, rl_camera decides which id is reported
    // when more than one is missing: only the earliest absent one appears in the message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RelativeLayout rlAlbum = (RelativeLayout) rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = (RelativeLayout) rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element has that type; a
      // different root throws a ClassCastException.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, btnCancel, ivAlbum, ivCamera,
          rlAlbum, rlCamera);
    }
    // Reads the readable resource name of the id left by the break and throws it inside a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
