/*
 * Binds the posture_static_evaluate_result_img_item layout, a LinearLayout root with a
 * GuideLineView and an ImageView. inflate creates the root without attaching it, adds it to the
 * parent when asked, and hands it to bind. bind finds both children by id, glv first, and fails on
 * the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.GuideLineView;

public final class PostureStaticEvaluateResultImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuideLineView glv;

  @NonNull
  public final ImageView iv;

  private PostureStaticEvaluateResultImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull GuideLineView glv, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.glv = glv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateResultImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateResultImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and the optional parent only
    // supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.posture_static_evaluate_result_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateResultImgItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.glv;
      GuideLineView glv = rootView.findViewById(id);
      if (glv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of this layout; a root of another type throws
      // ClassCastException.
      return new PostureStaticEvaluateResultImgItemBinding((LinearLayout) rootView, glv, iv);
    }
    // If both views are missing, id is still R.id.glv, so only glv is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
