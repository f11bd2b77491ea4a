/*
 * Wraps the team_manage layout, whose root must be a ConstraintLayout, and exposes fifteen
 * required child views as typed public fields. Each inflate overload creates the view tree and
 * hands its root to bind. Bind searches that tree id by id and only then builds the object through
 * the private constructor. If any of the fifteen ids is missing, bind stops at the first gap and
 * throws NullPointerException, so callers never see a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TeamManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  /**
   * The view with id toolbar must be a CustomToolBar or a subclass of it, because any other class
   * makes bind throw ClassCastException where the lookup result is assigned.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateHint;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTeamNum;

  /**
   * vEmpty, vTeamNum and vTop are typed as plain View, so any widget with those ids satisfies
   * bind.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vTeamNum;

  @NonNull
  public final View vTop;

  private TeamManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llSetting, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvClubName, @NonNull TextView tvConfirm, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvExpiryDateHint, @NonNull TextView tvRenew, @NonNull TextView tvTeamNum,
      @NonNull View vEmpty, @NonNull View vTeamNum, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.ivMenu = ivMenu;
    this.llSetting = llSetting;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvClubName = tvClubName;
    this.tvConfirm = tvConfirm;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateHint = tvExpiryDateHint;
    this.tvRenew = tvRenew;
    this.tvTeamNum = tvTeamNum;
    this.vEmpty = vEmpty;
    this.vTeamNum = vTeamNum;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so when inflate was called without attaching,
    // adding it to a container is the caller's job.
    return rootView;
  }

  @NonNull
  public static TeamManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.team_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the id that failed. For example, a missing ll_setting stops bind after
    // two successful lookups, and the later ids are never checked.
    missingId: {
      id = R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // findViewById searches only under rootView, so ids such as rv_list and tv_confirm that
      // other layouts also use do not collide here.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date_hint;
      TextView tvExpiryDateHint = rootView.findViewById(id);
      if (tvExpiryDateHint == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = rootView.findViewById(id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_team_num;
      View vTeamNum = rootView.findViewById(id);
      if (vTeamNum == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fifteen lookups succeed, and a root of
      // another class throws ClassCastException here.
      return new TeamManageBinding((ConstraintLayout) rootView, ivCustomerService, ivMenu,
          llSetting, rvList, srfList, toolbar, tvClubName, tvConfirm, tvExpiryDate,
          tvExpiryDateHint, tvRenew, tvTeamNum, vEmpty, vTeamNum, vTop);
    }
    // The full resource name is used, for example "com.tortelin.trainer.assistant:id/tv_renew" when
    // tv_renew is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
