/*
 * Wraps the patrol_face_hint layout, a LinearLayout root holding two text views, tv_add and
 * tv_face_recognize. inflate creates the layout and passes it to bind. bind finds both views and
 * hands them to the private constructor, or throws, naming the first one not found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PatrolFaceHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFaceRecognize;

  private PatrolFaceHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvFaceRecognize) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvFaceRecognize = tvFaceRecognize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolFaceHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolFaceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with an explicit
    // addView call.
    View root = inflater.inflate(R.layout.patrol_face_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolFaceHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_face_recognize;
      TextView tvFaceRecognize = (TextView) rootView.findViewById(id);
      if (tvFaceRecognize == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, unlike the RelativeLayout roots of the other
      // bindings in this package; any other type fails the cast.
      return new PatrolFaceHintBinding((LinearLayout) rootView, tvAdd, tvFaceRecognize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
