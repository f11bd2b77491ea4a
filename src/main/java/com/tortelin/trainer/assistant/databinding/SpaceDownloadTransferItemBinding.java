/*
 * Keeps typed references to the fifteen child views of the space_download_transfer_item layout,
 * including a RoundedImageView icon and a ProgressView, under a ConstraintLayout root. The inflate
 * overloads inflate that layout and pass the result to bind. bind finds each child by id in order
 * and either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find. Every field is final and set in the private constructor, so a binding never
 * points at a different view after it is created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SpaceDownloadTransferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivMetaArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llMeta;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private SpaceDownloadTransferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAction, @NonNull FrameLayout flIcon, @NonNull ImageView ivAction,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivMetaArrow,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull LinearLayout llMeta,
      @NonNull ProgressView pvProgress, @NonNull TextView tvName, @NonNull TextView tvSep,
      @NonNull TextView tvSize, @NonNull TextView tvSpeed, @NonNull TextView tvStatus,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flIcon = flIcon;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.ivMetaArrow = ivMetaArrow;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.llMeta = llMeta;
    this.pvProgress = pvProgress;
    this.tvName = tvName;
    this.tvSep = tvSep;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static SpaceDownloadTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static SpaceDownloadTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflater returns the item root, not the parent, while
    // still sizing it with parent's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.space_download_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen findViewById lookups over rootView and its descendants. rootView must be a
   * ConstraintLayout, but that cast is applied only after every lookup succeeds, so a wrong root
   * type shows up as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static SpaceDownloadTransferItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set just before each lookup, so after a break it holds the id that failed. For
    // example, if only iv_play is absent, the first five lookups pass, the sixth breaks, and the
    // message names iv_play.
    missingId: {
      id = R.id.fl_action;
      FrameLayout flAction = rootView.findViewById(id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_meta_arrow;
      ImageView ivMetaArrow = rootView.findViewById(id);
      if (ivMetaArrow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_meta;
      LinearLayout llMeta = rootView.findViewById(id);
      if (llMeta == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = rootView.findViewById(id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new SpaceDownloadTransferItemBinding((ConstraintLayout) rootView, flAction, flIcon,
          ivAction, ivIcon, ivMetaArrow, ivPlay, ivSelect, llMeta, pvProgress, tvName, tvSep, tvSize,
          tvSpeed, tvStatus, tvTag);
    }
    // Reached only through a break; getResourceName converts the numeric id to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
