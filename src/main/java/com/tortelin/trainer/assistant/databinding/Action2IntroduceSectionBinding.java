/*
 * Binds the action2_introduce_section layout, whose ConstraintLayout root holds a TextView with id
 * tv_title. Both inflate overloads create the tree from that resource and hand it to bind, which
 * returns the binding, and getRoot gives back the ConstraintLayout itself.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * 动作介绍
 */
public final class Action2IntroduceSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null, since bind throws before constructing an instance if tv_title is absent.
   */
  @NonNull
  public final TextView tvTitle;

  private Action2IntroduceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2IntroduceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied, because the
    // inflater has no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2IntroduceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action2_introduce_section, parent, false);
    // Requires a non-null parent; the inflater was told not to attach, so this is the only place
    // the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a TextView with id tv_title. If it is absent, the message reads "Missing required view
   * with ID: com.tortelin.trainer.assistant:id/tv_title". The root must be a ConstraintLayout, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public static Action2IntroduceSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Action2IntroduceSectionBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
