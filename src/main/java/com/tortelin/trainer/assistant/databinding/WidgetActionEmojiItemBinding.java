/*
 * Binds the widget_action_emoji_item layout, a LinearLayout root with an emoji image and a title
 * text view. Inflate builds that tree and hands its root to bind. Bind looks up iv_emoji and then
 * tv_title, and builds the object only if both are present; otherwise it throws naming the first
 * one that is missing.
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

public final class WidgetActionEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvTitle;

  private WidgetActionEmojiItemBinding(@NonNull LinearLayout rootView,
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
  public static WidgetActionEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is a separate step, so the view
    // passed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.widget_action_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // Because iv_emoji is checked first, a tree lacking both views reports iv_emoji, and tv_title
    // is never searched.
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

      // Succeeds only when both views exist and the root is a LinearLayout; otherwise the cast
      // throws a ClassCastException.
      return new WidgetActionEmojiItemBinding((LinearLayout) rootView, ivEmoji, tvTitle);
    }
    // Reached only through a break above; it turns id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
