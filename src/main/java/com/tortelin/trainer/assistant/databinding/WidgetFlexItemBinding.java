/*
 * Binds the widget_flex_item layout, whose RelativeLayout top view doubles as rlItem, together
 * with its stv child. The inflate overloads inflate without attaching, optionally add the view to
 * the parent, then call bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class WidgetFlexItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot returns, since bind assigns both from the top view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SuperTextView stv;

  private WidgetFlexItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull SuperTextView stv) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.stv = stv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_flex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the top view to RelativeLayout before any lookup, so a top view of another type fails
   * with ClassCastException before stv is searched for.
   */
  @NonNull
  public static WidgetFlexItemBinding bind(@NonNull View rootView) {
    // The root view itself is the rl_item layout.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.stv;
      // findViewById searches the top view and all its descendants, so stv may sit at any depth.
      SuperTextView stv = rootView.findViewById(id);
      if (stv == null) {
        break missingId;
      }

      return new WidgetFlexItemBinding((RelativeLayout) rootView, rlItem, stv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
