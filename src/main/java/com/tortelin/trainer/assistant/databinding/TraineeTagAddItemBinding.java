/*
 * Wraps the inflated trainee_tag_add_item layout, a LinearLayout root holding one SuperTextView,
 * and exposes both as fields. Either inflate path creates the view tree and hands it to bind. bind
 * looks up the child by ID and throws if it is absent, so every instance holds non-null views.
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

public final class TraineeTagAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvAddTag;

  private TraineeTagAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvAddTag) {
    this.rootView = rootView;
    this.stvAddTag = stvAddTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeTagAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeTagAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater apply the parent's layout params when parent is
    // non-null. Attachment is done separately below so that bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.trainee_tag_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeTagAddItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.stv_add_tag;
      SuperTextView stvAddTag = rootView.findViewById(id);
      if (stvAddTag == null) {
        break missingId;
      }

      return new TraineeTagAddItemBinding((LinearLayout) rootView, stvAddTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
