/*
 * Binds the views of the setting_emoji_select_dialog layout to typed final fields, so callers can
 * reach each view without looking it up themselves. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind resolves every field by ID and
 * creates the instance through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere, provided its root is a RelativeLayout. An instance holds no other state, so
 * it stays tied to the one tree it was built from.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class SettingEmojiSelectDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, which only bind calls after
   * checking each lookup, so none of these fields is ever null.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddEmoji;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEmoji1;

  @NonNull
  public final ImageView ivEmoji2;

  @NonNull
  public final ImageView ivEmoji3;

  @NonNull
  public final ImageView ivEmoji4;

  @NonNull
  public final ImageView ivEmoji5;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * bind passes its arguments by position, and eight of them share the ImageView type, so swapping
   * two here or in bind would still compile but wire the wrong view to a field.
   */
  private SettingEmojiSelectDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddEmoji, @NonNull ImageView ivDelete, @NonNull ImageView ivEmoji1,
      @NonNull ImageView ivEmoji2, @NonNull ImageView ivEmoji3, @NonNull ImageView ivEmoji4,
      @NonNull ImageView ivEmoji5, @NonNull RelativeLayout rlAdd, @NonNull TextView tvAdd,
      @NonNull TextView tvChange, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddEmoji = ivAddEmoji;
    this.ivDelete = ivDelete;
    this.ivEmoji1 = ivEmoji1;
    this.ivEmoji2 = ivEmoji2;
    this.ivEmoji3 = ivEmoji3;
    this.ivEmoji4 = ivEmoji4;
    this.ivEmoji5 = ivEmoji5;
    this.rlAdd = rlAdd;
    this.tvAdd = tvAdd;
    this.tvChange = tvChange;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEmojiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so a caller that adds
    // the root to a container later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEmojiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent, yet still return the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.setting_emoji_select_dialog, parent, false);
    // Attaching is done by hand here; addView is called on parent, so attachToParent true requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEmojiSelectDialogBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed; when
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.iv_add;
      // findViewById searches rootView and all its descendants, so a matching ID at any depth
      // satisfies the check.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_emoji;
      ImageView ivAddEmoji = rootView.findViewById(id);
      if (ivAddEmoji == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_emoji_1;
      ImageView ivEmoji1 = rootView.findViewById(id);
      if (ivEmoji1 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_2;
      ImageView ivEmoji2 = rootView.findViewById(id);
      if (ivEmoji2 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_3;
      ImageView ivEmoji3 = rootView.findViewById(id);
      if (ivEmoji3 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_4;
      ImageView ivEmoji4 = rootView.findViewById(id);
      if (ivEmoji4 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_5;
      ImageView ivEmoji5 = rootView.findViewById(id);
      if (ivEmoji5 == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new SettingEmojiSelectDialogBinding((RelativeLayout) rootView, ivAdd, ivAddEmoji,
          ivDelete, ivEmoji1, ivEmoji2, ivEmoji3, ivEmoji4, ivEmoji5, rlAdd, tvAdd, tvChange,
          tvTitle, vBg);
    }
    // For example, if only iv_add_emoji is absent, the first lookup passes and the second breaks
    // with id set to R.id.iv_add_emoji, so the message ends in "id/iv_add_emoji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
