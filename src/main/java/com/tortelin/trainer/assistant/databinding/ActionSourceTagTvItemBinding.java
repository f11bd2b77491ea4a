/*
 * Binds the action_source_tag_tv_item layout, whose root is itself one TextView, so bind does no
 * lookups and rootView and tv are the same object.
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

public final class ActionSourceTagTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ActionSourceTagTvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSourceTagTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the TextView is returned unattached and without parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSourceTagTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_source_tag_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSourceTagTvItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a TextView.
    TextView tv = (TextView) rootView;

    return new ActionSourceTagTvItemBinding((TextView) rootView, tv);
  }
}
