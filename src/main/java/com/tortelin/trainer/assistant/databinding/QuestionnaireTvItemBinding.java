/*
 * Wraps questionnaire_tv_item, a layout whose root is a single TextView, exposing it both as the
 * root and as tv. inflate builds the view, and bind wraps it directly with no id lookup.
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

public final class QuestionnaireTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private QuestionnaireTvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireTvItemBinding bind(@NonNull View rootView) {
    // Rejects a null root immediately with the message rootView. That is the only validation bind
    // does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so tv and rootView end up as the same object. A
    // non-TextView root fails this cast.
    TextView tv = (TextView) rootView;

    return new QuestionnaireTvItemBinding((TextView) rootView, tv);
  }
}
