/*
 * Wraps the trainee_birthday_time_item layout, a LinearLayout root holding a single SuperTextView.
 * inflate builds the tree and delegates to bind, which finds the stv child by id and either
 * returns the holder or throws a NullPointerException naming the absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class TraineeBirthdayTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stv;

  private TraineeBirthdayTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stv) {
    this.rootView = rootView;
    this.stv = stv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeBirthdayTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeBirthdayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trainee_birthday_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeBirthdayTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, the break can only fire for R.id.stv, so every failure message names
    // that id.
    missingId: {
      id = R.id.stv;
      SuperTextView stv = rootView.findViewById(id);
      if (stv == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast fails otherwise, even when stv is found.
      return new TraineeBirthdayTimeItemBinding((LinearLayout) rootView, stv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
