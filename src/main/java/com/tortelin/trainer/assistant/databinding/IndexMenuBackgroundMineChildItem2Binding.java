/*
 * Holds typed references to the index_menu_background_mine_child_item_2 layout: an ImageView, a
 * TextView, and its RelativeLayout root. bind looks up the two children by id and reuses the root
 * as rlContainer, so rlContainer and getRoot return the same object. The first child that is
 * absent is reported by resource name in a NullPointerException.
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

public final class IndexMenuBackgroundMineChildItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tv;

  private IndexMenuBackgroundMineChildItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull RelativeLayout rlContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlContainer = rlContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuBackgroundMineChildItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static IndexMenuBackgroundMineChildItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_menu_background_mine_child_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuBackgroundMineChildItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Not looked up by id; the root itself is this view, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new IndexMenuBackgroundMineChildItem2Binding((RelativeLayout) rootView, iv,
          rlContainer, tv);
    }
    // If iv is missing, id is still R.id.iv, because the tv lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
