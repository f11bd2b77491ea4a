/*
 * Binds R.layout.test_layout, whose root is a RelativeLayout, and exposes four required ImageView
 * children as final fields. inflate creates the tree unattached, adds it to the parent only on
 * request, and hands it to bind. bind looks each child up by ID and throws with the resource name
 * of the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TestLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAddNewPage;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  private TestLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivAddNewPage, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivAddNewPage = ivAddNewPage;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps root pointing at the inflated layout. Layout params
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is imageView2, iv_add_new_page, iv_redo, iv_undo. If iv_redo is missing, for instance,
    // iv_undo is never checked and iv_redo is the one reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_add_new_page;
      ImageView ivAddNewPage = (ImageView) rootView.findViewById(id);
      if (ivAddNewPage == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = (ImageView) rootView.findViewById(id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = (ImageView) rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      return new TestLayoutBinding((RelativeLayout) rootView, imageView2, ivAddNewPage, ivRedo,
          ivUndo);
    }
    // The exception message carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
