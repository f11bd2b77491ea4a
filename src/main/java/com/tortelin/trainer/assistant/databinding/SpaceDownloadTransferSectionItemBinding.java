/*
 * Wraps the space_download_transfer_section_item layout, whose root is a single TextView, so that
 * one view is both the root and tvSection. Both inflate overloads inflate the layout and pass it
 * to bind, which rejects null and casts, without any id lookup.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class SpaceDownloadTransferSectionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSection;

  private SpaceDownloadTransferSectionItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceDownloadTransferSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceDownloadTransferSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the root itself but still gives it the
    // parent's layout params; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.space_download_transfer_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceDownloadTransferSectionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; the root is the only view bound, so
    // no child search is needed.
    TextView tvSection = (TextView) rootView;

    return new SpaceDownloadTransferSectionItemBinding((TextView) rootView, tvSection);
  }
}
