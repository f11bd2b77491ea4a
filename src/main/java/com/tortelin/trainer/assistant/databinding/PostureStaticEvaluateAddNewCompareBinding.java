/*
 * Binds the small posture_static_evaluate_add_new_compare layout, a LinearLayout root holding an
 * add area and a text view. inflate creates the view and calls bind. bind requires both children
 * and otherwise throws, naming whichever is absent first.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PostureStaticEvaluateAddNewCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tv;

  private PostureStaticEvaluateAddNewCompareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAdd, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateAddNewCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateAddNewCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the addView below does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.posture_static_evaluate_add_new_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateAddNewCompareBinding bind(@NonNull View rootView) {
    int id;
    // rl_add is checked before tv, so when both are absent the message names rl_add.
    missingId: {
      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view exception.
      return new PostureStaticEvaluateAddNewCompareBinding((LinearLayout) rootView, rlAdd, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
