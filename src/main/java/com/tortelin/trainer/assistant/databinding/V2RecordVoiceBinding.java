/*
 * Binds the v2_record_voice layout, rooted at a ConstraintLayout, to thirteen typed child
 * references: a BarVolumeAnimationView, four ImageViews, a NestedScrollView, a RelativeLayout, a
 * TextView and five plain Views. Inflation goes through inflate, which always ends in bind. bind
 * looks up each child by id in declaration order and builds the binding only once all thirteen are
 * found, so no public field is ever null on a returned instance.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baidu.voicerecognition.android.ui.BarVolumeAnimationView;
import com.tortelin.trainer.assistant.R;

public final class V2RecordVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarVolumeAnimationView bvav;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivToWord;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final TextView tvTip;

  /**
   * vCancel, vCancel2, vCenter, vToWord and vToWord2 are typed only as View, so any
   * widget-specific call on them needs a cast.
   */
  @NonNull
  public final View vCancel;

  @NonNull
  public final View vCancel2;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vToWord;

  @NonNull
  public final View vToWord2;

  private V2RecordVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarVolumeAnimationView bvav, @NonNull ImageView ivBottom,
      @NonNull ImageView ivCancel, @NonNull ImageView ivPop, @NonNull ImageView ivToWord,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlPop,
      @NonNull TextView tvTip, @NonNull View vCancel, @NonNull View vCancel2,
      @NonNull View vCenter, @NonNull View vToWord, @NonNull View vToWord2) {
    this.rootView = rootView;
    this.bvav = bvav;
    this.ivBottom = ivBottom;
    this.ivCancel = ivCancel;
    this.ivPop = ivPop;
    this.ivToWord = ivToWord;
    this.nestedScrollView = nestedScrollView;
    this.rlPop = rlPop;
    this.tvTip = tvTip;
    this.vCancel = vCancel;
    this.vCancel2 = vCancel2;
    this.vCenter = vCenter;
    this.vToWord = vToWord;
    this.vToWord2 = vToWord2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2RecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its XML attributes until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2RecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. Attaching, when asked for, is done
    // by the explicit addView below, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.v2_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2RecordVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. For example, if bvav, iv_bottom
      // and iv_cancel are found but iv_pop is absent, the block is left with id equal to
      // R.id.iv_pop and the remaining nine lookups never run.
      id = R.id.bvav;
      BarVolumeAnimationView bvav = rootView.findViewById(id);
      if (bvav == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_pop;
      ImageView ivPop = rootView.findViewById(id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_to_word;
      ImageView ivToWord = rootView.findViewById(id);
      if (ivToWord == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_pop;
      RelativeLayout rlPop = rootView.findViewById(id);
      if (rlPop == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      View vCancel = rootView.findViewById(id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_cancel_2;
      View vCancel2 = rootView.findViewById(id);
      if (vCancel2 == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_to_word;
      View vToWord = rootView.findViewById(id);
      if (vToWord == null) {
        break missingId;
      }

      id = R.id.v_to_word_2;
      View vToWord2 = rootView.findViewById(id);
      if (vToWord2 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Calling bind on any other view
      // type fails here with a ClassCastException, even after every child was found.
      return new V2RecordVoiceBinding((ConstraintLayout) rootView, bvav, ivBottom, ivCancel, ivPop,
          ivToWord, nestedScrollView, rlPop, tvTip, vCancel, vCancel2, vCenter, vToWord, vToWord2);
    }
    // Only the first missing id is named, even when several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
