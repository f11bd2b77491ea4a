/*
 * Binds the custom_test_standard layout, a LinearLayout root holding two SmartTable views and a
 * CustomToolBar, so callers reach them through final fields. Both inflate overloads end in bind.
 * bind looks up table, table2 and toolbar in that order, stops at the first one missing, and
 * throws an exception that carries that id's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bin.david.form.core.SmartTable;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class CustomTestStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTable table;

  @NonNull
  public final SmartTable table2;

  @NonNull
  public final CustomToolBar toolbar;

  private CustomTestStandardBinding(@NonNull LinearLayout rootView, @NonNull SmartTable table,
      @NonNull SmartTable table2, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.table = table;
    this.table2 = table2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTestStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTestStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_test_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTestStandardBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // If table is found but table2 is not, the block is left with id still set to table2, so
    // toolbar is never searched and the message names table2.
    missingId: {
      id = R.id.table;
      SmartTable table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table2;
      SmartTable table2 = rootView.findViewById(id);
      if (table2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root; passing a child view throws
      // ClassCastException.
      return new CustomTestStandardBinding((LinearLayout) rootView, table, table2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
