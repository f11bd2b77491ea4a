/*
 * Binds the posture_dynamic_evaluate_issue_item layout, rooted in a ScrollView, to nine views: an
 * EditText, three ImageViews, two LinearLayouts, a RelativeLayout, a RecyclerView and a
 * TagFlowLayout. inflate creates the tree and hands it to bind, which tries the IDs from
 * edt_trainer_comment to tfl. It calls the private constructor only when every one resolves. Once
 * built, each field is final and non-null, so the views stay reachable without further lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PostureDynamicEvaluateIssueItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtTrainerComment;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Unlike the rv in PostureDynamicEvaluateIssueBinding, this rv is a RecyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TagFlowLayout tfl;

  private PostureDynamicEvaluateIssueItemBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtTrainerComment, @NonNull ImageView iv, @NonNull ImageView ivHint,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv,
      @NonNull TagFlowLayout tfl) {
    this.rootView = rootView;
    this.edtTrainerComment = edtTrainerComment;
    this.iv = iv;
    this.ivHint = ivHint;
    this.ivSetting = ivSetting;
    this.llComment = llComment;
    this.llVideo = llVideo;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tfl = tfl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureDynamicEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the ScrollView root is returned detached and
    // without LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureDynamicEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with addView below; if the inflater attached as well, adding the root again
    // would fail because it would already have a parent.
    View root = inflater.inflate(R.layout.posture_dynamic_evaluate_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureDynamicEvaluateIssueItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the whole subtree, which matters here since a ScrollView holds only
      // one direct child and most of these views sit deeper.
      id = R.id.edt_trainer_comment;
      EditText edtTrainerComment = rootView.findViewById(id);
      if (edtTrainerComment == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups pass; a root of another type throws
      // ClassCastException here.
      return new PostureDynamicEvaluateIssueItemBinding((ScrollView) rootView, edtTrainerComment,
          iv, ivHint, ivSetting, llComment, llVideo, rlTop, rv, tfl);
    }
    // Reached only through a break, e.g. with R.id.ll_video when the first five views exist but
    // ll_video does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
