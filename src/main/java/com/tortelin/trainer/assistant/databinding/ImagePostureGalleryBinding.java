/*
 * Binds the image_posture_gallery layout, gathering seven views under a RelativeLayout root: a
 * zoomable PhotoView, a camera ImageView, a LinearLayout, a ring progress bar, a RecyclerView, a
 * SwitchButton and a toolbar. Callers either use an inflate overload, which builds the tree and
 * passes its root to bind, or call bind directly on a view inflated elsewhere. bind looks the
 * children up one by one in a fixed order and exits at the first missing id. The binding therefore
 * exists only when every field is filled and none is null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.kyleduo.switchbutton.SwitchButton;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class ImagePostureGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout llBodyAnalysis;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchButton sbDrawPoint;

  @NonNull
  public final CustomToolBar toolbar;

  private ImagePostureGalleryBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView iv,
      @NonNull ImageView ivCamera, @NonNull LinearLayout llBodyAnalysis,
      @NonNull RingProgressBar progressBar, @NonNull RecyclerView rv,
      @NonNull SwitchButton sbDrawPoint, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCamera = ivCamera;
    this.llBodyAnalysis = llBodyAnalysis;
    this.progressBar = progressBar;
    this.rv = rv;
    this.sbDrawPoint = sbDrawPoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePostureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePostureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_posture_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePostureGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv, iv_camera, ll_body_analysis, progress_bar, rv, sb_draw_point, toolbar; if a
    // layout lacks both rv and toolbar, only rv is reported, because the search stops there.
    missingId: {
      id = R.id.iv;
      PhotoView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_body_analysis;
      LinearLayout llBodyAnalysis = rootView.findViewById(id);
      if (llBodyAnalysis == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sb_draw_point;
      // Type inference on findViewById makes a view with this id that is not a SwitchButton fail
      // with ClassCastException, not with the missing-view message.
      SwitchButton sbDrawPoint = rootView.findViewById(id);
      if (sbDrawPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImagePostureGalleryBinding((RelativeLayout) rootView, iv, ivCamera, llBodyAnalysis,
          progressBar, rv, sbDrawPoint, toolbar);
    }
    // The id is turned back into its resource name, so the message identifies the view by its
    // layout name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
