/*
 * Wraps an inflated widget_create_looper layout with typed references to its LinearLayout root and
 * two required children, a TextView and a SuperTextView. Both inflate overloads end in bind, which
 * checks that each child exists before the private constructor stores it, so every field of a
 * returned instance is non-null.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class WidgetCreateLooperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmCreate;

  @NonNull
  public final SuperTextView tvCreate;

  private WidgetCreateLooperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmCreate, @NonNull SuperTextView tvCreate) {
    this.rootView = rootView;
    this.tvConfirmCreate = tvConfirmCreate;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreateLooperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateLooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The add happens below only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_create_looper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreateLooperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_confirm_create;
      TextView tvConfirmCreate = rootView.findViewById(id);
      if (tvConfirmCreate == null) {
        break missingId;
      }

      id = R.id.tv_create;
      SuperTextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new WidgetCreateLooperBinding((LinearLayout) rootView, tvConfirmCreate, tvCreate);
    }
    // Reached only through a break, while id still holds the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing tv_create yields a message ending in id/tv_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
