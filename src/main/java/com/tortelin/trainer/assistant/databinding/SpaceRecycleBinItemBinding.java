/*
 * Keeps typed references to ten child views of one layout (two ImageViews, a RoundedImageView, a
 * LinearLayout and six TextViews) alongside its ConstraintLayout root. Either inflate overload
 * inflates the layout detached, optionally adds it to the given parent and passes it to bind. bind
 * checks all ten IDs in alphabetical order and only then constructs the binding, so its fields are
 * never null. The first missing ID ends the lookup with an exception.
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

public final class SpaceRecycleBinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llMeta;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final TextView tvRemainLabel;

  @NonNull
  public final TextView tvRemainUnit;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, in the same argument order as its lookups, once every view has been
   * found.
   */
  private SpaceRecycleBinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llMeta, @NonNull TextView tvDeleteTime, @NonNull TextView tvName,
      @NonNull TextView tvRemainDays, @NonNull TextView tvRemainLabel,
      @NonNull TextView tvRemainUnit, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llMeta = llMeta;
    this.tvDeleteTime = tvDeleteTime;
    this.tvName = tvName;
    this.tvRemainDays = tvRemainDays;
    this.tvRemainLabel = tvRemainLabel;
    this.tvRemainUnit = tvRemainUnit;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRecycleBinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRecycleBinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asked for attaching, so the parent only lends
    // layout parameters and the add happens below.
    View root = inflater.inflate(R.layout.space_recycle_bin_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRecycleBinItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.tv_delete_time;
      TextView tvDeleteTime = rootView.findViewById(id);
      if (tvDeleteTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remain_days;
      TextView tvRemainDays = rootView.findViewById(id);
      if (tvRemainDays == null) {
        break missingId;
      }

      // The three tv_remain_ IDs are checked one by one; a layout that has tv_remain_days but
      // lacks tv_remain_label breaks here and reports id/tv_remain_label.
      id = R.id.tv_remain_label;
      TextView tvRemainLabel = rootView.findViewById(id);
      if (tvRemainLabel == null) {
        break missingId;
      }

      id = R.id.tv_remain_unit;
      TextView tvRemainUnit = rootView.findViewById(id);
      if (tvRemainUnit == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // All ten lookups succeeded to get here; the cast still throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new SpaceRecycleBinItemBinding((ConstraintLayout) rootView, ivCheck, ivIcon, ivPlay,
          llMeta, tvDeleteTime, tvName, tvRemainDays, tvRemainLabel, tvRemainUnit, tvSize);
    }
    // getResourceName turns the failing int ID into its package:type/entry name so the message
    // below identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
