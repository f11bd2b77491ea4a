/*
 * Gives callers typed, never-null references to the sixteen child views of the task_index layout
 * plus its root. The two inflate methods build the tree from the layout and hand it to bind; code
 * that already has the tree calls bind directly. bind finds each child by ID in a fixed order and
 * constructs the binding only when all are present. Otherwise it stops at the first gap and throws
 * an exception naming that ID.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskIndexBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrower ConstraintLayout type instead of the
   * interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivGiveALike;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1Hint;

  @NonNull
  public final TextView tv1Hint2;

  @NonNull
  public final TextView tv2Hint;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTenDay;

  private TaskIndexBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivGiveALike, @NonNull ImageView ivHint, @NonNull ProgressView pvProgress,
      @NonNull RelativeLayout rlContent, @NonNull CustomToolBar toolbar, @NonNull TextView tv1Hint,
      @NonNull TextView tv1Hint2, @NonNull TextView tv2Hint, @NonNull TextView tvAuthentication,
      @NonNull TextView tvFinish, @NonNull TextView tvInvite, @NonNull TextView tvTaskNum,
      @NonNull TextView tvTenDay) {
    // No null checks here: the constructor is private, and bind only calls it after every lookup
    // has succeeded.
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAuthentication = ivAuthentication;
    this.ivGiveALike = ivGiveALike;
    this.ivHint = ivHint;
    this.pvProgress = pvProgress;
    this.rlContent = rlContent;
    this.toolbar = toolbar;
    this.tv1Hint = tv1Hint;
    this.tv1Hint2 = tv1Hint2;
    this.tv2Hint = tv2Hint;
    this.tvAuthentication = tvAuthentication;
    this.tvFinish = tvFinish;
    this.tvInvite = tvInvite;
    this.tvTaskNum = tvTaskNum;
    this.tvTenDay = tvTenDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so the root's layout parameters are built for it, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.task_index, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskIndexBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id, looks it up and breaks on null, so only the first missing view is
    // reported. Example: if iv_1 and iv_2 are found but iv_authentication is not, id is left at
    // R.id.iv_authentication and later IDs are never searched.
    missingId: {
      id = R.id.iv_1;
      // findViewById searches rootView itself and its descendants. A view with this ID but an
      // unrelated class fails here with ClassCastException instead of yielding null.
      RoundedImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundedImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_authentication;
      ImageView ivAuthentication = rootView.findViewById(id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_give_a_like;
      ImageView ivGiveALike = rootView.findViewById(id);
      if (ivGiveALike == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1_hint;
      TextView tv1Hint = rootView.findViewById(id);
      if (tv1Hint == null) {
        break missingId;
      }

      id = R.id.tv_1_hint_2;
      TextView tv1Hint2 = rootView.findViewById(id);
      if (tv1Hint2 == null) {
        break missingId;
      }

      id = R.id.tv_2_hint;
      TextView tv2Hint = rootView.findViewById(id);
      if (tv2Hint == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      TextView tvTenDay = rootView.findViewById(id);
      if (tvTenDay == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast then needs the root itself to be
      // a ConstraintLayout.
      return new TaskIndexBinding((ConstraintLayout) rootView, iv1, iv2, ivAuthentication,
          ivGiveALike, ivHint, pvProgress, rlContent, toolbar, tv1Hint, tv1Hint2, tv2Hint,
          tvAuthentication, tvFinish, tvInvite, tvTaskNum, tvTenDay);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // "com.tortelin.trainer.assistant:id/iv_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
