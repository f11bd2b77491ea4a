/*
 * Binds the small trainer-item layout, a RelativeLayout root holding one ImageTextView, and
 * exposes that view as itv. inflate passes the inflated root to bind. bind returns a binding only
 * when the itv child is found and otherwise throws with that ID's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class V2TrainPlanListTrainerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itv;

  private V2TrainPlanListTrainerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itv) {
    this.rootView = rootView;
    this.itv = itv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied against any
   * container.
   */
  @NonNull
  public static V2TrainPlanListTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainPlanListTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_train_plan_list_trainer_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainPlanListTrainerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; when it is absent, id still holds R.id.itv and the message names
      // it.
      id = R.id.itv;
      ImageTextView itv = rootView.findViewById(id);
      if (itv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException for
      // any other root type.
      return new V2TrainPlanListTrainerItemBinding((RelativeLayout) rootView, itv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
