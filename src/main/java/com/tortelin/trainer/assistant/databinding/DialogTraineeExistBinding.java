/*
 * Binds the dialog_trainee_exist layout, with a RelativeLayout root, to an ImageTextView and four
 * TextViews. The ImageTextView comes from the app's own widget package. inflate feeds its result
 * to bind, which looks up each id in turn and fails on the first one that is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class DialogTraineeExistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind succeeds only when the layout declares ImageTextView or a subclass under
   * itv_head; another type there throws ClassCastException.
   */
  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private DialogTraineeExistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraineeExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraineeExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root, and the manual addView that follows requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trainee_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraineeExistBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The ids are checked in the order itv_head, tv_cancel, tv_confirm, tv_name, tv_title.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the root has to be a RelativeLayout for
      // the cast.
      return new DialogTraineeExistBinding((RelativeLayout) rootView, itvHead, tvCancel, tvConfirm,
          tvName, tvTitle);
    }
    // getResourceName turns the int id into package:id/name form. If tv_name is missing, the
    // message names tv_name and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
