/*
 * Wraps the dialog_task_finish_hint layout in an object that exposes its LinearLayout root and
 * five child views as typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and builds the instance only when every one is present. A
 * caller therefore gets either a fully populated object or an exception.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ProgressView;

public final class DialogTaskFinishHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, which bind reaches only after
   * each lookup returned a non-null view.
   */
  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskFinishHintBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView pvProgress, @NonNull TextView tvConfirm, @NonNull TextView tvScore,
      @NonNull TextView tvTaskNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pvProgress = pvProgress;
    this.tvConfirm = tvConfirm;
    this.tvScore = tvScore;
    this.tvTaskNum = tvTaskNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFinishHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout_* attributes
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinishHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // Attaching is left to addView below, and attachToParent true with a null parent makes that
    // call throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_task_finish_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFinishHintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.pv_progress;
      ProgressView pvProgress = (ProgressView) rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = (TextView) rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogTaskFinishHintBinding((LinearLayout) rootView, pvProgress, tvConfirm,
          tvScore, tvTaskNum, tvTitle);
    }
    // For example, if tv_score is absent, id still holds R.id.tv_score, so the message ends with
    // that resource's name in package:id/tv_score form, and tv_task_num and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
