/*
 * Keeps typed references to seven child views of one inflated layout (a RoundedImageView, two
 * ImageViews, a LinearLayout and three TextViews) beside its ConstraintLayout root. inflate hands
 * the inflated root to bind. bind resolves each ID in turn and either returns a binding whose
 * fields are all set or throws a NullPointerException naming the first ID that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SpaceRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivPathArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private SpaceRecentItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivPathArrow, @NonNull ImageView ivPlay, @NonNull LinearLayout llInfo,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPathArrow = ivPathArrow;
    this.ivPlay = ivPlay;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // parameters, so the root's layout_ attributes are not turned into layout parameters at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRecentItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID whose
      // lookup returned null.
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_path_arrow;
      ImageView ivPathArrow = rootView.findViewById(id);
      if (ivPathArrow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; with any other root this
      // throws ClassCastException even though all seven children were found.
      return new SpaceRecentItemBinding((ConstraintLayout) rootView, iv, ivPathArrow, ivPlay,
          llInfo, tvName, tvTag, tvTime);
    }
    // For a view lacking tv_time, for example, the six earlier lookups succeed, id is left at
    // R.id.tv_time, and the resource name ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
