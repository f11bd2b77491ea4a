/*
 * Binds the training3_action_group_add layout, whose root is itself the only view it exposes: bind
 * checks the root for null, casts it to LinearLayout and stores that one object both as the root
 * and as llAdd.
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

public final class Training3ActionGroupAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  private Training3ActionGroupAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Training3ActionGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by hand
   * after inflating with attach false.
   */
  @NonNull
  public static Training3ActionGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training3_action_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Training3ActionGroupAddBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test turns a null argument into an
    // exception whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place here; a root of any other class throws ClassCastException on
    // this cast.
    LinearLayout llAdd = (LinearLayout) rootView;

    return new Training3ActionGroupAddBinding((LinearLayout) rootView, llAdd);
  }
}
