/*
 * Holds typed references to the views of the training_result layout, so callers reach each child
 * without their own findViewById calls. Either inflate method inflates R.layout.training_result
 * and hands the root to bind. bind looks up every required ID under that root in a fixed order,
 * wraps the v_strength child in its own TrainingStrengthBinding, and passes all results to the
 * private constructor. The first ID that finds no view ends the lookup with a NullPointerException
 * naming that ID, so an instance exists only when every view field is non-null. The root must be a
 * RelativeLayout, because bind casts it to one before constructing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputViewForTraining;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;
import com.tortelin.trainer.assistant.widget.TrainingResultChartView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding with getRoot narrowed to RelativeLayout. All view fields are public and
 * final and are set only by the constructor, so each keeps pointing at the same view for as long
 * as the binding object lives.
 */
public final class TrainingResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view that bind received, not a
   * copy or a lookup result.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTraineeInfo;

  @NonNull
  public final ConstraintLayout clTraineeWeightInfo;

  @NonNull
  public final EditText edtSummary;

  @NonNull
  public final EditText edtTraineeComment;

  @NonNull
  public final EditText edtTraineeOtherComment;

  /**
   * IndicatorSeekBar comes from the com.warkiz widget library rather than the app's own widget
   * package, but it is found and checked exactly like the other views.
   */
  @NonNull
  public final IndicatorSeekBar isb;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCommonCommentSetting;

  @NonNull
  public final ImageView ivEditTrainerSummary;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivNoBle;

  @NonNull
  public final ImageView ivTraineeConfirmArrow;

  @NonNull
  public final ImageView ivTrainerConfirmArrow;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceTraineeComment;

  /**
   * The four InputViewForTraining fields (appetite, sleep, vitality, weight) share one custom
   * type, so code that treats them alike can loop over them without casts.
   */
  @NonNull
  public final InputViewForTraining ivtAppetite;

  @NonNull
  public final InputViewForTraining ivtSleep;

  @NonNull
  public final InputViewForTraining ivtVitality;

  @NonNull
  public final InputViewForTraining ivtWeight;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCourseTime;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final ScrollableNestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlCommonComment;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlSelectStrength;

  @NonNull
  public final RelativeLayout rlSummary;

  @NonNull
  public final RelativeLayout rlTraineeComment;

  @NonNull
  public final RelativeLayout rlTraineeList;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final SignatureView sv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TrainingResultChartView trcv;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompareStatus;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvDeleteTrainee;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvEmojiHint;

  @NonNull
  public final TextView tvEmptyPhoto;

  @NonNull
  public final TextView tvFinishActionHint;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLaterSummary;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final TextView tvScanConfirm;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSummaryHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeConfirmHint;

  @NonNull
  public final TextView tvTrainerConfirmHint;

  /**
   * Unlike every other field, this holds a TrainingStrengthBinding built by bind from the view
   * with ID v_strength, so views inside that part of the layout are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final TrainingStrengthBinding vStrength;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View vTraineeConfirmLine;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * argument has been found. Many parameters share a type, so swapping two of them in the call
   * inside bind would still compile but would silently bind the wrong views to the fields.
   */
  private TrainingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTraineeInfo, @NonNull ConstraintLayout clTraineeWeightInfo,
      @NonNull EditText edtSummary, @NonNull EditText edtTraineeComment,
      @NonNull EditText edtTraineeOtherComment, @NonNull IndicatorSeekBar isb,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCommonCommentSetting,
      @NonNull ImageView ivEditTrainerSummary, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivNoBle, @NonNull ImageView ivTraineeConfirmArrow,
      @NonNull ImageView ivTrainerConfirmArrow, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceTraineeComment, @NonNull InputViewForTraining ivtAppetite,
      @NonNull InputViewForTraining ivtSleep, @NonNull InputViewForTraining ivtVitality,
      @NonNull InputViewForTraining ivtWeight, @NonNull LinearLayout llAddPhoto,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCourseTime,
      @NonNull LinearLayout llPhoto, @NonNull ScrollableNestedScrollView nsv,
      @NonNull RelativeLayout rlCommonComment, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlSelectStrength,
      @NonNull RelativeLayout rlSummary, @NonNull RelativeLayout rlTraineeComment,
      @NonNull RelativeLayout rlTraineeList, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTag,
      @NonNull RecyclerView rvTrainee, @NonNull SignatureView sv, @NonNull CustomToolBar toolbar,
      @NonNull TrainingResultChartView trcv, @NonNull TextView tvAiSummary,
      @NonNull TextView tvBirthday, @NonNull TextView tvCompareStatus,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvDeleteTrainee, @NonNull TextView tvEasy,
      @NonNull TextView tvEmojiHint, @NonNull TextView tvEmptyPhoto,
      @NonNull TextView tvFinishActionHint, @NonNull TextView tvHard, @NonNull TextView tvHint,
      @NonNull TextView tvLaterSummary, @NonNull TextView tvName, @NonNull TextView tvPlanDetail,
      @NonNull TextView tvScanConfirm, @NonNull TextView tvSubmit, @NonNull TextView tvSummaryHint,
      @NonNull TextView tvTime, @NonNull TextView tvTraineeConfirmHint,
      @NonNull TextView tvTrainerConfirmHint, @NonNull TrainingStrengthBinding vStrength,
      @NonNull View vTop, @NonNull View vTraineeConfirmLine) {
    // Plain field copies: no view is touched or configured here, so listeners, adapters and text
    // must be set up by the caller after bind returns.
    this.rootView = rootView;
    this.clTraineeInfo = clTraineeInfo;
    this.clTraineeWeightInfo = clTraineeWeightInfo;
    this.edtSummary = edtSummary;
    this.edtTraineeComment = edtTraineeComment;
    this.edtTraineeOtherComment = edtTraineeOtherComment;
    this.isb = isb;
    this.itvHead = itvHead;
    this.ivCommonCommentSetting = ivCommonCommentSetting;
    this.ivEditTrainerSummary = ivEditTrainerSummary;
    this.ivEmoji = ivEmoji;
    this.ivNoBle = ivNoBle;
    this.ivTraineeConfirmArrow = ivTraineeConfirmArrow;
    this.ivTrainerConfirmArrow = ivTrainerConfirmArrow;
    this.ivVoice = ivVoice;
    this.ivVoiceTraineeComment = ivVoiceTraineeComment;
    this.ivtAppetite = ivtAppetite;
    this.ivtSleep = ivtSleep;
    this.ivtVitality = ivtVitality;
    this.ivtWeight = ivtWeight;
    this.llAddPhoto = llAddPhoto;
    this.llBottom = llBottom;
    this.llCourseTime = llCourseTime;
    this.llPhoto = llPhoto;
    this.nsv = nsv;
    this.rlCommonComment = rlCommonComment;
    this.rlEmpty = rlEmpty;
    this.rlItem = rlItem;
    this.rlSelectStrength = rlSelectStrength;
    this.rlSummary = rlSummary;
    this.rlTraineeComment = rlTraineeComment;
    this.rlTraineeList = rlTraineeList;
    this.rv = rv;
    this.rvComment = rvComment;
    this.rvImage = rvImage;
    this.rvTag = rvTag;
    this.rvTrainee = rvTrainee;
    this.sv = sv;
    this.toolbar = toolbar;
    this.trcv = trcv;
    this.tvAiSummary = tvAiSummary;
    this.tvBirthday = tvBirthday;
    this.tvCompareStatus = tvCompareStatus;
    this.tvCompleteTime = tvCompleteTime;
    this.tvDeleteTrainee = tvDeleteTrainee;
    this.tvEasy = tvEasy;
    this.tvEmojiHint = tvEmojiHint;
    this.tvEmptyPhoto = tvEmptyPhoto;
    this.tvFinishActionHint = tvFinishActionHint;
    this.tvHard = tvHard;
    this.tvHint = tvHint;
    this.tvLaterSummary = tvLaterSummary;
    this.tvName = tvName;
    this.tvPlanDetail = tvPlanDetail;
    this.tvScanConfirm = tvScanConfirm;
    this.tvSubmit = tvSubmit;
    this.tvSummaryHint = tvSummaryHint;
    this.tvTime = tvTime;
    this.tvTraineeConfirmHint = tvTraineeConfirmHint;
    this.tvTrainerConfirmHint = tvTrainerConfirmHint;
    this.vStrength = vStrength;
    this.vTop = vTop;
    this.vTraineeConfirmLine = vTraineeConfirmLine;
  }

  /**
   * Required by ViewBinding; the covariant return type lets callers use RelativeLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received. After inflate, that is the layout's own root, which the
    // caller can attach wherever it needs.
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent; the returned root is not attached to any view
   * hierarchy.
   */
  @NonNull
  public static TrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to generate LayoutParams from, so the root
    // element's layout_* attributes are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws NullPointerException. A non-null parent with attachToParent false still supplies
   * LayoutParams for the root without attaching it.
   */
  @NonNull
  public static TrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the root itself. Attaching is therefore
    // done separately below.
    View root = inflater.inflate(R.layout.training_result, parent, false);
    if (attachToParent) {
      // The root already carries LayoutParams generated from this parent during inflation, so
      // adding it this way keeps the layout attributes.
      parent.addView(root);
    }
    // The lookups happen after the optional attach, so if bind throws for a missing ID, the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere, as long as it is a RelativeLayout whose subtree
   * contains every required ID. findViewById searches the whole subtree, including rootView
   * itself, so views nested at any depth are found.
   */
  @NonNull
  public static TrainingResultBinding bind(@NonNull View rootView) {
    // On the first view that cannot be found, leaves the block and reports its ID.
    int id;
    // id always holds the ID being tried. Each failed lookup breaks out with id still set to that
    // missing ID, and the successful path returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // Worked case: if cl_trainee_info and cl_trainee_weight_info are found but edt_summary is
      // absent, the break leaves id equal to R.id.edt_summary. The exception then names that
      // resource, and no later ID is checked.
      id = R.id.cl_trainee_info;
      // findViewById is generic, so the type here is an unchecked cast. If a view with this ID
      // exists but is of another class, this assignment throws ClassCastException instead of
      // taking the missingId path.
      ConstraintLayout clTraineeInfo = rootView.findViewById(id);
      if (clTraineeInfo == null) {
        break missingId;
      }

      id = R.id.cl_trainee_weight_info;
      ConstraintLayout clTraineeWeightInfo = rootView.findViewById(id);
      if (clTraineeWeightInfo == null) {
        break missingId;
      }

      id = R.id.edt_summary;
      EditText edtSummary = rootView.findViewById(id);
      if (edtSummary == null) {
        break missingId;
      }

      id = R.id.edt_trainee_comment;
      EditText edtTraineeComment = rootView.findViewById(id);
      if (edtTraineeComment == null) {
        break missingId;
      }

      id = R.id.edt_trainee_other_comment;
      EditText edtTraineeOtherComment = rootView.findViewById(id);
      if (edtTraineeOtherComment == null) {
        break missingId;
      }

      // Same pattern for a library widget: only its absence is reported through missingId, while a
      // view of the wrong class under this ID fails with a cast error.
      id = R.id.isb;
      IndicatorSeekBar isb = rootView.findViewById(id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_common_comment_setting;
      ImageView ivCommonCommentSetting = rootView.findViewById(id);
      if (ivCommonCommentSetting == null) {
        break missingId;
      }

      id = R.id.iv_edit_trainer_summary;
      ImageView ivEditTrainerSummary = rootView.findViewById(id);
      if (ivEditTrainerSummary == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_no_ble;
      ImageView ivNoBle = rootView.findViewById(id);
      if (ivNoBle == null) {
        break missingId;
      }

      id = R.id.iv_trainee_confirm_arrow;
      ImageView ivTraineeConfirmArrow = rootView.findViewById(id);
      if (ivTraineeConfirmArrow == null) {
        break missingId;
      }

      id = R.id.iv_trainer_confirm_arrow;
      ImageView ivTrainerConfirmArrow = rootView.findViewById(id);
      if (ivTrainerConfirmArrow == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_trainee_comment;
      ImageView ivVoiceTraineeComment = rootView.findViewById(id);
      if (ivVoiceTraineeComment == null) {
        break missingId;
      }

      id = R.id.ivt_appetite;
      InputViewForTraining ivtAppetite = rootView.findViewById(id);
      if (ivtAppetite == null) {
        break missingId;
      }

      id = R.id.ivt_sleep;
      InputViewForTraining ivtSleep = rootView.findViewById(id);
      if (ivtSleep == null) {
        break missingId;
      }

      id = R.id.ivt_vitality;
      InputViewForTraining ivtVitality = rootView.findViewById(id);
      if (ivtVitality == null) {
        break missingId;
      }

      id = R.id.ivt_weight;
      InputViewForTraining ivtWeight = rootView.findViewById(id);
      if (ivtWeight == null) {
        break missingId;
      }

      id = R.id.ll_add_photo;
      LinearLayout llAddPhoto = rootView.findViewById(id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_course_time;
      LinearLayout llCourseTime = rootView.findViewById(id);
      if (llCourseTime == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      // ScrollableNestedScrollView is an app widget type, so the layout must declare exactly this
      // class, or a subclass of it, under the nsv ID.
      id = R.id.nsv;
      ScrollableNestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_common_comment;
      RelativeLayout rlCommonComment = rootView.findViewById(id);
      if (rlCommonComment == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_select_strength;
      RelativeLayout rlSelectStrength = rootView.findViewById(id);
      if (rlSelectStrength == null) {
        break missingId;
      }

      id = R.id.rl_summary;
      RelativeLayout rlSummary = rootView.findViewById(id);
      if (rlSummary == null) {
        break missingId;
      }

      id = R.id.rl_trainee_comment;
      RelativeLayout rlTraineeComment = rootView.findViewById(id);
      if (rlTraineeComment == null) {
        break missingId;
      }

      id = R.id.rl_trainee_list;
      RelativeLayout rlTraineeList = rootView.findViewById(id);
      if (rlTraineeList == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, so the first missing ID reported depends
      // on this order, not on where the view sits in the layout.
      id = R.id.sv;
      SignatureView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trcv;
      TrainingResultChartView trcv = rootView.findViewById(id);
      if (trcv == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = rootView.findViewById(id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_compare_status;
      TextView tvCompareStatus = rootView.findViewById(id);
      if (tvCompareStatus == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_delete_trainee;
      TextView tvDeleteTrainee = rootView.findViewById(id);
      if (tvDeleteTrainee == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = rootView.findViewById(id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_emoji_hint;
      TextView tvEmojiHint = rootView.findViewById(id);
      if (tvEmojiHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_photo;
      TextView tvEmptyPhoto = rootView.findViewById(id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_finish_action_hint;
      TextView tvFinishActionHint = rootView.findViewById(id);
      if (tvFinishActionHint == null) {
        break missingId;
      }

      id = R.id.tv_hard;
      TextView tvHard = rootView.findViewById(id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_later_summary;
      TextView tvLaterSummary = rootView.findViewById(id);
      if (tvLaterSummary == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = rootView.findViewById(id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_scan_confirm;
      TextView tvScanConfirm = rootView.findViewById(id);
      if (tvScanConfirm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_summary_hint;
      TextView tvSummaryHint = rootView.findViewById(id);
      if (tvSummaryHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_confirm_hint;
      TextView tvTraineeConfirmHint = rootView.findViewById(id);
      if (tvTraineeConfirmHint == null) {
        break missingId;
      }

      id = R.id.tv_trainer_confirm_hint;
      TextView tvTrainerConfirmHint = rootView.findViewById(id);
      if (tvTrainerConfirmHint == null) {
        break missingId;
      }

      // Only the existence of the v_strength view is checked here; it is fetched as a plain View
      // because it is wrapped rather than stored directly.
      id = R.id.v_strength;
      View vStrength = rootView.findViewById(id);
      if (vStrength == null) {
        break missingId;
      }
      // Whatever TrainingStrengthBinding.bind does with this subtree, including any failure,
      // happens inside that call and does not pass through the missingId block. The nested binding
      // is built before v_top and v_trainee_confirm_line are checked, so it is discarded if either
      // of them is missing.
      TrainingStrengthBinding binding_vStrength = TrainingStrengthBinding.bind(vStrength);

      // Plain View fields need only the ID to exist, since any view class satisfies the View type.
      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_trainee_confirm_line;
      View vTraineeConfirmLine = rootView.findViewById(id);
      if (vTraineeConfirmLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type passes all checks and then fails with ClassCastException. Arguments must follow the
      // constructor's parameter order, with binding_vStrength in the vStrength position.
      return new TrainingResultBinding((RelativeLayout) rootView, clTraineeInfo, clTraineeWeightInfo,
          edtSummary, edtTraineeComment, edtTraineeOtherComment, isb, itvHead,
          ivCommonCommentSetting, ivEditTrainerSummary, ivEmoji, ivNoBle, ivTraineeConfirmArrow,
          ivTrainerConfirmArrow, ivVoice, ivVoiceTraineeComment, ivtAppetite, ivtSleep, ivtVitality,
          ivtWeight, llAddPhoto, llBottom, llCourseTime, llPhoto, nsv, rlCommonComment, rlEmpty,
          rlItem, rlSelectStrength, rlSummary, rlTraineeComment, rlTraineeList, rv, rvComment,
          rvImage, rvTag, rvTrainee, sv, toolbar, trcv, tvAiSummary, tvBirthday, tvCompareStatus,
          tvCompleteTime, tvDeleteTrainee, tvEasy, tvEmojiHint, tvEmptyPhoto, tvFinishActionHint,
          tvHard, tvHint, tvLaterSummary, tvName, tvPlanDetail, tvScanConfirm, tvSubmit,
          tvSummaryHint, tvTime, tvTraineeConfirmHint, tvTrainerConfirmHint, binding_vStrength,
          vTop, vTraineeConfirmLine);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full
    // "package:type/entry" form, so the message shows a readable name such as one ending in
    // id/edt_summary rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which fits the non-null contract of every field: the caller
    // learns which view is absent instead of getting a binding with a null field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
