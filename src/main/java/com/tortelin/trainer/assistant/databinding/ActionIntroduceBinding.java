/*
 * Binds the views of the action_introduce layout, whose root must be a LinearLayout, to sixteen
 * public final fields. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. Each view is looked up by id in field order. The first one
 * not found aborts the binding with an exception naming it, so the fields are never null.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActionIntroduceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llNumPeerGroup;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumPeerGroup;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type,
   * such as the eight TextViews, so a swap would still compile but put the wrong view in a field.
   */
  private ActionIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTop, @NonNull LinearLayout llNumPeerGroup, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlImage, @NonNull RecyclerView rvList, @NonNull TagFlowLayout tfl,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvComment, @NonNull TextView tvGroup,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvNumPeerGroup,
      @NonNull TextView tvPart, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivTop = ivTop;
    this.llNumPeerGroup = llNumPeerGroup;
    this.llTime = llTime;
    this.rlImage = rlImage;
    this.rvList = rvList;
    this.tfl = tfl;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNumPeerGroup = tvNumPeerGroup;
    this.tvPart = tvPart;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root view gets no layout params and the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static ActionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root stays the layout's own root and not
    // the parent, while a given parent still shapes root's layout params.
    View root = inflater.inflate(R.layout.action_introduce, parent, false);
    // When the flag is true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it only searches rootView and its descendants, so it works for any view tree
   * inflated from action_introduce.
   */
  @NonNull
  public static ActionIntroduceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null result at any step jumps past the constructor call to the throw after this block,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_num_peer_group;
      LinearLayout llNumPeerGroup = rootView.findViewById(id);
      if (llNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // tv_name and tv_name_2 are separate ids, and both must exist because tvName and tvName2 are
      // each required.
      id = R.id.tv_name_2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_num_peer_group;
      TextView tvNumPeerGroup = rootView.findViewById(id);
      if (tvNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned views. The cast fails with
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActionIntroduceBinding((LinearLayout) rootView, ivPlay, ivTop, llNumPeerGroup,
          llTime, rlImage, rvList, tfl, toolbar, tvComment, tvGroup, tvName, tvName2,
          tvNumPeerGroup, tvPart, tvTime, tvWeight);
    }
    // e.g. "com.tortelin.trainer.assistant:id/tv_name_2" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
