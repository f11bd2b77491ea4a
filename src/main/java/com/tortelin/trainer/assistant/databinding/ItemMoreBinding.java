/*
 * Binds the item_more layout, whose RelativeLayout root is exposed twice: through getRoot() and as
 * rlMore. bind casts the root first, then requires tv_more and v_bg. It throws with the name of
 * the first one missing, and otherwise builds an instance holding all four references.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself rather than a child it looked up.
   */
  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vBg;

  private ItemMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMore,
      @NonNull TextView tvMore, @NonNull View vBg) {
    this.rootView = rootView;
    this.rlMore = rlMore;
    this.tvMore = tvMore;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // even if both children exist.
    RelativeLayout rlMore = (RelativeLayout) rootView;

    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // A plain View lookup, so a view of any type with this ID is accepted.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemMoreBinding((RelativeLayout) rootView, rlMore, tvMore, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
