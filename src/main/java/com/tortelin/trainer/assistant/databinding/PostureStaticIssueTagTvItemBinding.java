/*
 * Binds the posture_static_issue_tag_tv_item layout, whose root view is itself the only bound
 * TextView. inflate creates the root detached, adds it to the parent on request, and passes it to
 * bind, which needs no id lookup.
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

public final class PostureStaticIssueTagTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tv refers to the same TextView object as rootView.
   */
  @NonNull
  public final TextView tv;

  private PostureStaticIssueTagTvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticIssueTagTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticIssueTagTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.posture_static_issue_tag_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticIssueTagTvItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a TextView.
    TextView textView = (TextView) rootView;

    return new PostureStaticIssueTagTvItemBinding((TextView) rootView, textView);
  }
}
