/*
 * Binds the add_item layout to typed fields so callers can reach its views without repeated
 * findViewById calls. inflate loads the layout and hands its root to bind, which casts the root to
 * RelativeLayout and looks up the tv_hint child.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvHint;

  private AddItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAdd,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards, so bind always receives the
    // inflated root and not the parent; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    // rlAdd is the root itself rather than a child, so rlAdd and getRoot() return the same object;
    // a root that is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout rlAdd = (RelativeLayout) rootView;

    TextView tvHint = rootView.findViewById(R.id.tv_hint);
    // tv_hint is the only view found by lookup, so it is the only one that can be reported
    // missing.
    if (tvHint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_hint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AddItemBinding((RelativeLayout) rootView, rlAdd, tvHint);
  }
}
