/*
 * Binds the space_add layout, whose root must be a RelativeLayout, to two ImageViews and two
 * RelativeLayouts named rlAddFile and rlAddFold. Inflating always ends in bind, which looks up the
 * four ids in order. bind returns a binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class SpaceAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlAddFile;

  @NonNull
  public final RelativeLayout rlAddFold;

  private SpaceAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlAddFile,
      @NonNull RelativeLayout rlAddFold) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv2 = iv2;
    this.rlAddFile = rlAddFile;
    this.rlAddFold = rlAddFold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated RelativeLayout rather than the parent;
    // attachToParent true then adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.space_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById covers rootView and every descendant, and the result is cast to the declared
      // type on assignment, so a wrong widget class under this id throws ClassCastException.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_add_file;
      RelativeLayout rlAddFile = rootView.findViewById(id);
      if (rlAddFile == null) {
        break missingId;
      }

      id = R.id.rl_add_fold;
      RelativeLayout rlAddFold = rootView.findViewById(id);
      if (rlAddFold == null) {
        break missingId;
      }

      // All four lookups have succeeded, and the cast requires the root passed to bind to be a
      // RelativeLayout.
      return new SpaceAddBinding((RelativeLayout) rootView, iv, iv2, rlAddFile, rlAddFold);
    }
    // Only a break reaches this point, leaving id on the lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
