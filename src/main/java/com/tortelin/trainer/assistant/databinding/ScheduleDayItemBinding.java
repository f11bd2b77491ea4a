/*
 * Gives typed access to the views of the schedule_day_item layout, so callers do not need repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind can also be given
 * a tree that was inflated elsewhere. It finds the required views in a fixed order, fails on the
 * first one that is missing, and builds the instance through the private constructor. After that
 * the instance only holds these final references.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class ScheduleDayItemBinding implements ViewBinding {
  /**
   * Same object as rlRoot. getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not found by ID. bind reuses the root view itself, so this is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTrainProgramme;

  @NonNull
  public final View vLine;

  private ScheduleDayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlRoot,
      @NonNull SuperTextView stvStatus, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvSubstitute, @NonNull TextView tvTrainProgramme, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlItem = rlItem;
    this.rlRoot = rlRoot;
    this.stvStatus = stvStatus;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvSubstitute = tvSubstitute;
    this.tvTrainProgramme = tvTrainProgramme;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens separately below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.schedule_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A missing view breaks out with id still
    // naming it, so the code after the block reports the first absent view in this order.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // This cast is unchecked. A root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_substitute;
      TextView tvSubstitute = rootView.findViewById(id);
      if (tvSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_train_programme;
      TextView tvTrainProgramme = rootView.findViewById(id);
      if (tvTrainProgramme == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ScheduleDayItemBinding((RelativeLayout) rootView, ivArrow, rlItem, rlRoot,
          stvStatus, tvComment, tvName, tvSubstitute, tvTrainProgramme, vLine);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the exception
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
