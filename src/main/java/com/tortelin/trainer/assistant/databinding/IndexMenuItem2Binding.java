/*
 * Binds the index_menu_item_2 layout: a ConstraintLayout root plus two ImageViews, three TextViews
 * and a plain View, each found by ID. inflate produces the view tree and always ends in bind. bind
 * performs six lookups in a fixed order and builds the binding only when every one succeeds. The
 * root is also published as cl, so cl and getRoot() are one object.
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

public final class IndexMenuItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vBg;

  private IndexMenuItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.iv2 = iv2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to
    // addView, so the value returned is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.index_menu_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any ID is searched.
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

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // The lookup is typed as plain View, so any view class carrying the v_bg ID satisfies it;
      // only its absence triggers the error path.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new IndexMenuItem2Binding((ConstraintLayout) rootView, cl, iv, iv2, tvDesc, tvTitle,
          tvTitle2, vBg);
    }
    // id still holds the last ID tried. If iv through tv_desc resolve but tv_title does not, the
    // message names tv_title, and tv_title_2 and v_bg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
