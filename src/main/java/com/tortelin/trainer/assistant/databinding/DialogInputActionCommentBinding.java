/*
 * Binds the dialog_input_action_comment layout, a LinearLayout root holding fourteen views: an
 * EditText, three ImageViews, two LinearLayouts, a PlayVideoView, a RelativeLayout, a
 * MaxHeightRecyclerView, a RecyclerView and four TextViews. The inflate overloads produce the tree
 * and hand it to bind, which looks the fourteen ids up one after another and constructs the
 * binding only if none is missing. The references are final, so a binding stays tied to the view
 * tree it was built from; inflating again gives a new binding rather than updating this one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.MaxHeightRecyclerView;
import com.tortelin.trainer.assistant.widget.PlayVideoView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#dialog_input_action_comment} layout
 * file.
 */
public final class DialogInputActionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivCommonComment;

  @NonNull
  public final ImageView ivCommonCommentSetting;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCommonComment;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final PlayVideoView ppv;

  @NonNull
  public final RelativeLayout rlCommonComment;

  /**
   * Declared with the widget's own type, MaxHeightRecyclerView, while rvPhoto is a plain
   * RecyclerView; code that needs the subclass's members can use this field without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvComment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fourteen view parameters follow the same order as the fields and as the lookups in bind.
   */
  private DialogInputActionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView ivCommonComment,
      @NonNull ImageView ivCommonCommentSetting, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llCommonComment, @NonNull LinearLayout llPhoto,
      @NonNull PlayVideoView ppv, @NonNull RelativeLayout rlCommonComment,
      @NonNull MaxHeightRecyclerView rvComment, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvCancel, @NonNull TextView tvCommonComment, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivCommonComment = ivCommonComment;
    this.ivCommonCommentSetting = ivCommonCommentSetting;
    this.ivVoice = ivVoice;
    this.llCommonComment = llCommonComment;
    this.llPhoto = llPhoto;
    this.ppv = ppv;
    this.rlCommonComment = rlCommonComment;
    this.rvComment = rvComment;
    this.rvPhoto = rvPhoto;
    this.tvCancel = tvCancel;
    this.tvCommonComment = tvCommonComment;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputActionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputActionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root receive layout params of the parent's type even
    // though it is not attached yet.
    View root = inflater.inflate(R.layout.dialog_input_action_comment, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children using the params set during inflation;
      // requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputActionCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each lookup is followed by a null test that leaves the block, so the first absent id in
    // sequence is the one reported; with edt_content and iv_common_comment present but
    // iv_common_comment_setting absent, the message names iv_common_comment_setting.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_common_comment;
      ImageView ivCommonComment = rootView.findViewById(id);
      if (ivCommonComment == null) {
        break missingId;
      }

      id = R.id.iv_common_comment_setting;
      ImageView ivCommonCommentSetting = rootView.findViewById(id);
      if (ivCommonCommentSetting == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_common_comment;
      LinearLayout llCommonComment = rootView.findViewById(id);
      if (llCommonComment == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ppv;
      // The result is cast to PlayVideoView on assignment, so a different view type under this id
      // fails with a ClassCastException rather than the missing-view message.
      PlayVideoView ppv = rootView.findViewById(id);
      if (ppv == null) {
        break missingId;
      }

      id = R.id.rl_common_comment;
      RelativeLayout rlCommonComment = rootView.findViewById(id);
      if (rlCommonComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      MaxHeightRecyclerView rvComment = rootView.findViewById(id);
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

      id = R.id.tv_common_comment;
      TextView tvCommonComment = rootView.findViewById(id);
      if (tvCommonComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only here is a binding created, after all fourteen checks have passed.
      return new DialogInputActionCommentBinding((LinearLayout) rootView, edtContent,
          ivCommonComment, ivCommonCommentSetting, ivVoice, llCommonComment, llPhoto, ppv,
          rlCommonComment, rvComment, rvPhoto, tvCancel, tvCommonComment, tvConfirm, tvTitle);
    }
    // The message built below pairs a fixed prefix with the full resource name, such as one ending
    // in id/tv_title when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
