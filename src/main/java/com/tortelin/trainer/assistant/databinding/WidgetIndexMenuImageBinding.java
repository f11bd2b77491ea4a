/*
 * Binds the widget_index_menu_image layout, whose ConstraintLayout top view is exposed both by
 * getRoot and as cl. The inflate overloads inflate without attaching, optionally add the view to
 * the parent, and call bind. bind casts the top view, then checks the five required children in a
 * fixed order and throws with the name of the first one absent, so every field of an instance is
 * non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetIndexMenuImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBirthday;

  /**
   * bind's lookup throws ClassCastException if the view with id space2 is not this androidx.legacy
   * Space class.
   */
  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUnread;

  private WidgetIndexMenuImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv, @NonNull ImageView ivBirthday,
      @NonNull Space space2, @NonNull TextView tvHint, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.ivBirthday = ivBirthday;
    this.space2 = space2;
    this.tvHint = tvHint;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndexMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndexMenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_index_menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout comes before any lookup, so a top view of another type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static WidgetIndexMenuImageBinding bind(@NonNull View rootView) {
    // The root view itself is the cl layout.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // As with every step, id is updated before the lookup; e.g. if iv is found but iv_birthday
      // is not, the message names iv_birthday and space2, tv_hint and tv_unread are never looked
      // up.
      id = R.id.iv_birthday;
      ImageView ivBirthday = rootView.findViewById(id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      return new WidgetIndexMenuImageBinding((ConstraintLayout) rootView, cl, iv, ivBirthday,
          space2, tvHint, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
