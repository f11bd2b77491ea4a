/*
 * Binds the v2_training_photo screen layout, keeping nine views and a nested binding for the
 * included only_mine view in final fields under a ConstraintLayout root. inflate goes through
 * bind, which walks the IDs in field order and builds the object only when every lookup succeeds.
 * only_mine differs from the other lookups: once its view is found, it is immediately passed to
 * V2OnlyMineBinding.bind. The resulting binding object, not the raw view, is what the field holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * {@link ViewBinding} 表示XML文件里R.layout.v2_training_photo
 */
public final class V2TrainingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds a binding object for the included layout rather than the View itself.
   */
  @NonNull
  public final V2OnlyMineBinding onlyMine;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SegmentTabLayout tl;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUploadByAlbum;

  private V2TrainingPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull LinearLayout llBottom, @NonNull V2OnlyMineBinding onlyMine,
      @NonNull RecyclerView rv, @NonNull SegmentTabLayout tl, @NonNull CustomToolBar toolBar,
      @NonNull TextView tvChoose, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvUploadByAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.llBottom = llBottom;
    this.onlyMine = onlyMine;
    this.rv = rv;
    this.tl = tl;
    this.toolBar = toolBar;
    this.tvChoose = tvChoose;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvUploadByAlbum = tvUploadByAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns this screen's own root for bind while
    // still applying parent-based layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_training_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The included layout is found by its include ID, and only that top view is checked here
      // before being handed on.
      id = R.id.only_mine;
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it executes even when a later ID
      // such as rv turns out to be missing. Anything it throws propagates out of this method
      // unchanged, ahead of the missing-view check.
      V2OnlyMineBinding binding_onlyMine = V2OnlyMineBinding.bind(onlyMine);

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tl;
      // findViewById returns its result cast to the assigned type. If tl names a view that is not
      // a SegmentTabLayout, a ClassCastException is raised here instead of the missing-view error;
      // the same applies to CustomToolBar below.
      SegmentTabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CustomToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUploadByAlbum;
      TextView tvUploadByAlbum = rootView.findViewById(id);
      if (tvUploadByAlbum == null) {
        break missingId;
      }

      // Reached only when all ten lookups, including only_mine, succeeded. The nested binding is
      // passed in place of the raw included view.
      return new V2TrainingPhotoBinding((ConstraintLayout) rootView, ivAlbum, llBottom,
          binding_onlyMine, rv, tl, toolBar, tvChoose, tvDelete, tvDownload, tvUploadByAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
