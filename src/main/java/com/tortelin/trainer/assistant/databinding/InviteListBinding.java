/*
 * Gives typed access to the views of the invite_list layout: a RecyclerView, the toolbar, four
 * text views and four plain views under a ConstraintLayout root. Both inflate overloads inflate
 * that layout and delegate to bind. bind resolves the ten children by id in a fixed order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class InviteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvGoToShop;

  @NonNull
  public final TextView tvInvitedNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View vBuyNumLine;

  @NonNull
  public final View vInvitedNumLine;

  @NonNull
  public final View vTab;

  @NonNull
  public final View vTop;

  /**
   * Private, so every instance comes from bind with all ten references already resolved.
   */
  private InviteListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvBuyNum, @NonNull TextView tvGoToShop,
      @NonNull TextView tvInvitedNum, @NonNull TextView tvScore, @NonNull View vBuyNumLine,
      @NonNull View vInvitedNumLine, @NonNull View vTab, @NonNull View vTop) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvBuyNum = tvBuyNum;
    this.tvGoToShop = tvGoToShop;
    this.tvInvitedNum = tvInvitedNum;
    this.tvScore = tvScore;
    this.vBuyNumLine = vBuyNumLine;
    this.vInvitedNumLine = vInvitedNumLine;
    this.vTab = vTab;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches the view itself; attachment happens
    // only in the next step, and only once.
    View root = inflater.inflate(R.layout.invite_list, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id still set to the lookup that just failed.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these ids can sit at any depth,
      // not only among the direct children.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = rootView.findViewById(id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_go_to_shop;
      TextView tvGoToShop = rootView.findViewById(id);
      if (tvGoToShop == null) {
        break missingId;
      }

      id = R.id.tv_invited_num;
      TextView tvInvitedNum = rootView.findViewById(id);
      if (tvInvitedNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_buy_num_line;
      View vBuyNumLine = rootView.findViewById(id);
      if (vBuyNumLine == null) {
        break missingId;
      }

      id = R.id.v_invited_num_line;
      View vInvitedNumLine = rootView.findViewById(id);
      if (vInvitedNumLine == null) {
        break missingId;
      }

      id = R.id.v_tab;
      View vTab = rootView.findViewById(id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new InviteListBinding((ConstraintLayout) rootView, rv, toolbar, tvBuyNum, tvGoToShop,
          tvInvitedNum, tvScore, vBuyNumLine, vInvitedNumLine, vTab, vTop);
    }
    // For instance, if v_tab is absent while rv through v_invited_num_line are present,
    // getResourceName yields the package:id/v_tab form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
