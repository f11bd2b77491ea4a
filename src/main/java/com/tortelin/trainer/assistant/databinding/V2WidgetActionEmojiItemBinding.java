/*
 * Inflates the v2_widget_action_emoji_item layout and binds its two views, ivEmoji and tvTitle,
 * plus its LinearLayout root. inflate builds the tree and passes it to bind, which checks both ids
 * in order and throws an exception that names the first one missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2WidgetActionEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvTitle;

  private V2WidgetActionEmojiItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2WidgetActionEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2WidgetActionEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the root's layout parameters fit it; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.v2_widget_action_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only ids and view classes, so any tree with iv_emoji as an ImageView and tv_title as a
   * TextView under a LinearLayout root will bind. That includes the layout used by
   * V2WidgetActionEmojiItemWithoutDescBinding.
   */
  @NonNull
  public static V2WidgetActionEmojiItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new V2WidgetActionEmojiItemBinding((LinearLayout) rootView, ivEmoji, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
