/*
 * Binds the comprehensive_list layout, rooted in a ConstraintLayout, and exposes three child views
 * found by ID. inflate creates the tree and passes it to bind, which throws naming the first
 * missing ID or returns an instance whose final fields never change.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ComprehensiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvStart;

  private ComprehensiveListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies the root's layout parameters; a true attachToParent requires
   * a non-null parent, or addView throws.
   */
  @NonNull
  public static ComprehensiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, not parent, so
    // bind receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.comprehensive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprehensiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Each lookup first records its ID, so a break leaves id pointing at the absent view; with
    // both rv and tv_start missing, rv is reported because it is checked first.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ComprehensiveListBinding((ConstraintLayout) rootView, rv, toolbar, tvStart);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
