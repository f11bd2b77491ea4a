/*
 * Collects typed references to the eighteen children of the wallet_list layout, one of which, the
 * v_wallet_header subtree, is wrapped in a nested WalletListHeaderBinding. inflate builds the
 * layout and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks
 * up every id in a fixed order and calls the private constructor only when all are found, so a
 * returned instance has no null field. On the first failed lookup it stops and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class WalletListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type, which callers can use
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final EmptyLayout elList;

  @NonNull
  public final ImageView ivUnposted;

  @NonNull
  public final ImageView ivUnpostedArrow;

  @NonNull
  public final LinearLayout llFine;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvFine;

  @NonNull
  public final TextView tvUnposted;

  @NonNull
  public final TextView tvUnpostedAmount;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final TextView tvWithdrawing;

  /**
   * Built from the view under v_wallet_header, so that subtree's children are reached through this
   * nested binding rather than a plain view field.
   */
  @NonNull
  public final WalletListHeaderBinding vWalletHeader;

  /**
   * Private so that bind, after its null checks, is the only way to construct an instance; the
   * constructor only stores the references.
   */
  private WalletListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull EmptyLayout elList, @NonNull ImageView ivUnposted,
      @NonNull ImageView ivUnpostedArrow, @NonNull LinearLayout llFine,
      @NonNull RelativeLayout rlAmount, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srfList, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountHint, @NonNull TextView tvFine,
      @NonNull TextView tvUnposted, @NonNull TextView tvUnpostedAmount,
      @NonNull TextView tvWithdrawMoney, @NonNull TextView tvWithdrawing,
      @NonNull WalletListHeaderBinding vWalletHeader) {
    this.rootView = rootView;
    this.el = el;
    this.elList = elList;
    this.ivUnposted = ivUnposted;
    this.ivUnpostedArrow = ivUnpostedArrow;
    this.llFine = llFine;
    this.rlAmount = rlAmount;
    this.rv = rv;
    this.srfList = srfList;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvFine = tvFine;
    this.tvUnposted = tvUnposted;
    this.tvUnpostedAmount = tvUnpostedAmount;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.tvWithdrawing = tvWithdrawing;
    this.vWalletHeader = vWalletHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the resulting root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent only provides layout params; the explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    // Only the return at the end of this block leaves it normally, so any break lands on the error
    // path with id set to the lookup that failed.
    missingId: {
      id = R.id.el;
      // The view under this id must be an EmptyLayout; findViewById casts to the assigned type, so
      // another class throws a ClassCastException rather than the missing-view message.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.el_list;
      EmptyLayout elList = rootView.findViewById(id);
      if (elList == null) {
        break missingId;
      }

      id = R.id.iv_unposted;
      ImageView ivUnposted = rootView.findViewById(id);
      if (ivUnposted == null) {
        break missingId;
      }

      id = R.id.iv_unposted_arrow;
      ImageView ivUnpostedArrow = rootView.findViewById(id);
      if (ivUnpostedArrow == null) {
        break missingId;
      }

      id = R.id.ll_fine;
      LinearLayout llFine = rootView.findViewById(id);
      if (llFine == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = rootView.findViewById(id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf_list;
      // Same type rule as above: a view under srf_list that is not a SwipeRefreshLayout fails with
      // a ClassCastException here.
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_fine;
      TextView tvFine = rootView.findViewById(id);
      if (tvFine == null) {
        break missingId;
      }

      id = R.id.tv_unposted;
      TextView tvUnposted = rootView.findViewById(id);
      if (tvUnposted == null) {
        break missingId;
      }

      id = R.id.tv_unposted_amount;
      TextView tvUnpostedAmount = rootView.findViewById(id);
      if (tvUnpostedAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdrawing;
      TextView tvWithdrawing = rootView.findViewById(id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      id = R.id.v_wallet_header;
      View vWalletHeader = rootView.findViewById(id);
      if (vWalletHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view;
      // its result replaces the raw view in the constructor call.
      WalletListHeaderBinding binding_vWalletHeader = WalletListHeaderBinding.bind(vWalletHeader);

      // The cast requires the layout root to be a ConstraintLayout; with any other root it throws
      // after every child lookup has already succeeded.
      return new WalletListBinding((ConstraintLayout) rootView, el, elList, ivUnposted,
          ivUnpostedArrow, llFine, rlAmount, rv, srfList, tl, toolbar, tvAmount, tvAmountHint,
          tvFine, tvUnposted, tvUnpostedAmount, tvWithdrawMoney, tvWithdrawing, binding_vWalletHeader);
    }
    // id still holds the last assigned value, so if, for example, both tv_fine and tv_unposted are
    // absent, the break at tv_fine fires first and only tv_fine's full resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
