/*
 * Binds the course-count dialog layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind looks up eight child views by id and either builds an immutable
 * holder or throws, naming the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.QuantityModificationView;

public final class DialogChangeCourseCountBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to LinearLayout, so a layout whose top element
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final QuantityModificationView qmv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDecrease;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeCourseCountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull QuantityModificationView qmv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDecrease,
      @NonNull TextView tvHint, @NonNull TextView tvIncrease, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.qmv = qmv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDecrease = tvDecrease;
    this.tvHint = tvHint;
    this.tvIncrease = tvIncrease;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCourseCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCourseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is done separately so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_change_course_count, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCourseCountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // absent. Lookups run in this fixed order, so when several views are missing only the earliest
    // is reported: with both tv_hint and tv_title absent, the message names tv_hint.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.qmv;
      QuantityModificationView qmv = (QuantityModificationView) rootView.findViewById(id);
      if (qmv == null) {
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

      id = R.id.tv_decrease;
      TextView tvDecrease = (TextView) rootView.findViewById(id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = (TextView) rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChangeCourseCountBinding((LinearLayout) rootView, edtComment, qmv, tvCancel,
          tvConfirm, tvDecrease, tvHint, tvIncrease, tvTitle);
    }
    // Turns the numeric id into its full resource name so the error message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
