/*
 * Binds the achievement_team_top_item layout: it inflates or accepts a root view and resolves
 * seven required children by ID into final public fields. Both inflate overloads funnel into bind.
 * bind either returns a fully populated binding or throws, naming the first child that is missing.
 * The root is treated as a ConstraintLayout throughout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ProgressView;

public final class AchievementTeamTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private AchievementTeamTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull ProgressView pvProgress, @NonNull TextView tvPercent,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.pvProgress = pvProgress;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementTeamTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementTeamTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always handed to the inflater as false, and the root is added below only
    // on request. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.achievement_team_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementTeamTopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still holds the ID that failed.
    // The lookups run in field order, so only the first gap is reported.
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

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout root to be
      // a ConstraintLayout.
      return new AchievementTeamTopItemBinding((ConstraintLayout) rootView, iv, ivArrow, pvProgress,
          tvPercent, tvProgress, tvTitle, vBg);
    }
    // The numeric ID is converted to its resource name so the exception text names the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
