/*
 * Wraps the train_action_add layout, whose LinearLayout root is exposed twice, as getRoot() and as
 * llAdd, alongside one TextView. Inflation goes through bind, which looks up only tv by id.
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

public final class TrainActionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tv;

  /**
   * rootView and llAdd receive the same object from bind.
   */
  private TrainActionAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainActionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainActionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_action_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionAddBinding bind(@NonNull View rootView) {
    // The root view itself is the llAdd container.
    LinearLayout llAdd = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv exists.
    int id;
    missingId: {
      // If tv is absent the exception names the tv id; no other view is checked.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new TrainActionAddBinding((LinearLayout) rootView, llAdd, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
