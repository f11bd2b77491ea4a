/*
 * Binds trainee_tag_tv_dark_item, a layout whose root is itself a TextView, so there is no child
 * lookup and no missing-view error path. inflate builds the view and bind wraps it.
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

public final class TraineeTagTvDarkItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private TraineeTagTvDarkItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeTagTvDarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeTagTvDarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainee_tag_tv_dark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeTagTvDarkItemBinding bind(@NonNull View rootView) {
    // This check gives a named NullPointerException when a null root gets past the annotation,
    // before the cast below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and rootView are the same object: the layout's single TextView serves as both the root
    // and the exposed field, so changes made through either reach the same view.
    TextView tv = (TextView) rootView;

    return new TraineeTagTvDarkItemBinding((TextView) rootView, tv);
  }
}
