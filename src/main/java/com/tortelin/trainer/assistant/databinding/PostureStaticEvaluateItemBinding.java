/*
 * Binds the posture_static_evaluate_item layout, whose LinearLayout root holds one
 * PosturePhotoView. Both inflate overloads end in bind. bind looks up the photo view by id and
 * wraps it together with the root, so a returned binding always has ppv set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PosturePhotoView;

public final class PostureStaticEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosturePhotoView ppv;

  private PostureStaticEvaluateItemBinding(@NonNull LinearLayout rootView,
      @NonNull PosturePhotoView ppv) {
    this.rootView = rootView;
    this.ppv = ppv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, which bind casts,
    // while a given parent still supplies layout params. attachToParent true therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.posture_static_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the missing view.
    String missingId;
    missingId: {
      PosturePhotoView ppv = rootView.findViewById(R.id.ppv);
      if (ppv == null) {
        // A missing ppv becomes a NullPointerException whose message ends in the resource name, of
        // the form package:id/ppv.
        missingId = rootView.getResources().getResourceName(R.id.ppv);
        break missingId;
      }
      return new PostureStaticEvaluateItemBinding((LinearLayout) rootView, ppv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
