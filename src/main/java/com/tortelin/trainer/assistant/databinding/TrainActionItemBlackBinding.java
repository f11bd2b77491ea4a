/*
 * Holds typed references to the views of one row whose root is a LinearLayout: four ImageViews, a
 * LinearLayout, two RelativeLayouts, a nested RecyclerView, a TrainingActionCustomEmojiView, five
 * TextViews and two plain Views. Either inflate overload loads train_action_item_black and passes
 * the new root to bind. bind finds each child by id and only then calls the private constructor.
 * Because that constructor is reachable only through bind, a binding is either complete or never
 * made. A missing child or a root that is not a LinearLayout ends in an exception instead.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;

public final class TrainActionItemBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlActionDetail;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TrainingActionCustomEmojiView taev;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnfinished;

  @NonNull
  public final View vExpandBg;

  @NonNull
  public final View vLine;

  /**
   * Private, so its only caller is bind, which has already checked every argument for null.
   */
  private TrainActionItemBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEdit, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llComment, @NonNull RelativeLayout rlActionDetail,
      @NonNull RelativeLayout rlItem, @NonNull RecyclerView rvList,
      @NonNull TrainingActionCustomEmojiView taev, @NonNull TextView tvComment,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnfinished, @NonNull View vExpandBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivEdit = ivEdit;
    this.ivPlay = ivPlay;
    this.llComment = llComment;
    this.rlActionDetail = rlActionDetail;
    this.rlItem = rlItem;
    this.rvList = rvList;
    this.taev = taev;
    this.tvComment = tvComment;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnfinished = tvUnfinished;
    this.vExpandBg = vExpandBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TrainActionItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout params for the root. Attaching,
   * when asked, happens through a separate addView call, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static TrainActionItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_action_item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView.findViewById searches rootView and all its descendants. The cast to LinearLayout
   * happens only after all sixteen lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public static TrainActionItemBlackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view.
    // Example: iv and iv_arrow are found but iv_edit is null, so id is R.id.iv_edit when control
    // reaches the message below.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rl_action_detail;
      RelativeLayout rlActionDetail = rootView.findViewById(id);
      if (rlActionDetail == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.taev;
      TrainingActionCustomEmojiView taev = rootView.findViewById(id);
      if (taev == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      TextView tvUnfinished = rootView.findViewById(id);
      if (tvUnfinished == null) {
        break missingId;
      }

      id = R.id.v_expand_bg;
      View vExpandBg = rootView.findViewById(id);
      if (vExpandBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new TrainActionItemBlackBinding((LinearLayout) rootView, iv, ivArrow, ivEdit, ivPlay,
          llComment, rlActionDetail, rlItem, rvList, taev, tvComment, tvGroup, tvName, tvTime,
          tvUnfinished, vExpandBg, vLine);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the example
    // above yields a message ending in id/iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
