/*
 * Holds the widget_image_textview layout's LinearLayout top view and its two required children,
 * rivHead and stvHead. The inflate overloads produce the top view and call bind, which checks
 * riv_head first, then stv_head, and throws with the name of the first one absent, so an instance
 * never holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetImageTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final SuperTextView stvHead;

  private WidgetImageTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivHead, @NonNull SuperTextView stvHead) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.stvHead = stvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated one, which bind casts; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_image_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageTextviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Reached only when riv_head was found; if both are absent, only riv_head is reported.
      id = R.id.stv_head;
      SuperTextView stvHead = rootView.findViewById(id);
      if (stvHead == null) {
        break missingId;
      }

      return new WidgetImageTextviewBinding((LinearLayout) rootView, rivHead, stvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
