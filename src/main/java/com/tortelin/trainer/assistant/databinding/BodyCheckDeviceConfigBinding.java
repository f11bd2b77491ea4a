/*
 * Binds the body_check_device_config layout under a RelativeLayout root, giving typed access to
 * its save and hint TextViews, a content RecyclerView and the custom toolbar. inflate creates the
 * tree detached, optionally adds it to the parent, then delegates to bind. bind fails fast with a
 * NullPointerException naming the first of its four IDs that is not found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class BodyCheckDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_save satisfies the lookup. A view that
   * is not a TextView fails the cast instead.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  private BodyCheckDeviceConfigBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull RecyclerView rvContent, @NonNull CustomToolBar toolbar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment happens below, and only when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.body_check_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts. The search covers only this root and its
      // descendants, so it returns the toolbar inside this tree.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reaching this line means all four lookups were non-null; the root must still be a
      // RelativeLayout for the cast to succeed.
      return new BodyCheckDeviceConfigBinding((RelativeLayout) rootView, btnSave, rvContent,
          toolbar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
