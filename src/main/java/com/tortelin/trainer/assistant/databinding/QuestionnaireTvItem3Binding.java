/*
 * Wraps questionnaire_tv_item_3, a layout made of a single TextView that serves as both root and
 * tv. inflate creates it and hands it to bind, which only casts the view; it does not search by
 * id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class QuestionnaireTvItem3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private QuestionnaireTvItem3Binding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireTvItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireTvItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_tv_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireTvItem3Binding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView, so no binding ever holds a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv is the root cast to TextView. If the layout's root were any other view type, this cast
    // would throw ClassCastException.
    TextView tv = (TextView) rootView;

    return new QuestionnaireTvItem3Binding((TextView) rootView, tv);
  }
}
