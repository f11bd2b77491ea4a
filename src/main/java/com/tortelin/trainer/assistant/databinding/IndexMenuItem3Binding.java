/*
 * Binds the index_menu_item_3 layout, giving fixed references to its ConstraintLayout root (also
 * exposed as cl), three ImageViews, a TextView and a plain View. The entry points are the two
 * inflate overloads and bind, and inflate always finishes by calling bind on the freshly inflated
 * root. bind checks five IDs one after another and throws on the first it cannot resolve, so a
 * returned binding never has a null field.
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

public final class IndexMenuItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vBg;

  private IndexMenuItem3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull ImageView ivOperate,
      @NonNull TextView tv, @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivOperate = ivOperate;
    this.tv = tv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens through
    // addView below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.index_menu_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuItem3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any of
      // the five ID lookups.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // v_bg is typed as View, so no cast failure can occur for it; the only failure is the ID not
      // being in the tree.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new IndexMenuItem3Binding((ConstraintLayout) rootView, cl, iv, iv2, ivOperate, tv,
          vBg);
    }
    // The message joins a fixed prefix with the full resource name of the failing ID, for example
    // a name ending in id/iv_operate when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
