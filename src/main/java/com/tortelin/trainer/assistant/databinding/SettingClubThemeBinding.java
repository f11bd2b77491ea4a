/*
 * Holds typed references to the views of the setting_club_theme layout: a custom toolbar, a title
 * text, a logo image and four RelativeLayout rows under a LinearLayout root. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required id in a
 * fixed order and gives the results to the private constructor. A missing id stops bind with a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#setting_club_theme} layout
 * file.
 */
public final class SettingClubThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlFeature;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlSetTitle;

  @NonNull
  public final RelativeLayout rlTraineeFeature;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind or an inflate overload, after
   * every lookup has succeeded.
   */
  private SettingClubThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlFeature, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlSetTitle, @NonNull RelativeLayout rlTraineeFeature,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlFeature = rlFeature;
    this.rlLogo = rlLogo;
    this.rlSetTitle = rlSetTitle;
    this.rlTraineeFeature = rlTraineeFeature;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingClubThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingClubThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it is attached by
    // addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.setting_club_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingClubThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // A break leaves id holding the failing lookup; for example, if rl_logo is missing, the
    // lookups of iv_logo and rl_feature have already passed and rl_logo is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_feature;
      RelativeLayout rlFeature = rootView.findViewById(id);
      if (rlFeature == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_set_title;
      RelativeLayout rlSetTitle = rootView.findViewById(id);
      if (rlSetTitle == null) {
        break missingId;
      }

      id = R.id.rl_trainee_feature;
      RelativeLayout rlTraineeFeature = rootView.findViewById(id);
      if (rlTraineeFeature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findViewById makes a view with this id that is not a CustomToolBar fail with
      // ClassCastException at this assignment.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new SettingClubThemeBinding((LinearLayout) rootView, ivLogo, rlFeature, rlLogo,
          rlSetTitle, rlTraineeFeature, toolbar, tvTitle);
    }
    // Only a break reaches this line; the id is converted to its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
