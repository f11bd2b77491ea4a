/*
 * Binds the posture_static_issue_tag_tv_result_item layout, a single TextView that serves as both
 * the root and the tv field. Both inflate overloads end in bind, and the one-argument form passes
 * no parent and does not attach.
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

public final class PostureStaticIssueTagTvResultItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final TextView tv;

  private PostureStaticIssueTagTvResultItemBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticIssueTagTvResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticIssueTagTvResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the TextView itself for bind. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.posture_static_issue_tag_tv_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticIssueTagTvResultItemBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException("rootView"), and a root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new PostureStaticIssueTagTvResultItemBinding((TextView) rootView, textView);
  }
}
