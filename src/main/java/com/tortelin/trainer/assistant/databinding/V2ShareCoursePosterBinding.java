/*
 * Wraps the v2_share_course_poster layout so callers reach its twenty-four child views through
 * typed final fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * resolves every child by ID inside one labeled block and reaches the private constructor only
 * when all of them are found. The first absent ID aborts the block and becomes a
 * NullPointerException that names the resource, so a layout edit that drops or renames a view
 * fails at bind time rather than later at a field access. The root view must be a
 * ConstraintLayout, since bind casts it without checking.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class V2ShareCoursePosterBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once construction completes, because bind refuses to
   * build the object while any lookup came back null.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final LinearLayout llTrainAnalysis;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * The lookup result is implicitly cast to RoundedImageView from the makeramen library, so the
   * views declared under riv_club and riv_head must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainAnalysis;

  @NonNull
  public final TextView tvTrainAnalysisHint;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBg;

  /**
   * Private so that instances come only from bind after every reference has been checked; it
   * stores the arguments as given and checks nothing itself.
   */
  private V2ShareCoursePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSave, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull LinearLayout llTrainAnalysis, @NonNull NestedScrollView nsv,
      @NonNull RoundedImageView rivClub, @NonNull RoundedImageView rivHead,
      @NonNull RecyclerView rv, @NonNull TextView tvClubName, @NonNull TextView tvSave,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTrainAnalysis,
      @NonNull TextView tvTrainAnalysisHint, @NonNull TextView tvTraineeName,
      @NonNull TextView tvWechat, @NonNull View vBottom, @NonNull View vTop,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivLogo = ivLogo;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.llTrainAnalysis = llTrainAnalysis;
    this.nsv = nsv;
    this.rivClub = rivClub;
    this.rivHead = rivHead;
    this.rv = rv;
    this.tvClubName = tvClubName;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTrainAnalysis = tvTrainAnalysis;
    this.tvTrainAnalysisHint = tvTrainAnalysisHint;
    this.tvTraineeName = tvTraineeName;
    this.tvWechat = tvWechat;
    this.vBottom = vBottom;
    this.vTop = vTop;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns the same object that was passed to bind, so adding it to a hierarchy or setting it as
   * content shows the whole poster.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root then gets no layout params from a parent and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static V2ShareCoursePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so the parent still supplies layout params,
   * then attaches manually only when asked; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static V2ShareCoursePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_share_course_poster, parent, false);
    // Attaching here instead of through inflate keeps root pointing at the poster's own root view,
    // which bind needs; inflate with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first missing one; findViewById searches
   * rootView and its descendants, so rootView must be this layout's root.
   */
  @NonNull
  public static V2ShareCoursePosterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed
    // and can be reported below.
    int id;
    // Leaving this labeled block by break is the only path to the exception; a full pass returns
    // from inside it.
    missingId: {
      // Example: if the layout has cl_bottom but lacks cl_content, this lookup succeeds, the next
      // returns null, and the error names cl_content; the later IDs are never checked.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_timeline;
      ImageView ivWechatTimeline = rootView.findViewById(id);
      if (ivWechatTimeline == null) {
        break missingId;
      }

      id = R.id.ll_train_analysis;
      LinearLayout llTrainAnalysis = rootView.findViewById(id);
      if (llTrainAnalysis == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.riv_club;
      RoundedImageView rivClub = rootView.findViewById(id);
      if (rivClub == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_analysis;
      TextView tvTrainAnalysis = rootView.findViewById(id);
      if (tvTrainAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_train_analysis_hint;
      TextView tvTrainAnalysisHint = rootView.findViewById(id);
      if (tvTrainAnalysisHint == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      // The unchecked cast assumes the root is a ConstraintLayout; a layout with another root type
      // throws ClassCastException here even when every child exists.
      return new V2ShareCoursePosterBinding((ConstraintLayout) rootView, clBottom, clContent, ivBack,
          ivBottom, ivLogo, ivSave, ivWechat, ivWechatTimeline, llTrainAnalysis, nsv, rivClub,
          rivHead, rv, tvClubName, tvSave, tvTime, tvTitle, tvTrainAnalysis, tvTrainAnalysisHint,
          tvTraineeName, tvWechat, vBottom, vTop, vTopBg);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_title produces a
    // message ending in id/tv_title rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
