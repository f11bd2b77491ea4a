/*
 * Wraps the base_top_bar layout as typed view references: a LinearLayout root, a Toolbar and a
 * TextView. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by id and only then calls the private constructor, so a finished instance never holds a
 * null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class BaseTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final TextView tvRight;

  private BaseTopBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar baseToolbar,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params reach the inflated root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails with
      // ClassCastException even after both lookups succeed.
      return new BaseTopBarBinding((LinearLayout) rootView, baseToolbar, tvRight);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, named
    // here as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
