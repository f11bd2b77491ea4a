/*
 * Binds the hint screen layout, which has only a toolbar and one plain view, to a typed object.
 * inflate builds the tree and hands its root to bind. bind finds both views or throws naming the
 * missing id.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class AchievementSettingHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vCopy;

  private AchievementSettingHintBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolBar toolbar, @NonNull View vCopy) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vCopy = vCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementSettingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementSettingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_setting_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up toolbar first, then v_copy; if both are absent, the message names only toolbar,
   * because the block exits at the first null.
   */
  @NonNull
  public static AchievementSettingHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_copy;
      View vCopy = rootView.findViewById(id);
      if (vCopy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though both children were
      // found.
      return new AchievementSettingHintBinding((RelativeLayout) rootView, toolbar, vCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
