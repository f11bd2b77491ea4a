/*
 * Binds the space_search_tab_item_fixed layout, whose required IDs, tv_tab and v_indicator, and
 * whose field types match those used for space_search_tab_item; only the layout resource differs.
 * inflate builds from R.layout.space_search_tab_item_fixed and passes the root to bind, which
 * constructs an instance only when both views exist.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class SpaceSearchTabItemFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View vIndicator;

  private SpaceSearchTabItemFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTab, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSearchTabItemFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSearchTabItemFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_search_tab_item_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSearchTabItemFixedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // If R.id.tv_tab is missing, id still holds it at the break and the v_indicator lookup is
      // skipped.
      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      return new SpaceSearchTabItemFixedBinding((ConstraintLayout) rootView, tvTab, vIndicator);
    }
    // Resolves the ID that failed into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
