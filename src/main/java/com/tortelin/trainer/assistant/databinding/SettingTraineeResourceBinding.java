/*
 * Wraps the setting_trainee_resource layout, whose root must be a LinearLayout, and keeps direct
 * references to its SwitchButton and toolbar so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind finds each child by id and throws a NullPointerException naming the
 * first id it cannot find. Only when every view is found does it build the holder through the
 * private constructor.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingTraineeResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbShowTraineeResource;

  @NonNull
  public final CustomToolBar toolbar;

  private SettingTraineeResourceBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbShowTraineeResource, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.sbShowTraineeResource = sbShowTraineeResource;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTraineeResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTraineeResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is false
    // here so the call returns the inflated root rather than the parent. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_trainee_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTraineeResourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sb_show_trainee_resource;
      SwitchButton sbShowTraineeResource = rootView.findViewById(id);
      if (sbShowTraineeResource == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // with ClassCastException before a binding exists.
      return new SettingTraineeResourceBinding((LinearLayout) rootView, sbShowTraineeResource,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
