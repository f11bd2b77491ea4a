/*
 * Binds the add_train_plan layout, whose root LinearLayout is the only view it exposes. inflate
 * loads the layout, optionally attaches it to a parent, and passes the root to bind, which wraps
 * it without any child lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class AddTrainPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  private AddTrainPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_train_plan, parent, false);
    // Attachment happens here, after inflating detached, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTrainPlanBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and leave the binding holding null, so this check fails early
    // with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llAdd and the root are the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout llAdd = (LinearLayout) rootView;

    return new AddTrainPlanBinding((LinearLayout) rootView, llAdd);
  }
}
