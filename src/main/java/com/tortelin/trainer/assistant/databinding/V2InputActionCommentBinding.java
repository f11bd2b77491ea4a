/*
 * Wraps the v2_input_action_comment layout, exposing its edit field, two image views, a photo
 * container, two RecyclerViews and three text views as final fields. inflate creates the view tree
 * and delegates to bind, which looks each view up under the root LinearLayout and builds the
 * binding through the private constructor. Because construction only happens after all nine
 * lookups succeed, a caller holding an instance can use every field without null checks. If any ID
 * is absent the method throws instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_input_action_comment} layout
 * file.
 */
public final class V2InputActionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivCommonCommentSetting;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * rvComment and rvPhoto are separate RecyclerView instances under distinct IDs; the binding
   * holds them but attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so an instance can only come from bind; the arguments are stored as given, in the
   * same order bind looks them up.
   */
  private V2InputActionCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivCommonCommentSetting, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llPhoto, @NonNull RecyclerView rvComment, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivCommonCommentSetting = ivCommonCommentSetting;
    this.ivDelete = ivDelete;
    this.llPhoto = llPhoto;
    this.rvComment = rvComment;
    this.rvPhoto = rvPhoto;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root view is created detached and without layout params
   * from any container.
   */
  @NonNull
  public static V2InputActionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2InputActionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_input_action_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and then its descendants and returns the first match for each ID;
   * the nine lookups run top to bottom and stop at the first null, so with both tv_cancel and
   * tv_hint missing the message names tv_cancel.
   */
  @NonNull
  public static V2InputActionCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_common_comment_setting;
      ImageView ivCommonCommentSetting = rootView.findViewById(id);
      if (ivCommonCommentSetting == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new V2InputActionCommentBinding((LinearLayout) rootView, edtContent,
          ivCommonCommentSetting, ivDelete, llPhoto, rvComment, rvPhoto, tvCancel, tvConfirm,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
