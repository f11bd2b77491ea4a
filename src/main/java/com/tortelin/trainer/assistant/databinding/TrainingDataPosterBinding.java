/*
 * Wraps an inflated training_data_poster view tree and holds a direct reference to each of its
 * required child views, so callers reach them as fields instead of looking them up by id. Both
 * inflate methods build the tree and hand its root to bind. bind looks up every child id in a
 * fixed order and only then calls the private constructor. If any id is absent, bind throws before
 * an instance exists, so every binding a caller holds has all fields set. The root itself must be
 * a LinearLayout, and getRoot returns it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.TrainingPosterChartView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#training_data_poster} layout
 * file.
 */
public final class TrainingDataPosterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is assigned once in the constructor to the view bind found
   * under the matching id and is never reassigned, so it stays non-null for the life of the
   * binding.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageTextView itvTrainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTrainingFeel;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final LinearLayout llChangeBg;

  @NonNull
  public final LinearLayout llChangeStyle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final RecyclerView rv;

  /**
   * Held with its own class TrainingPosterChartView rather than View, so callers can use that
   * class's methods without a cast. bind's lookup under R.id.tpcv fails with a ClassCastException
   * if the layout places a view of another class there.
   */
  @NonNull
  public final TrainingPosterChartView tpcv;

  @NonNull
  public final TextView tvBlackTheme;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCalUnit;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvTrainingFeel;

  @NonNull
  public final TextView tvTrainingNum;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWhiteTheme;

  /**
   * Held only as a View, so callers get just the View methods on it. bind accepts any view class
   * under v_summary.
   */
  @NonNull
  public final View vSummary;

  /**
   * Private, so bind is the only way to build a binding. Many parameters share a type, most of
   * them TextView, so two swapped arguments in bind's call would still compile yet wire the wrong
   * views. The order here must match that call.
   */
  private TrainingDataPosterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ImageTextView itvTrainer, @NonNull ImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivSave, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivTrainingFeel, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatTimeline, @NonNull LinearLayout llChangeBg,
      @NonNull LinearLayout llChangeStyle, @NonNull NestedScrollView nsv,
      @NonNull RoundedImageView rivClub, @NonNull RoundedImageView rivHead,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlHeartRate,
      @NonNull RecyclerView rv, @NonNull TrainingPosterChartView tpcv,
      @NonNull TextView tvBlackTheme, @NonNull TextView tvCal, @NonNull TextView tvCalUnit,
      @NonNull TextView tvClubName, @NonNull TextView tvComment, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseNameTitle, @NonNull TextView tvDate, @NonNull TextView tvMin,
      @NonNull TextView tvMinUnit, @NonNull TextView tvMonth, @NonNull TextView tvSave,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTrainer,
      @NonNull TextView tvTrainingFeel, @NonNull TextView tvTrainingNum, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatTimeline, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvWhiteTheme, @NonNull View vSummary) {
    // Assigns fields one-to-one from the parameters with no further checks, since bind has already
    // found each view non-null.
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.itvTrainer = itvTrainer;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivTopBg = ivTopBg;
    this.ivTrainingFeel = ivTrainingFeel;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.llChangeBg = llChangeBg;
    this.llChangeStyle = llChangeStyle;
    this.nsv = nsv;
    this.rivClub = rivClub;
    this.rivHead = rivHead;
    this.rlComment = rlComment;
    this.rlHeartRate = rlHeartRate;
    this.rv = rv;
    this.tpcv = tpcv;
    this.tvBlackTheme = tvBlackTheme;
    this.tvCal = tvCal;
    this.tvCalUnit = tvCalUnit;
    this.tvClubName = tvClubName;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameTitle = tvCourseNameTitle;
    this.tvDate = tvDate;
    this.tvMin = tvMin;
    this.tvMinUnit = tvMinUnit;
    this.tvMonth = tvMonth;
    this.tvSave = tvSave;
    this.tvTraineeName = tvTraineeName;
    this.tvTrainer = tvTrainer;
    this.tvTrainingFeel = tvTrainingFeel;
    this.tvTrainingNum = tvTrainingNum;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWhiteTheme = tvWhiteTheme;
    this.vSummary = vSummary;
  }

  /**
   * Returns the view the binding was built from, which is the root of the tree and not one of the
   * child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params derived from any
   * container and comes back detached.
   */
  @NonNull
  public static TrainingDataPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater then returns the
   * new root rather than the parent. The parent still supplies layout params built from the root's
   * layout attributes. Attaching is done afterward by hand, so bind always gets the inflated root.
   */
  @NonNull
  public static TrainingDataPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_data_poster, parent, false);
    // A true attachToParent needs a non-null parent; with a null one the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order below and stops at the first one that is
   * absent, so later ids are never looked up. For example, with cl_bottom present and cl_content
   * absent, id holds R.id.cl_content at the break. The exception then names cl_content, even if
   * further views are missing too. Needs a view whose tree holds all these ids and whose own class
   * is LinearLayout.
   */
  @NonNull
  public static TrainingDataPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup break straight to the exception below. The block
    // ends in a return, so that code is reached only through a break.
    missingId: {
      id = R.id.cl_bottom;
      // findViewById checks rootView itself and its descendants. Its result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.itv_trainer;
      ImageTextView itvTrainer = rootView.findViewById(id);
      if (itvTrainer == null) {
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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_training_feel;
      ImageView ivTrainingFeel = rootView.findViewById(id);
      if (ivTrainingFeel == null) {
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

      id = R.id.ll_change_bg;
      LinearLayout llChangeBg = rootView.findViewById(id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.ll_change_style;
      LinearLayout llChangeStyle = rootView.findViewById(id);
      if (llChangeStyle == null) {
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

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = rootView.findViewById(id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tpcv;
      TrainingPosterChartView tpcv = rootView.findViewById(id);
      if (tpcv == null) {
        break missingId;
      }

      id = R.id.tv_black_theme;
      TextView tvBlackTheme = rootView.findViewById(id);
      if (tvBlackTheme == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_cal_unit;
      TextView tvCalUnit = rootView.findViewById(id);
      if (tvCalUnit == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_name_title;
      TextView tvCourseNameTitle = rootView.findViewById(id);
      if (tvCourseNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = rootView.findViewById(id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tv_training_feel;
      TextView tvTrainingFeel = rootView.findViewById(id);
      if (tvTrainingFeel == null) {
        break missingId;
      }

      id = R.id.tv_training_num;
      TextView tvTrainingNum = rootView.findViewById(id);
      if (tvTrainingNum == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_timeline;
      TextView tvWechatTimeline = rootView.findViewById(id);
      if (tvWechatTimeline == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_white_theme;
      TextView tvWhiteTheme = rootView.findViewById(id);
      if (tvWhiteTheme == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field's view is known to exist and the constructor can
      // be called.
      id = R.id.v_summary;
      View vSummary = rootView.findViewById(id);
      if (vSummary == null) {
        break missingId;
      }

      // The cast is done only after every lookup succeeds. A layout whose root is not a
      // LinearLayout therefore throws ClassCastException here rather than the missing-id
      // exception.
      return new TrainingDataPosterBinding((LinearLayout) rootView, clBottom, clContent, itvTrainer,
          ivBack, ivBottom, ivQrCode, ivSave, ivTopBg, ivTrainingFeel, ivWechat, ivWechatTimeline,
          llChangeBg, llChangeStyle, nsv, rivClub, rivHead, rlComment, rlHeartRate, rv, tpcv,
          tvBlackTheme, tvCal, tvCalUnit, tvClubName, tvComment, tvCourseName, tvCourseNameTitle,
          tvDate, tvMin, tvMinUnit, tvMonth, tvSave, tvTraineeName, tvTrainer, tvTrainingFeel,
          tvTrainingNum, tvWechat, tvWechatTimeline, tvWeight, tvWeightUnit, tvWhiteTheme,
          vSummary);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // one ending in id/cl_content. The message therefore names the layout id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
