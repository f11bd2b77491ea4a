/*
 * Binds the dialog_save_template layout, giving typed references to two EditTexts, an ImageView, a
 * RelativeLayout and two TextViews under a LinearLayout root. inflate loads the resource and, when
 * asked, adds it to a parent before bind runs; bind can also wrap a root inflated elsewhere. bind
 * resolves the six ids in field order and throws on the first missing one, so every constructed
 * instance has all its views.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_save_template} layout
 * file.
 */
public final class DialogSaveTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlShareType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to obtain an instance and every field has passed its null
   * check.
   */
  private DialogSaveTemplateBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull EditText edtName, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlShareType,
      @NonNull TextView tvConfirm, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtName = edtName;
    this.ivDelete = ivDelete;
    this.rlShareType = rlShareType;
    this.tvConfirm = tvConfirm;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; unless inflate was called with attachToParent true, adding it to a
    // container is the caller's job.
    return rootView;
  }

  @NonNull
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      // edt_content is checked before edt_name, so with both EditTexts missing the message names
      // edt_content.
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_share_type;
      RelativeLayout rlShareType = rootView.findViewById(id);
      if (rlShareType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new DialogSaveTemplateBinding((LinearLayout) rootView, edtContent, edtName, ivDelete,
          rlShareType, tvConfirm, tvShare);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id; here id always holds
    // one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
