/*
 * Wraps the item_diet_image_single layout, a lone ImageView that serves as both the root and the
 * iv field. inflate inflates the layout and hands it to bind, which null-checks and casts the root
 * without any id lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ItemDietImageSingleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private ItemDietImageSingleBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the inflater itself is told not to attach, so
    // the view is added exactly once, here.
    View root = inflater.inflate(R.layout.item_diet_image_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietImageSingleBinding bind(@NonNull View rootView) {
    // Null must be rejected here by hand, since the cast below would let null pass through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored as both iv and the root; a root of any other type throws
    // ClassCastException.
    ImageView iv = (ImageView) rootView;

    return new ItemDietImageSingleBinding((ImageView) rootView, iv);
  }
}
