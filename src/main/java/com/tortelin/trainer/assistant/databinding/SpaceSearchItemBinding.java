/*
 * Holds typed references to the ten child views of the space_search_item layout plus its
 * ConstraintLayout root. inflate builds the layout from R.layout.space_search_item and passes the
 * root to bind. bind looks up each view by ID and calls the private constructor only when all are
 * present. Because construction only goes through bind, every public field of an instance is
 * non-null.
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

public final class SpaceSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as RoundedImageView, so the view under R.id.iv_icon must be that class or a subclass; a
   * view of another class there makes bind throw ClassCastException at this lookup.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSourceArrow;

  @NonNull
  public final LinearLayout llMeta;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  private SpaceSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSourceArrow, @NonNull LinearLayout llMeta,
      @NonNull LinearLayout llSource, @NonNull TextView tvName, @NonNull TextView tvSource,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.ivSourceArrow = ivSourceArrow;
    this.llMeta = llMeta;
    this.llSource = llSource;
    this.tvName = tvName;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so no parent-specific layout params
    // are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; attaching, if requested, is done on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.space_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in field order, so when several IDs are missing only the first of them, counting
    // from R.id.fl_icon, is reported.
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

      id = R.id.iv_source_arrow;
      ImageView ivSourceArrow = rootView.findViewById(id);
      if (ivSourceArrow == null) {
        break missingId;
      }

      id = R.id.ll_meta;
      LinearLayout llMeta = rootView.findViewById(id);
      if (llMeta == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind also fails, with ClassCastException, if
      // it is given a root of another type.
      return new SpaceSearchItemBinding((ConstraintLayout) rootView, flIcon, ivCheck, ivIcon,
          ivPlay, ivSourceArrow, llMeta, llSource, tvName, tvSource, tvTime);
    }
    // Converts the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
