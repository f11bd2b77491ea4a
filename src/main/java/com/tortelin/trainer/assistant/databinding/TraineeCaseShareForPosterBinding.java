/*
 * Gives typed, non-null access to the eighteen views of the trainee_case_share_for_poster layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and pass the root to
 * bind, and bind can also wrap a root that the caller already has. bind looks up every id in a
 * fixed order and builds the object only if none is missing. Otherwise it throws with the resource
 * name of the first absent id, so callers never see a partly filled binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#trainee_case_share_for_poster} layout
 * file.
 */
public final class TraineeCaseShareForPosterBinding implements ViewBinding {
  /**
   * The searched root, returned as-is by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final LinearLayout llAddCase;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * R.id.nsv also appears in other layouts bound in this package. The lookup only searches this
   * root, so those other views cannot be picked up here.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  /**
   * The parameter order must stay in step with the argument list at the end of bind. Six
   * ImageViews, six TextViews, three LinearLayouts and two RecyclerViews share types, so a swap
   * between two of them compiles and wires the wrong view without any error.
   */
  private TraineeCaseShareForPosterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivCollect,
      @NonNull ImageView ivSave, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull LinearLayout llAddCase, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llEdit, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvSave, @NonNull TextView tvSubTitle, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatTimeline) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivCollect = ivCollect;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.llAddCase = llAddCase;
    this.llComment = llComment;
    this.llEdit = llEdit;
    this.nsv = nsv;
    this.rvData = rvData;
    this.rvPhoto = rvPhoto;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvSave = tvSave;
    this.tvSubTitle = tvSubTitle;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same instance that bind received, never a fresh or copied view.
    return rootView;
  }

  @NonNull
  public static TraineeCaseShareForPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // params from a container. The caller must add the root somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseShareForPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is always deferred
    // (false) and done by the addView call below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.trainee_case_share_for_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseShareForPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // A missing view breaks out of this labeled block and jumps past the constructor to the
    // exception code, so the return inside the block is the only successful exit. Because the
    // checks run in this order, only the first missing id is reported. If ll_edit and tv_comment
    // are both absent, ll_edit is the one named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_timeline;
      ImageView ivWechatTimeline = rootView.findViewById(id);
      if (ivWechatTimeline == null) {
        break missingId;
      }

      id = R.id.ll_add_case;
      LinearLayout llAddCase = rootView.findViewById(id);
      if (llAddCase == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_timeline;
      TextView tvWechatTimeline = rootView.findViewById(id);
      if (tvWechatTimeline == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though all eighteen lookups succeeded.
      return new TraineeCaseShareForPosterBinding((LinearLayout) rootView, ivBack, ivBottom,
          ivCollect, ivSave, ivWechat, ivWechatTimeline, llAddCase, llComment, llEdit, nsv, rvData,
          rvPhoto, tvCollect, tvComment, tvSave, tvSubTitle, tvWechat, tvWechatTimeline);
    }
    // getResourceName maps the leftover numeric id to a package:type/entry name, so the message
    // identifies the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
