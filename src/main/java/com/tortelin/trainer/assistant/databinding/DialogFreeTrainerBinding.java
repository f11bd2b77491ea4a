/*
 * Binds dialog_free_trainer, a RelativeLayout root holding two ImageViews, a LinearLayout, a
 * SuperTextView and a TextView, to public fields. inflate creates the tree and passes its root to
 * bind. bind finds the five children by id in a fixed order and stops at the first one absent,
 * throwing an exception that names it. So a returned instance has every field non-null.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class DialogFreeTrainerBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iv and ivDelete are both ImageViews but are found through different ids, R.id.iv and
   * R.id.iv_delete.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so only bind creates instances, after all five lookups succeeded.
   */
  private DialogFreeTrainerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull LinearLayout ll, @NonNull SuperTextView stvTitle,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ll = ll;
    this.stvTitle = stvTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_free_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTrainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is iv, iv_delete, ll, stv_title, tv_hint. Example: with stv_title absent, three
    // lookups succeed, id holds R.id.stv_title at the break, and tv_hint is never checked.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.stv_title;
      // The cast assumes a SuperTextView. A view of another type with this id throws
      // ClassCastException.
      SuperTextView stvTitle = (SuperTextView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast of rootView requires a RelativeLayout root element.
      return new DialogFreeTrainerBinding((RelativeLayout) rootView, iv, ivDelete, ll, stvTitle,
          tvHint);
    }
    // The message names only the first missing id, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
