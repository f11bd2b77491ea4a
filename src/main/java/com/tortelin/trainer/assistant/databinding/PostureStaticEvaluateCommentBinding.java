/*
 * Binds the posture_static_evaluate_comment layout, whose single required child is the trainer
 * comment EditText inside a LinearLayout root. inflate creates the view and delegates to bind,
 * which throws naming edt_trainer_comment if that child is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PostureStaticEvaluateCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; callers read and write the comment text through it.
   */
  @NonNull
  public final EditText edtTrainerComment;

  private PostureStaticEvaluateCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTrainerComment) {
    this.rootView = rootView;
    this.edtTrainerComment = edtTrainerComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.posture_static_evaluate_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateCommentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id the error path can ever report is edt_trainer_comment.
    missingId: {
      id = R.id.edt_trainer_comment;
      EditText edtTrainerComment = rootView.findViewById(id);
      if (edtTrainerComment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise a ClassCastException is thrown.
      return new PostureStaticEvaluateCommentBinding((LinearLayout) rootView, edtTrainerComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
