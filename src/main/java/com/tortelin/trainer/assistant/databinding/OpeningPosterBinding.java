/*
 * Binds the opening_poster layout, a ConstraintLayout root, to four child view fields. inflate
 * builds the view tree and hands it to bind. bind checks iv, iv_bg, tv_skip and v_detail in that
 * order and builds the binding only when all four are present.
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

public final class OpeningPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View vDetail;

  private OpeningPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBg, @NonNull TextView tvSkip, @NonNull View vDetail) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg = ivBg;
    this.tvSkip = tvSkip;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView so the inflater never
    // attaches the root itself.
    View root = inflater.inflate(R.layout.opening_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Stops at the first absent id, so a tree missing both tv_skip and v_detail reports only
    // tv_skip.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      // vDetail was looked up as plain View, so any view class with that id is accepted; the root
      // must be a ConstraintLayout or this cast throws.
      return new OpeningPosterBinding((ConstraintLayout) rootView, iv, ivBg, tvSkip, vDetail);
    }
    // getResourceName maps the saved id back to its name, giving a message that ends in id/iv_bg
    // when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
