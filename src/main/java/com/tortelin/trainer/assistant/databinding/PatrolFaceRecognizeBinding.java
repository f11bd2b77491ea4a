/*
 * Binds the patrol_face_recognize layout, whose RelativeLayout root holds a DecoratedBarcodeView
 * preview from com.journeyapps.barcodescanner, an ImageView and a cancel text view. inflate builds
 * the layout and delegates to bind. bind resolves the three ids in order and calls the private
 * constructor only when all are present; otherwise it throws, naming the first missing id.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class PatrolFaceRecognizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Camera preview view; this binding only holds the reference, so starting or pausing the preview
   * is done outside this class.
   */
  @NonNull
  public final DecoratedBarcodeView capturePreviewView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCancel;

  private PatrolFaceRecognizeBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView capturePreviewView, @NonNull ImageView ivCamera,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.capturePreviewView = capturePreviewView;
    this.ivCamera = ivCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolFaceRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolFaceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patrol_face_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolFaceRecognizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If capture_preview_view is absent, the block exits before iv_camera or tv_cancel are looked
    // up, and the exception names capture_preview_view.
    missingId: {
      id = R.id.capture_preview_view;
      DecoratedBarcodeView capturePreviewView = (DecoratedBarcodeView) rootView.findViewById(id);
      if (capturePreviewView == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PatrolFaceRecognizeBinding((RelativeLayout) rootView, capturePreviewView, ivCamera,
          tvCancel);
    }
    // id still holds the id of the lookup that failed, so the package:type/entry name identifies
    // which of the three views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
