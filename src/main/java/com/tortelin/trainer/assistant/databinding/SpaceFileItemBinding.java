/*
 * Binds the space_file_item layout. inflate builds the view tree and passes it to bind, which
 * looks up 8 child views by id and keeps them in public final fields next to the root
 * ConstraintLayout that getRoot returns. bind stops at the first missing id and throws a
 * NullPointerException naming it, so any built instance holds no null view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class SpaceFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as RoundedImageView from the makeramen library, so the view with id iv_icon must be that
   * class or a subclass; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llMeta;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after checking all 8 views.
   */
  private SpaceFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llMeta, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llMeta = llMeta;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params from parent but stays
   * unattached, leaving the attaching to the caller.
   */
  @NonNull
  public static SpaceFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all 8 ids, and the order below decides
   * which id is reported when several are missing. Example: with both iv_play and tv_time absent,
   * only iv_play is named, since its check comes first.
   */
  @NonNull
  public static SpaceFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_meta;
      LinearLayout llMeta = rootView.findViewById(id);
      if (llMeta == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new SpaceFileItemBinding((ConstraintLayout) rootView, flIcon, ivCheck, ivIcon, ivPlay,
          llMeta, tvName, tvSize, tvTime);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
