/*
 * Binds questionnaire_head, a LinearLayout whose one required child is the title-hint TextView;
 * inflate builds the layout and passes its root to bind.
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

public final class QuestionnaireHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleHint;

  private QuestionnaireHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireHeadBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: the lookup and the failure path sit inline,
    // throwing a NullPointerException with the resource name of tv_title_hint when that view is
    // absent.
    int id = R.id.tv_title_hint;
    TextView tvTitleHint = rootView.findViewById(id);
    if (tvTitleHint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException even though
    // the child was found.
    return new QuestionnaireHeadBinding((LinearLayout) rootView, tvTitleHint);
  }
}
