/*
 * Binds a small item layout whose root LinearLayout is exposed both as the root and as llItem,
 * alongside one ImageView and one TextView. inflate creates the tree and bind checks that iv and
 * tv_name exist. The private constructor stores them, and a missing id ends in a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class SpaceIndexTopMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root twice, once as rootView and once as llItem, so both fields hold the same
   * object.
   */
  private SpaceIndexTopMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceIndexTopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceIndexTopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the item's own LinearLayout root, which bind
    // casts and stores as llItem.
    View root = inflater.inflate(R.layout.space_index_top_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceIndexTopMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names iv.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root view itself is the ll_item layout
      LinearLayout llItem = (LinearLayout) rootView;

      // The root cast above has already run, so a root that is not a LinearLayout throws
      // ClassCastException before tv_name is looked up.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Because llItem is rootView, getRoot() and llItem are interchangeable, and click or padding
      // changes on one show on the other.
      return new SpaceIndexTopMenuItemBinding((LinearLayout) rootView, iv, llItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
