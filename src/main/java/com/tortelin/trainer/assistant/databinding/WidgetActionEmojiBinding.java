/*
 * Binds the widget_action_emoji layout, a RelativeLayout root with one image view. Inflate builds
 * the tree and passes its root to bind. Bind either returns a binding holding iv_1 or throws a
 * NullPointerException naming that id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetActionEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  private WidgetActionEmojiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActionEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.widget_action_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, id is assigned only inside the failure branch, just before the
    // break, so it is always set when the code after the block reads it.
    missingId: {
      ImageView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }
      // Reached only when iv_1 was found; the cast requires the root to be a RelativeLayout.
      return new WidgetActionEmojiBinding((RelativeLayout) rootView, iv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
