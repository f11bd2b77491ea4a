/*
 * Binds the dialog_input3 layout, exposing an EditText, an ImageView and four TextViews beneath
 * its LinearLayout root. The inflate overloads create the view tree from the resource and pass it
 * to bind, and bind can also be handed a root that was inflated by other means. A binding exists
 * only when all six ids resolve; otherwise bind throws a NullPointerException naming the first
 * missing one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_input3} layout file.
 */
public final class DialogInput3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private DialogInput3Binding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivVoice, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivVoice = ivVoice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these six ids, but stores that view itself as the root,
   * so it must be the layout's LinearLayout.
   */
  @NonNull
  public static DialogInput3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Lookups run in field order, edt_content, iv_voice, tv_cancel, tv_confirm, tv_num, tv_title;
    // if both tv_cancel and tv_num are absent, only tv_cancel is reported.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInput3Binding((LinearLayout) rootView, edtContent, ivVoice, tvCancel,
          tvConfirm, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception instead of a null return, so callers never have to
    // test the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
