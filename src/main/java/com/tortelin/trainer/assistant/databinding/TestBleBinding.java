/*
 * Binds the R.layout.test_ble tree and exposes its five required TextView children as final fields
 * next to the LinearLayout root. Both inflate overloads inflate without attaching, add the result
 * to the parent only on request, and then call bind. bind either returns a fully populated
 * instance or throws, naming the first child ID it could not find.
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

import com.tortelin.trainer.assistant.R;

public final class TestBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTest1;

  @NonNull
  public final TextView tvTest2;

  @NonNull
  public final TextView tvTest3;

  @NonNull
  public final TextView tvTest4;

  @NonNull
  public final TextView tvTest5;

  private TestBleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTest1,
      @NonNull TextView tvTest2, @NonNull TextView tvTest3, @NonNull TextView tvTest4,
      @NonNull TextView tvTest5) {
    this.rootView = rootView;
    this.tvTest1 = tvTest1;
    this.tvTest2 = tvTest2;
    this.tvTest3 = tvTest3;
    this.tvTest4 = tvTest4;
    this.tvTest5 = tvTest5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root comes back detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView, so the view handed to bind is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.test_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tv_test_1 through tv_test_5 in order. The first null result breaks out with
    // id still set to that view's ID.
    missingId: {
      id = R.id.tv_test_1;
      TextView tvTest1 = (TextView) rootView.findViewById(id);
      if (tvTest1 == null) {
        break missingId;
      }

      id = R.id.tv_test_2;
      TextView tvTest2 = (TextView) rootView.findViewById(id);
      if (tvTest2 == null) {
        break missingId;
      }

      id = R.id.tv_test_3;
      TextView tvTest3 = (TextView) rootView.findViewById(id);
      if (tvTest3 == null) {
        break missingId;
      }

      id = R.id.tv_test_4;
      TextView tvTest4 = (TextView) rootView.findViewById(id);
      if (tvTest4 == null) {
        break missingId;
      }

      id = R.id.tv_test_5;
      TextView tvTest5 = (TextView) rootView.findViewById(id);
      if (tvTest5 == null) {
        break missingId;
      }

      // Requires the passed view to be a LinearLayout. Any other root throws ClassCastException
      // here even though every child was found.
      return new TestBleBinding((LinearLayout) rootView, tvTest1, tvTest2, tvTest3, tvTest4,
          tvTest5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
