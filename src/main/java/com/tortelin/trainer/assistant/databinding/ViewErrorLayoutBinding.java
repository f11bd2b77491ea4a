/*
 * Binds the view_error_layout layout, holding its RelativeLayout root and seven typed view
 * references. bind looks up six children by ID and takes the seventh, pageerrLayout, straight from
 * the root, so pageerrLayout and getRoot return the same object. Any missing child stops binding
 * with a NullPointerException that names its ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#view_error_layout} layout file.
 */
public final class ViewErrorLayoutBinding implements ViewBinding {
  /**
   * Shares its instance with pageerrLayout; both fields are set from the single view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar animProgress;

  @NonNull
  public final ImageView imgErrorLayout;

  /**
   * The root
   */
  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final TextView tvErrorDetail;

  @NonNull
  public final TextView tvErrorDetail2;

  @NonNull
  public final TextView tvErrorLayout;

  @NonNull
  public final TextView tvHelpLink;

  private ViewErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar animProgress,
      @NonNull ImageView imgErrorLayout, @NonNull RelativeLayout pageerrLayout,
      @NonNull TextView tvErrorDetail, @NonNull TextView tvErrorDetail2,
      @NonNull TextView tvErrorLayout, @NonNull TextView tvHelpLink) {
    this.rootView = rootView;
    this.animProgress = animProgress;
    this.imgErrorLayout = imgErrorLayout;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorDetail = tvErrorDetail;
    this.tvErrorDetail2 = tvErrorDetail2;
    this.tvErrorLayout = tvErrorLayout;
    this.tvHelpLink = tvHelpLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be generated. Attaching is left to addView so that
    // the method returns the layout's own root.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animProgress;
      ProgressBar animProgress = rootView.findViewById(id);
      if (animProgress == null) {
        break missingId;
      }

      id = R.id.img_error_layout;
      ImageView imgErrorLayout = rootView.findViewById(id);
      if (imgErrorLayout == null) {
        break missingId;
      }

      // There is no lookup here and id is not changed. If a later lookup fails, the message still
      // names the failing child, not the root.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = R.id.tv_error_detail;
      TextView tvErrorDetail = rootView.findViewById(id);
      if (tvErrorDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_detail_2;
      TextView tvErrorDetail2 = rootView.findViewById(id);
      if (tvErrorDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_error_layout;
      TextView tvErrorLayout = rootView.findViewById(id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_help_link;
      TextView tvHelpLink = rootView.findViewById(id);
      if (tvHelpLink == null) {
        break missingId;
      }

      // By this point the root has already been cast once for pageerrLayout. A root that is not a
      // RelativeLayout therefore throws ClassCastException at that earlier cast, after only the
      // first two lookups.
      return new ViewErrorLayoutBinding((RelativeLayout) rootView, animProgress, imgErrorLayout,
          pageerrLayout, tvErrorDetail, tvErrorDetail2, tvErrorLayout, tvHelpLink);
    }
    // id holds the last ID tried. For example, when tv_error_detail_2 is absent, the two later
    // text views are never searched and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
