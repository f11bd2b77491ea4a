/*
 * Gives typed access to the views of the train3_action_list_parent_item layout: a ConstraintLayout
 * root holding a CreateLooperView, a RelativeLayout, a RecyclerView, a TextView and four plain
 * Views. Both inflate overloads inflate the layout detached and hand it to bind, which is also the
 * entry point for a view inflated elsewhere. bind resolves the eight ids one after another and
 * either returns a binding with all of them set or throws on the first absent one, so no partly
 * filled binding is ever built.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CreateLooperView;

public final class Train3ActionListParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreateLooperView clv;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBlackMask;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private Train3ActionListParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateLooperView clv, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAction,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vBlackMask, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.clv = clv;
    this.rlTop = rlTop;
    this.rvAction = rvAction;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBlackMask = vBlackMask;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train3ActionListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train3ActionListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails with a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.train3_action_list_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train3ActionListParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both clv and rv_action are absent,
      // the message names the clv id.
      id = R.id.clv;
      CreateLooperView clv = rootView.findViewById(id);
      if (clv == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = rootView.findViewById(id);
      if (rvAction == null) {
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

      id = R.id.v_black_mask;
      View vBlackMask = rootView.findViewById(id);
      if (vBlackMask == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a ConstraintLayout,
      // even after all children were found.
      return new Train3ActionListParentItemBinding((ConstraintLayout) rootView, clv, rlTop,
          rvAction, tvTitle, vBg, vBlackMask, vLine, vLine1);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
