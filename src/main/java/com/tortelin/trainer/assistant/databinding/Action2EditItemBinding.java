/*
 * Gives typed access to the action2_edit_item layout, whose RelativeLayout root holds one required
 * ImageView, iv. inflate builds the layout and passes it to bind.
 * Action2EditCompoundActionBinding.bind also calls bind directly on each of its four edit
 * sub-views.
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

public final class Action2EditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  private Action2EditItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2EditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2EditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so bind receives the layout root; attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.action2_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2EditItemBinding bind(@NonNull View rootView) {
    // There is only one required view, so a single check replaces the labeled block used for
    // several views.
    int id = R.id.iv;
    ImageView iv = rootView.findViewById(id);
    if (iv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new Action2EditItemBinding((RelativeLayout) rootView, iv);
  }
}
