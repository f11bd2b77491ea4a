/*
 * Binds the image_detail_single layout, holding its photo view, ring progress bar, two text views
 * and the root itself. bind looks up iv, progress_bar, tv_delete and tv_modify in that order,
 * stops at the first one missing and reports it by resource name. The rlItem field is not looked
 * up at all: it is the root cast to RelativeLayout, so it always refers to the same object as
 * getRoot().
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.chrisbanes.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class ImageDetailSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  private ImageDetailSingleBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView iv,
      @NonNull RingProgressBar progressBar, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDelete, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.iv = iv;
    this.progressBar = progressBar;
    this.rlItem = rlItem;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView keeps the bind step the same whether
    // or not the root is attached.
    View root = inflater.inflate(R.layout.image_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      PhotoView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup or null check happens here, since the root itself fills rlItem; id is reassigned
      // before the next lookup, so a failure below still names the right view.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // The root is cast twice, once above for rlItem and once here, so both fields end up holding
      // the same instance.
      return new ImageDetailSingleBinding((RelativeLayout) rootView, iv, progressBar, rlItem,
          tvDelete, tvModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
