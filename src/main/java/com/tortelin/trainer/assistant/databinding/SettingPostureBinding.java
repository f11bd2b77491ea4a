/*
 * Looks up two RelativeLayout rows and a CustomToolBar in the setting_posture layout and keeps
 * them as final fields of a holder whose root is a LinearLayout. Callers either inflate the layout
 * through an inflate overload, which always ends in bind, or pass an already inflated tree
 * straight to bind. bind checks each required view in turn and throws with the resource name of
 * the first one not found, so a constructed instance never holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class SettingPostureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDynamicEvaluate;

  @NonNull
  public final RelativeLayout rlStaticEvaluate;

  @NonNull
  public final CustomToolBar toolbar;

  private SettingPostureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDynamicEvaluate, @NonNull RelativeLayout rlStaticEvaluate,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.rlDynamicEvaluate = rlDynamicEvaluate;
    this.rlStaticEvaluate = rlStaticEvaluate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPostureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPostureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build layout params from it. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.setting_posture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPostureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break out of this labeled block it holds the
    // id of the first view that came back null. For example, a layout without the toolbar ends
    // with id == R.id.toolbar.
    missingId: {
      id = R.id.rl_dynamic_evaluate;
      RelativeLayout rlDynamicEvaluate = rootView.findViewById(id);
      if (rlDynamicEvaluate == null) {
        break missingId;
      }

      id = R.id.rl_static_evaluate;
      RelativeLayout rlStaticEvaluate = rootView.findViewById(id);
      if (rlStaticEvaluate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingPostureBinding((LinearLayout) rootView, rlDynamicEvaluate, rlStaticEvaluate,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
