/*
 * Gives typed access to the action2_introduce_action_item_2 layout, whose LinearLayout root holds
 * one required TextView, tvActionName. inflate builds the view tree and passes its root to bind.
 * bind looks up that child by id and throws a NullPointerException that names the resource when
 * the child is absent.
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

public final class Action2IntroduceActionItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionName;

  private Action2IntroduceActionItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2IntroduceActionItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2IntroduceActionItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so bind gets the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.action2_introduce_action_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2IntroduceActionItem2Binding bind(@NonNull View rootView) {
    // The search covers the root and all of its descendants, so the TextView may sit at any depth.
    int id = R.id.tv_action_name;
    TextView tvActionName = rootView.findViewById(id);
    if (tvActionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new Action2IntroduceActionItem2Binding((LinearLayout) rootView, tvActionName);
  }
}
