/*
 * Binds the about layout's LinearLayout root and five required child views to final fields. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each child by id
 * in a fixed order, stops at the first one it cannot find and throws a NullPointerException naming
 * it. Otherwise the private constructor stores them all, so a built binding never holds a null
 * field.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlTrainingAgreement;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvVersion;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlPrivacyAgreement, @NonNull RelativeLayout rlTrainingAgreement,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlAgreement = rlAgreement;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlTrainingAgreement = rlTrainingAgreement;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters and the addView
    // below does the attaching; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_privacy_agreement;
      RelativeLayout rlPrivacyAgreement = rootView.findViewById(id);
      if (rlPrivacyAgreement == null) {
        // If rl_agreement is found but rl_privacy_agreement is not, id still holds
        // R.id.rl_privacy_agreement at this break, so the message names that one and the remaining
        // lookups never run.
        break missingId;
      }

      id = R.id.rl_training_agreement;
      RelativeLayout rlTrainingAgreement = rootView.findViewById(id);
      if (rlTrainingAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a LinearLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new AboutBinding((LinearLayout) rootView, rlAgreement, rlPrivacyAgreement,
          rlTrainingAgreement, toolbar, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
