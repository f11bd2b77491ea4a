/*
 * Gives typed access to the trainee_detail_menu_item layout, whose LinearLayout root holds an
 * ImageView and a TextView. inflate loads the layout and passes the root to bind. bind looks up
 * both children by ID and builds an immutable instance only when both are found; otherwise it
 * throws with the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TraineeDetailMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * The constructor is private, so instances only come from bind, after both lookups have
   * succeeded.
   */
  private TraineeDetailMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding to the parent happens only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.trainee_detail_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeDetailMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first one that fails decides the reported ID. For
    // example, if both iv and tv are absent, the message names iv, because its check breaks out
    // first.
    missingId: {
      ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView tv = (TextView) rootView.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // Casting the root throws ClassCastException when bind gets a view that is not a
      // LinearLayout.
      return new TraineeDetailMenuItemBinding((LinearLayout) rootView, iv, tv);
    }
    // The numeric ID is resolved to its resource name so the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
