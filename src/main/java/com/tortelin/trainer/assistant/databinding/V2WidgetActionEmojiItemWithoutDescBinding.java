/*
 * Inflates the v2_widget_action_emoji_item_without_desc layout and binds ivEmoji and tvTitle plus
 * its LinearLayout root. It looks up the same two ids, with the same view classes, as
 * V2WidgetActionEmojiItemBinding, so the two bindings differ only in which layout resource inflate
 * loads.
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

public final class V2WidgetActionEmojiItemWithoutDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvTitle;

  private V2WidgetActionEmojiItemWithoutDescBinding(@NonNull LinearLayout rootView,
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
  public static V2WidgetActionEmojiItemWithoutDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2WidgetActionEmojiItemWithoutDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_widget_action_emoji_item_without_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2WidgetActionEmojiItemWithoutDescBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // If iv_emoji is absent, the block is left with id at R.id.iv_emoji, so tv_title is never
      // looked up and the message names iv_emoji.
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

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new V2WidgetActionEmojiItemWithoutDescBinding((LinearLayout) rootView, ivEmoji,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
