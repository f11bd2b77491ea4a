/*
 * Wraps the space_download_transfer_filter_item layout, whose root is itself a TextView, so the
 * same view serves as both the root and tvFilter. Both inflate overloads inflate that layout and
 * hand it to bind, which looks up no ids and only checks for null and casts.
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

public final class SpaceDownloadTransferFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilter;

  private SpaceDownloadTransferFilterItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceDownloadTransferFilterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceDownloadTransferFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.space_download_transfer_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceDownloadTransferFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; no child lookup is needed because
    // the root is the only bound view.
    TextView tvFilter = (TextView) rootView;

    return new SpaceDownloadTransferFilterItemBinding((TextView) rootView, tvFilter);
  }
}
