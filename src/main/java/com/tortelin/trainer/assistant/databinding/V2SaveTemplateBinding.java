/*
 * Binds the v2_save_template layout, rooted at a RelativeLayout, to twelve typed children: two
 * EditTexts, two ImageViews, two LinearLayouts, a SegmentTabLayout and five TextViews. A binding
 * comes either from inflate, which builds the tree and then calls bind, or from bind called
 * directly on an existing tree. bind resolves each child by id in order and constructs the object
 * only after all twelve are found, so every public field is set and non-null.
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
import com.flyco.tablayout.SegmentTabLayout;

public final class V2SaveTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llCommentHint;

  @NonNull
  public final SegmentTabLayout tlShare;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the twelve children in the same order bind finds them. It stores them and
   * does no checking of its own.
   */
  private V2SaveTemplateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtTitle, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAi, @NonNull LinearLayout llCommentHint,
      @NonNull SegmentTabLayout tlShare, @NonNull TextView tvBack, @NonNull TextView tvConfirm,
      @NonNull TextView tvNameHint, @NonNull TextView tvShareHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtTitle = edtTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llAi = llAi;
    this.llCommentHint = llCommentHint;
    this.tlShare = tlShare;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvNameHint = tvNameHint;
    this.tvShareHint = tvShareHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent always false, so attaching is left to the addView below.
    // Calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.v2_save_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SaveTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if edt_comment, edt_title, iv_back and
      // iv_delete are found but ll_ai is not, id holds R.id.ll_ai, the block is left, and the
      // seven later lookups are skipped.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_comment_hint;
      LinearLayout llCommentHint = rootView.findViewById(id);
      if (llCommentHint == null) {
        break missingId;
      }

      id = R.id.tl_share;
      SegmentTabLayout tlShare = rootView.findViewById(id);
      if (tlShare == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = rootView.findViewById(id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here even though all children were found.
      return new V2SaveTemplateBinding((RelativeLayout) rootView, edtComment, edtTitle, ivBack,
          ivDelete, llAi, llCommentHint, tlShare, tvBack, tvConfirm, tvNameHint, tvShareHint,
          tvTitle);
    }
    // Only the first missing id appears in the message, in the package:type/entry form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
