/*
 * Binds the physical_hint_item layout, whose root LinearLayout is also exposed as the ll field and
 * whose one looked-up child is tv_hint. inflate inflates the layout unattached, optionally adds it
 * to the parent, and calls bind. bind throws an exception naming tv_hint if that view is absent.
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

public final class PhysicalHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvHint;

  /**
   * rootView and ll receive the same object from bind, so getRoot and ll are interchangeable.
   */
  private PhysicalHintItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.physical_hint_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalHintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    // With only one lookup, a failure always leaves id as R.id.tv_hint, and the message names that
    // resource.
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type fails earlier, at the cast into
      // ll.
      return new PhysicalHintItemBinding((LinearLayout) rootView, ll, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
