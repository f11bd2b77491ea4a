/*
 * Wraps the root LinearLayout of the questionnaire_v2_risk_result_yes layout with no child
 * references, so bind does no more than check the root for null and cast it.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#questionnaire_v2_risk_result_yes} layout
 * file.
 */
public final class QuestionnaireV2RiskResultYesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QuestionnaireV2RiskResultYesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2RiskResultYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2RiskResultYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only for layout params; with attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_v2_risk_result_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2RiskResultYesBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, an explicit check turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException at this cast.
    return new QuestionnaireV2RiskResultYesBinding((LinearLayout) rootView);
  }
}
