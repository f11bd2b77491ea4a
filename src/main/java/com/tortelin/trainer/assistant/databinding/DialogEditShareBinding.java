/*
 * Binds dialog_edit_share, a LinearLayout root with two RelativeLayout children, rl_edit and
 * rl_share, to public fields. inflate inflates the layout and calls bind. bind finds both children
 * by id and throws, naming the first one it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogEditShareBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlShare;

  private DialogEditShareBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlShare) {
    this.rootView = rootView;
    this.rlEdit = rlEdit;
    this.rlShare = rlShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. addView attaches the root, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // rl_edit is checked first. If it is missing, rl_share is never looked up and the error names
    // rl_edit.
    missingId: {
      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      // Reached only with both children found. The cast of rootView throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogEditShareBinding((LinearLayout) rootView, rlEdit, rlShare);
    }
    // getResourceName turns the id left at the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
