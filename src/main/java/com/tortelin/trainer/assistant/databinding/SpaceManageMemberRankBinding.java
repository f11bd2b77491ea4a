/*
 * Keeps typed references to four child views of one inflated layout together with its
 * ConstraintLayout root. Callers either go through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated view straight to bind. bind finds each child by ID in a
 * fixed order and constructs the object only when every lookup returned a view. So the public
 * fields are non-null from construction on and, being final, never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class SpaceManageMemberRankBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the very view passed to bind, narrowed to ConstraintLayout by the
   * cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMemberRank;

  @NonNull
  public final TextView tvTitle;

  private SpaceManageMemberRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull RecyclerView rvMemberRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.el = el;
    this.ivBack = ivBack;
    this.rvMemberRank = rvMemberRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceManageMemberRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceManageMemberRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root, while a non-null parent still
    // supplies its layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.space_manage_member_rank, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceManageMemberRankBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_member_rank;
      RecyclerView rvMemberRank = rootView.findViewById(id);
      if (rvMemberRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpaceManageMemberRankBinding((ConstraintLayout) rootView, el, ivBack,
          rvMemberRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
