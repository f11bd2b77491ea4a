/*
 * Binds the body_check_3 layout: inflate creates it, and bind resolves fifteen required views into
 * final fields. One of those fields is itself a nested binding for an included base-info section.
 * The nested section is bound through BodyCheckBaseInfo2Binding.bind as soon as its container is
 * found, so its own checks run before the remaining outer lookups. A missing inner view raises
 * that class's exception naming the inner ID. Once constructed the holder never changes, and any
 * absent ID aborts construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

public final class BodyCheck3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but a child binding whose getRoot is the view with ID base_info; its inner views
   * are reached through it, for example baseInfo.ivAge.
   */
  @NonNull
  public final BodyCheckBaseInfo2Binding baseInfo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTopAction;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final RelativeLayout rlTabBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vp;

  private BodyCheck3Binding(@NonNull RelativeLayout rootView,
      @NonNull BodyCheckBaseInfo2Binding baseInfo, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTopAction, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMask, @NonNull RelativeLayout rlTabBar,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvEdit,
      @NonNull View vLine, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.ivSetting = ivSetting;
    this.llDate = llDate;
    this.llTopAction = llTopAction;
    this.rlBg = rlBg;
    this.rlMask = rlMask;
    this.rlTabBar = rlTabBar;
    this.rlTop = rlTop;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.vLine = vLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheck3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind casts to
    // RelativeLayout. Attaching happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.body_check_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheck3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.base_info;
      // Found as a plain View because its contents are bound by another class; this null check
      // covers only the container itself.
      View baseInfo = rootView.findViewById(id);
      if (baseInfo == null) {
        break missingId;
      }
      // This call can throw before any later outer lookup runs. If the included section lacks,
      // say, iv_weight, the exception names iv_weight even when iv_setting is also missing. It
      // also casts the container to ConstraintLayout.
      BodyCheckBaseInfo2Binding baseInfoBinding = BodyCheckBaseInfo2Binding.bind(baseInfo);

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_top_action;
      LinearLayout llTopAction = rootView.findViewById(id);
      if (llTopAction == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.rl_tab_bar;
      RelativeLayout rlTabBar = rootView.findViewById(id);
      if (rlTabBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // baseInfoBinding is stored instead of the raw baseInfo view, so the container view itself
      // is reached through baseInfo.getRoot().
      return new BodyCheck3Binding((RelativeLayout) rootView, baseInfoBinding, ivSetting, llDate,
          llTopAction, rlBg, rlMask, rlTabBar, rlTop, tl, toolbar, tvConfirm, tvDate, tvEdit, vLine,
          vp);
    }
    // The message carries the full resource name of the first missing outer view. For example, if
    // rl_mask is missing, the lookups from rl_tab_bar through vp were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
