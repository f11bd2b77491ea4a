/*
 * Holds typed references to the views of the setting_emoji_add layout: a toolbar, an emoji image,
 * a title and a confirm text, and two RelativeLayout rows under a LinearLayout root. Both inflate
 * overloads build the view tree and end in bind, which resolves the six ids in a fixed order
 * before calling the private constructor. The first id that cannot be found ends bind with a
 * NullPointerException carrying its resource name, so no partly filled binding is ever returned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#setting_emoji_add} layout
 * file.
 */
public final class SettingEmojiAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RelativeLayout rlEmoji;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private SettingEmojiAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull RelativeLayout rlEmoji, @NonNull RelativeLayout rlTitle,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.rlEmoji = rlEmoji;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEmojiAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEmojiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is a separate addView step, which
    // throws when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.setting_emoji_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEmojiAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The lookups are checked in order; if rl_title and tv_confirm are both missing, the exception
    // names rl_title, the first one tried.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.rl_emoji;
      RelativeLayout rlEmoji = rootView.findViewById(id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Because findViewById is generic, a view with this id but another class throws
      // ClassCastException at this assignment.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new SettingEmojiAddBinding((LinearLayout) rootView, ivEmoji, rlEmoji, rlTitle, toolbar,
          tvConfirm, tvTitle);
    }
    // Runs only after a break; getResourceName maps the failed id to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
