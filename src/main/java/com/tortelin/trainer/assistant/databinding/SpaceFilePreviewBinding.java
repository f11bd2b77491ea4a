/*
 * Wraps the views of the space_file_preview layout in one object, so callers reach its two
 * ImageViews and three TextViews as typed, non-null fields. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each child by id, stops at the first absent
 * one and throws, and otherwise passes all of them to the private constructor. getRoot returns the
 * ConstraintLayout that inflate produced or that the caller gave to bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class SpaceFilePreviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what a screen adds when it shows this
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private, so bind is the only way to build an instance; the three TextView arguments share a
   * type, so their order here and in bind must match or fields point at the wrong views.
   */
  private SpaceFilePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvDownload, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFileIcon = ivFileIcon;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are ignored, so the caller must
    // supply params when it adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // the ConstraintLayout cast in bind relies on, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.space_file_preview, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the labelled block leaves it naming
    // the view that was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new SpaceFilePreviewBinding((ConstraintLayout) rootView, ivBack, ivFileIcon,
          tvDownload, tvFileName, tvFileSize);
    }
    // getResourceName gives the full name, for example package:id/tv_file_size when that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
