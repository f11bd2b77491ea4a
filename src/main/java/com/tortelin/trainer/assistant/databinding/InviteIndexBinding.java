/*
 * Holds typed references to the views of the invite_index layout so callers avoid repeated
 * findViewById lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each of the 22 required child views by id, in a fixed order, and fails with a
 * NullPointerException naming the first absent one. Only when all are found does it build the
 * instance through the private constructor. The fields are final and set once, so an instance
 * keeps pointing at the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class InviteIndexBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which is how the
   * ViewBinding contract hands out the layout's top-level container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInviteRecord;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final LinearLayout llActivityRules;

  @NonNull
  public final RelativeLayout rlInviteRightNow;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInviteDays;

  @NonNull
  public final TextView tvInviteRecord;

  @NonNull
  public final TextView tvInviteSettingHint;

  @NonNull
  public final TextView tvInvitedNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  @NonNull
  public final View vHolder;

  @NonNull
  public final View vHolder2;

  /**
   * Private so instances come only from bind, which ensures every argument was actually found in
   * the tree; rootView is the same view bind was given.
   */
  private InviteIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInviteRecord, @NonNull ImageView ivStep, @NonNull ImageView ivTop,
      @NonNull ImageView ivTop2, @NonNull LinearLayout llActivityRules,
      @NonNull RelativeLayout rlInviteRightNow, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvBuyNum, @NonNull TextView tvHint, @NonNull TextView tvInviteDays,
      @NonNull TextView tvInviteRecord, @NonNull TextView tvInviteSettingHint,
      @NonNull TextView tvInvitedNum, @NonNull TextView tvMore, @NonNull TextView tvScore,
      @NonNull TextView tvStep, @NonNull TextView tvTotalScore, @NonNull View vCircle1,
      @NonNull View vCircle2, @NonNull View vCircle3, @NonNull View vHolder,
      @NonNull View vHolder2) {
    this.rootView = rootView;
    this.clInviteRecord = clInviteRecord;
    this.ivStep = ivStep;
    this.ivTop = ivTop;
    this.ivTop2 = ivTop2;
    this.llActivityRules = llActivityRules;
    this.rlInviteRightNow = rlInviteRightNow;
    this.toolbar = toolbar;
    this.tvBuyNum = tvBuyNum;
    this.tvHint = tvHint;
    this.tvInviteDays = tvInviteDays;
    this.tvInviteRecord = tvInviteRecord;
    this.tvInviteSettingHint = tvInviteSettingHint;
    this.tvInvitedNum = tvInvitedNum;
    this.tvMore = tvMore;
    this.tvScore = tvScore;
    this.tvStep = tvStep;
    this.tvTotalScore = tvTotalScore;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
    this.vHolder = vHolder;
    this.vHolder2 = vHolder2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent: the layout is inflated detached, so layout params on
    // its root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent's type without adding it; attachment is done explicitly below
    // instead.
    View root = inflater.inflate(R.layout.invite_index, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated invite_index tree, whether it came from inflate or was inflated
   * elsewhere; rootView must itself be a ConstraintLayout, since the final constructor call casts
   * it.
   */
  @NonNull
  public static InviteIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view just looked up, so when a lookup returns null and the
    // labeled block is left by break, the code after the block knows which view was missing
    // without any per-view error handling.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first absent view
      // is reported even when several are missing.
      id = R.id.cl_invite_record;
      ConstraintLayout clInviteRecord = rootView.findViewById(id);
      if (clInviteRecord == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = rootView.findViewById(id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      ImageView ivTop2 = rootView.findViewById(id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ll_activity_rules;
      LinearLayout llActivityRules = rootView.findViewById(id);
      if (llActivityRules == null) {
        break missingId;
      }

      id = R.id.rl_invite_right_now;
      RelativeLayout rlInviteRightNow = rootView.findViewById(id);
      if (rlInviteRightNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = rootView.findViewById(id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_invite_days;
      TextView tvInviteDays = rootView.findViewById(id);
      if (tvInviteDays == null) {
        break missingId;
      }

      id = R.id.tv_invite_record;
      TextView tvInviteRecord = rootView.findViewById(id);
      if (tvInviteRecord == null) {
        break missingId;
      }

      id = R.id.tv_invite_setting_hint;
      TextView tvInviteSettingHint = rootView.findViewById(id);
      if (tvInviteSettingHint == null) {
        break missingId;
      }

      id = R.id.tv_invited_num;
      TextView tvInvitedNum = rootView.findViewById(id);
      if (tvInvitedNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.v_circle_1;
      View vCircle1 = rootView.findViewById(id);
      if (vCircle1 == null) {
        break missingId;
      }

      id = R.id.v_circle_2;
      View vCircle2 = rootView.findViewById(id);
      if (vCircle2 == null) {
        break missingId;
      }

      id = R.id.v_circle_3;
      View vCircle3 = rootView.findViewById(id);
      if (vCircle3 == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_holder_2;
      View vHolder2 = rootView.findViewById(id);
      if (vHolder2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child lookup succeeded.
      return new InviteIndexBinding((ConstraintLayout) rootView, clInviteRecord, ivStep, ivTop,
          ivTop2, llActivityRules, rlInviteRightNow, toolbar, tvBuyNum, tvHint, tvInviteDays,
          tvInviteRecord, tvInviteSettingHint, tvInvitedNum, tvMore, tvScore, tvStep, tvTotalScore,
          vCircle1, vCircle2, vCircle3, vHolder, vHolder2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, with iv_top_2 absent and every earlier view present,
    // the message ends in "<package>:id/iv_top_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
