/*
 * Wraps a layout whose root is itself a single TextView, so the binding exposes that one view both
 * as the root and as tv. Inflate builds the view from the layout resource and passes it to bind,
 * which performs no id lookups.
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

public final class PostureDynamicIssueTagTvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private PostureDynamicIssueTagTvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureDynamicIssueTagTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureDynamicIssueTagTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posture_dynamic_issue_tag_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureDynamicIssueTagTvItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. Without
    // this check a null would pass the cast below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    // rootView and tv are the same object. A root that is not a TextView throws ClassCastException
    // at the cast above.
    return new PostureDynamicIssueTagTvItemBinding((TextView) rootView, tv);
  }
}
