/*
 * Wraps a widget_view_quantity layout and exposes its two buttons and its text field as typed
 * fields. inflate builds the tree and hands it to bind, which checks each child before any binding
 * is created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and all three child
 * fields are guaranteed non-null.
 */
public final class WidgetViewQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final EditText edtQuantity;

  private WidgetViewQuantityBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
      @NonNull Button btnIncrease, @NonNull EditText edtQuantity) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.edtQuantity = edtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value is handled by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_view_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewQuantityBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error below.
    int id;
    // id holds the last ID searched. If a lookup returns null, the break makes the error below
    // name btnDecrease, btnIncrease or edtQuantity, in that checking order.
    missingId: {
      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = rootView.findViewById(id);
      if (edtQuantity == null) {
        break missingId;
      }

      // If the root of the layout is not a LinearLayout, the cast throws ClassCastException here.
      return new WidgetViewQuantityBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
          edtQuantity);
    }
    // Reports only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
