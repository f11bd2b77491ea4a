/*
 * Collects the thirty-four child views of the space_manage layout into final public fields beside
 * a private ConstraintLayout root. These are two ConstraintLayouts, seven LinearLayouts, three
 * RecyclerViews, three ImageViews, sixteen TextViews, a NestedScrollView, a ProgressView and an
 * EmptyLayout. Both inflate overloads build the tree without letting the inflater attach it, then
 * call bind. bind looks the ids up one by one inside a labelled block; the first null leaves the
 * block and is reported by name, and only a complete set reaches the private constructor, which
 * stores the views unchanged.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ProgressView;

public final class SpaceManageBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; kept private and returned through getRoot, so callers add
   * the whole screen through that single reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecycleBin;

  @NonNull
  public final ConstraintLayout clSpaceCard;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecycleArrow;

  @NonNull
  public final ImageView ivRecycleIcon;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final LinearLayout llRankCard;

  @NonNull
  public final LinearLayout llRankSection;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final LinearLayout llStoragePersonal;

  @NonNull
  public final LinearLayout llStorageTeam;

  @NonNull
  public final LinearLayout llWarning;

  /**
   * ProgressView and EmptyLayout are the app's own widget classes, yet bind resolves them the same
   * way as platform views, by id and an implicit cast.
   */
  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final RecyclerView rvMemberRank;

  @NonNull
  public final RecyclerView rvStorageGrid;

  @NonNull
  public final RecyclerView rvStorageList;

  /**
   * Bound as a descendant found by id; the root itself is the ConstraintLayout, so this scroll
   * view lies somewhere below it.
   */
  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvLegendLeft;

  @NonNull
  public final TextView tvLegendUsed;

  @NonNull
  public final TextView tvRankAll;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRecycleSubtitle;

  @NonNull
  public final TextView tvRecycleTitle;

  @NonNull
  public final TextView tvRecycleUsage;

  @NonNull
  public final TextView tvSpaceRemain;

  @NonNull
  public final TextView tvSpaceTitle;

  @NonNull
  public final TextView tvSpaceUnit;

  @NonNull
  public final TextView tvSpaceValue;

  @NonNull
  public final TextView tvStorageTitlePersonal;

  @NonNull
  public final TextView tvStorageTitleTeam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private and positional with thirty-five arguments, sixteen of them TextViews, so the order
   * here and in the bind call must match exactly; swapping two same-typed arguments compiles and
   * silently ties a field to the wrong view.
   */
  private SpaceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecycleBin, @NonNull ConstraintLayout clSpaceCard,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull ImageView ivRecycleArrow,
      @NonNull ImageView ivRecycleIcon, @NonNull LinearLayout llLegend,
      @NonNull LinearLayout llRankCard, @NonNull LinearLayout llRankSection,
      @NonNull LinearLayout llSpace, @NonNull LinearLayout llStoragePersonal,
      @NonNull LinearLayout llStorageTeam, @NonNull LinearLayout llWarning,
      @NonNull ProgressView pvProgress, @NonNull RecyclerView rvMemberRank,
      @NonNull RecyclerView rvStorageGrid, @NonNull RecyclerView rvStorageList,
      @NonNull NestedScrollView svContent, @NonNull TextView tvLegendLeft,
      @NonNull TextView tvLegendUsed, @NonNull TextView tvRankAll, @NonNull TextView tvRankTitle,
      @NonNull TextView tvRecycleSubtitle, @NonNull TextView tvRecycleTitle,
      @NonNull TextView tvRecycleUsage, @NonNull TextView tvSpaceRemain,
      @NonNull TextView tvSpaceTitle, @NonNull TextView tvSpaceUnit,
      @NonNull TextView tvSpaceValue, @NonNull TextView tvStorageTitlePersonal,
      @NonNull TextView tvStorageTitleTeam, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.clRecycleBin = clRecycleBin;
    this.clSpaceCard = clSpaceCard;
    this.el = el;
    this.ivBack = ivBack;
    this.ivRecycleArrow = ivRecycleArrow;
    this.ivRecycleIcon = ivRecycleIcon;
    this.llLegend = llLegend;
    this.llRankCard = llRankCard;
    this.llRankSection = llRankSection;
    this.llSpace = llSpace;
    this.llStoragePersonal = llStoragePersonal;
    this.llStorageTeam = llStorageTeam;
    this.llWarning = llWarning;
    this.pvProgress = pvProgress;
    this.rvMemberRank = rvMemberRank;
    this.rvStorageGrid = rvStorageGrid;
    this.rvStorageList = rvStorageList;
    this.svContent = svContent;
    this.tvLegendLeft = tvLegendLeft;
    this.tvLegendUsed = tvLegendUsed;
    this.tvRankAll = tvRankAll;
    this.tvRankTitle = tvRankTitle;
    this.tvRecycleSubtitle = tvRecycleSubtitle;
    this.tvRecycleTitle = tvRecycleTitle;
    this.tvRecycleUsage = tvRecycleUsage;
    this.tvSpaceRemain = tvSpaceRemain;
    this.tvSpaceTitle = tvSpaceTitle;
    this.tvSpaceUnit = tvSpaceUnit;
    this.tvSpaceValue = tvSpaceValue;
    this.tvStorageTitlePersonal = tvStorageTitlePersonal;
    this.tvStorageTitleTeam = tvStorageTitleTeam;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout type, so callers need no cast to use layout-specific
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static SpaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are dropped, so whoever adds getRoot to a
    // container must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, which the ConstraintLayout cast in bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.space_manage, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceManageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names exactly the view that could not be
    // found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name; when several views are absent, the
      // exception names the first in this order, so a layout lacking both cl_recycle_bin and
      // tv_warning reports cl_recycle_bin.
      id = R.id.cl_recycle_bin;
      ConstraintLayout clRecycleBin = rootView.findViewById(id);
      if (clRecycleBin == null) {
        break missingId;
      }

      id = R.id.cl_space_card;
      ConstraintLayout clSpaceCard = rootView.findViewById(id);
      if (clSpaceCard == null) {
        break missingId;
      }

      // el is the same id constant SpaceIndexBinding uses; findViewById searches only this tree,
      // so the shared id cannot match a view from another layout.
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

      id = R.id.iv_recycle_arrow;
      ImageView ivRecycleArrow = rootView.findViewById(id);
      if (ivRecycleArrow == null) {
        break missingId;
      }

      id = R.id.iv_recycle_icon;
      ImageView ivRecycleIcon = rootView.findViewById(id);
      if (ivRecycleIcon == null) {
        break missingId;
      }

      // Seven LinearLayout lookups follow, each checked on its own, so the error can name the
      // exact container the layout lacks.
      id = R.id.ll_legend;
      LinearLayout llLegend = rootView.findViewById(id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.ll_rank_card;
      LinearLayout llRankCard = rootView.findViewById(id);
      if (llRankCard == null) {
        break missingId;
      }

      id = R.id.ll_rank_section;
      LinearLayout llRankSection = rootView.findViewById(id);
      if (llRankSection == null) {
        break missingId;
      }

      id = R.id.ll_space;
      LinearLayout llSpace = rootView.findViewById(id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.ll_storage_personal;
      LinearLayout llStoragePersonal = rootView.findViewById(id);
      if (llStoragePersonal == null) {
        break missingId;
      }

      id = R.id.ll_storage_team;
      LinearLayout llStorageTeam = rootView.findViewById(id);
      if (llStorageTeam == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      // The declared type makes findViewById cast its result to ProgressView; a plain View
      // carrying pv_progress throws ClassCastException here rather than reaching the missing-id
      // report.
      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      // Three RecyclerViews are bound, but no adapter or layout manager is set on any of them
      // here.
      id = R.id.rv_member_rank;
      RecyclerView rvMemberRank = rootView.findViewById(id);
      if (rvMemberRank == null) {
        break missingId;
      }

      id = R.id.rv_storage_grid;
      RecyclerView rvStorageGrid = rootView.findViewById(id);
      if (rvStorageGrid == null) {
        break missingId;
      }

      id = R.id.rv_storage_list;
      RecyclerView rvStorageList = rootView.findViewById(id);
      if (rvStorageList == null) {
        break missingId;
      }

      // findViewById walks the descendants depth-first and returns the first match, so if
      // sv_content appeared twice, the first one found would be bound.
      id = R.id.sv_content;
      NestedScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // Sixteen TextView lookups follow in name order; since they all share one type, the
      // constructor call below is the only thing tying each to its field.
      id = R.id.tv_legend_left;
      TextView tvLegendLeft = rootView.findViewById(id);
      if (tvLegendLeft == null) {
        break missingId;
      }

      id = R.id.tv_legend_used;
      TextView tvLegendUsed = rootView.findViewById(id);
      if (tvLegendUsed == null) {
        break missingId;
      }

      id = R.id.tv_rank_all;
      TextView tvRankAll = rootView.findViewById(id);
      if (tvRankAll == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_recycle_subtitle;
      TextView tvRecycleSubtitle = rootView.findViewById(id);
      if (tvRecycleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_recycle_title;
      TextView tvRecycleTitle = rootView.findViewById(id);
      if (tvRecycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_recycle_usage;
      TextView tvRecycleUsage = rootView.findViewById(id);
      if (tvRecycleUsage == null) {
        break missingId;
      }

      id = R.id.tv_space_remain;
      TextView tvSpaceRemain = rootView.findViewById(id);
      if (tvSpaceRemain == null) {
        break missingId;
      }

      id = R.id.tv_space_title;
      TextView tvSpaceTitle = rootView.findViewById(id);
      if (tvSpaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_space_unit;
      TextView tvSpaceUnit = rootView.findViewById(id);
      if (tvSpaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_space_value;
      TextView tvSpaceValue = rootView.findViewById(id);
      if (tvSpaceValue == null) {
        break missingId;
      }

      // Each of the two storage title views needs its own id; a layout that only has one of them
      // fails here or at the next step.
      id = R.id.tv_storage_title_personal;
      TextView tvStorageTitlePersonal = rootView.findViewById(id);
      if (tvStorageTitlePersonal == null) {
        break missingId;
      }

      id = R.id.tv_storage_title_team;
      TextView tvStorageTitleTeam = rootView.findViewById(id);
      if (tvStorageTitleTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirty-four lookups returned a view.
      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type whose
      // children are also missing reports the missing id rather than a ClassCastException.
      return new SpaceManageBinding((ConstraintLayout) rootView, clRecycleBin, clSpaceCard, el,
          ivBack, ivRecycleArrow, ivRecycleIcon, llLegend, llRankCard, llRankSection, llSpace,
          llStoragePersonal, llStorageTeam, llWarning, pvProgress, rvMemberRank, rvStorageGrid,
          rvStorageList, svContent, tvLegendLeft, tvLegendUsed, tvRankAll, tvRankTitle,
          tvRecycleSubtitle, tvRecycleTitle, tvRecycleUsage, tvSpaceRemain, tvSpaceTitle,
          tvSpaceUnit, tvSpaceValue, tvStorageTitlePersonal, tvStorageTitleTeam, tvTitle, tvUpgrade,
          tvWarning);
    }
    // id still holds the failing lookup; for example, if tv_upgrade is absent, the block was left
    // at that step and the message ends with id/tv_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
