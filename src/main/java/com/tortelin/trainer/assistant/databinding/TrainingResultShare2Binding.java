/*
 * Wraps the view tree of the training_result_share_2 layout and gives typed, final references to
 * the views inside it. Callers either inflate the layout through one of the two inflate overloads
 * or hand an existing tree to bind. Both paths end in bind, which looks up each view by its id
 * under the root and calls the private constructor only once every required view is found. A
 * missing required view ends binding with a NullPointerException naming the resource, so a
 * returned binding holds non-null references everywhere except tvStyle. The object keeps no state
 * beyond these references.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * bind's checks for required views.
 */
public final class TrainingResultShare2Binding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDataMode;

  @NonNull
  public final ConstraintLayout clMottoMode;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final LinearLayout llChangeBg;

  @NonNull
  public final LinearLayout llChangeStyle;

  @NonNull
  public final LinearLayout llMask;

  /**
   * Bound the same way as the plain ImageView fields; only the declared type differs, and that
   * type decides the cast applied to the lookup result.
   */
  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvChangeMotto;

  @NonNull
  public final TextView tvChangeMottoBg;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvDataMode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvLongPress;

  @NonNull
  public final TextView tvMonthTotalCal;

  @NonNull
  public final TextView tvMotoMode;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final TextView tvMottoCal;

  @NonNull
  public final TextView tvMottoCourseNum;

  @NonNull
  public final TextView tvMottoTotalCal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  /**
   * The only optional view: bind looks it up without a null check, so this stays null whenever the
   * tree has no view with the tv_style id, and callers must test it before use.
   */
  @Nullable
  public final TextView tvStyle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vMottoCal;

  @NonNull
  public final View vMottoCourseNum;

  @NonNull
  public final View vMottoTotalCal;

  @NonNull
  public final View vSegment;

  @NonNull
  public final View vTop;

  /**
   * Takes one argument per field, in the same order as the fields are declared; bind passes them
   * by position, so adding or reordering a view means changing the parameter list, the assignments
   * and the call in bind together.
   */
  private TrainingResultShare2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDataMode, @NonNull ConstraintLayout clMottoMode,
      @NonNull EmptyLayout el, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBg3, @NonNull ImageView ivBg4, @NonNull ImageView ivBottom,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode, @NonNull ImageView ivSave,
      @NonNull ImageView ivSetting, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull LinearLayout llChangeBg, @NonNull LinearLayout llChangeStyle,
      @NonNull LinearLayout llMask, @NonNull RoundedImageView rivClub,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvActionType, @NonNull TextView tvCal,
      @NonNull TextView tvChangeMotto, @NonNull TextView tvChangeMottoBg,
      @NonNull TextView tvClubName, @NonNull TextView tvCourseNum, @NonNull TextView tvDataMode,
      @NonNull TextView tvDate, @NonNull TextView tvFood, @NonNull TextView tvLongPress,
      @NonNull TextView tvMonthTotalCal, @NonNull TextView tvMotoMode, @NonNull TextView tvMotto,
      @NonNull TextView tvMottoCal, @NonNull TextView tvMottoCourseNum,
      @NonNull TextView tvMottoTotalCal, @NonNull TextView tvName, @NonNull TextView tvPreview,
      @NonNull TextView tvSave, @Nullable TextView tvStyle, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatTimeline, @NonNull View vBottom, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vMask, @NonNull View vMottoCal,
      @NonNull View vMottoCourseNum, @NonNull View vMottoTotalCal, @NonNull View vSegment,
      @NonNull View vTop) {
    // Plain assignments with no checks; the non-null guarantees come from bind, not from here.
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clDataMode = clDataMode;
    this.clMottoMode = clMottoMode;
    this.el = el;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivBottom = ivBottom;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivSetting = ivSetting;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.llChangeBg = llChangeBg;
    this.llChangeStyle = llChangeStyle;
    this.llMask = llMask;
    this.rivClub = rivClub;
    this.rivHead = rivHead;
    this.tvActionType = tvActionType;
    this.tvCal = tvCal;
    this.tvChangeMotto = tvChangeMotto;
    this.tvChangeMottoBg = tvChangeMottoBg;
    this.tvClubName = tvClubName;
    this.tvCourseNum = tvCourseNum;
    this.tvDataMode = tvDataMode;
    this.tvDate = tvDate;
    this.tvFood = tvFood;
    this.tvLongPress = tvLongPress;
    this.tvMonthTotalCal = tvMonthTotalCal;
    this.tvMotoMode = tvMotoMode;
    this.tvMotto = tvMotto;
    this.tvMottoCal = tvMottoCal;
    this.tvMottoCourseNum = tvMottoCourseNum;
    this.tvMottoTotalCal = tvMottoTotalCal;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    // The one assignment here that may store null.
    this.tvStyle = tvStyle;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
    this.vBottom = vBottom;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vMask = vMask;
    this.vMottoCal = vMottoCal;
    this.vMottoCourseNum = vMottoCourseNum;
    this.vMottoTotalCal = vMottoTotalCal;
    this.vSegment = vSegment;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root stored at construction, the top of the tree that holds every other
    // view referenced by this binding.
    return rootView;
  }

  @NonNull
  public static TrainingResultShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the parent supplies layout params during inflation even when
   * attachToParent is false; attachToParent true needs a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static TrainingResultShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching, when asked, happens in the next step, so
    // the inflater returns the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.training_result_share_2, parent, false);
    if (attachToParent) {
      // Adds root as the parent's last child after inflation, so bind below sees the same tree
      // whether it was attached or not.
      parent.addView(root);
    }
    // Both inflate paths share bind's lookups and its failure on a missing view.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds every required id; otherwise it
   * throws NullPointerException for a missing view or ClassCastException at the final cast, which
   * comes only after all lookups. findViewById searches the whole subtree, so a match may sit at
   * any depth, and if an id repeats only one of those views is bound.
   */
  @NonNull
  public static TrainingResultShare2Binding bind(@NonNull View rootView) {
    // Stops at the first missing required view; tv_style is optional.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; the
    // success path leaves only through the return at its end, so code after the block runs only on
    // a missing view.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found; e.g. if cl_bottom and cl_content exist but cl_data_mode does not, id holds
      // R.id.cl_data_mode when the block is left.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      // A null here means no view in the tree carries this id; every later lookup is skipped.
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_data_mode;
      ConstraintLayout clDataMode = rootView.findViewById(id);
      if (clDataMode == null) {
        break missingId;
      }

      id = R.id.cl_motto_mode;
      ConstraintLayout clMottoMode = rootView.findViewById(id);
      if (clMottoMode == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageView ivBg1 = rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_3;
      ImageView ivBg3 = rootView.findViewById(id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_bg_4;
      ImageView ivBg4 = rootView.findViewById(id);
      if (ivBg4 == null) {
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

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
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
      // The declared type of the local decides the cast findViewById's result goes through, so a
      // view of another class under this id fails with ClassCastException rather than giving null
      // and reaching the break.
      LinearLayout llChangeBg = rootView.findViewById(id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.ll_change_style;
      LinearLayout llChangeStyle = rootView.findViewById(id);
      if (llChangeStyle == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = rootView.findViewById(id);
      if (llMask == null) {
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

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_change_motto;
      TextView tvChangeMotto = rootView.findViewById(id);
      if (tvChangeMotto == null) {
        break missingId;
      }

      id = R.id.tv_change_motto_bg;
      TextView tvChangeMottoBg = rootView.findViewById(id);
      if (tvChangeMottoBg == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = rootView.findViewById(id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_data_mode;
      TextView tvDataMode = rootView.findViewById(id);
      if (tvDataMode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = rootView.findViewById(id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_long_press;
      TextView tvLongPress = rootView.findViewById(id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = R.id.tv_month_total_cal;
      TextView tvMonthTotalCal = rootView.findViewById(id);
      if (tvMonthTotalCal == null) {
        break missingId;
      }

      id = R.id.tv_moto_mode;
      TextView tvMotoMode = rootView.findViewById(id);
      if (tvMotoMode == null) {
        break missingId;
      }

      id = R.id.tv_motto;
      TextView tvMotto = rootView.findViewById(id);
      if (tvMotto == null) {
        break missingId;
      }

      id = R.id.tv_motto_cal;
      TextView tvMottoCal = rootView.findViewById(id);
      if (tvMottoCal == null) {
        break missingId;
      }

      id = R.id.tv_motto_course_num;
      TextView tvMottoCourseNum = rootView.findViewById(id);
      if (tvMottoCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_motto_total_cal;
      TextView tvMottoTotalCal = rootView.findViewById(id);
      if (tvMottoTotalCal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // No assignment to id and no check: a null result is kept and passed to the constructor, and
      // id keeps R.id.tv_save until the next lookup overwrites it.
      TextView tvStyle = rootView.findViewById(R.id.tv_style);

      // Required lookups resume here in the same pattern, so a missing tv_wechat is still reported
      // by its own id.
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

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_motto_cal;
      View vMottoCal = rootView.findViewById(id);
      if (vMottoCal == null) {
        break missingId;
      }

      id = R.id.v_motto_course_num;
      View vMottoCourseNum = rootView.findViewById(id);
      if (vMottoCourseNum == null) {
        break missingId;
      }

      id = R.id.v_motto_total_cal;
      View vMottoTotalCal = rootView.findViewById(id);
      if (vMottoTotalCal == null) {
        break missingId;
      }

      id = R.id.v_segment;
      View vSegment = rootView.findViewById(id);
      if (vSegment == null) {
        break missingId;
      }

      // The last required view; passing this check means all required lookups succeeded.
      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast relies on the precondition about rootView's class. Argument order must match the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile while binding the wrong view to a field.
      return new TrainingResultShare2Binding((ConstraintLayout) rootView, clBottom, clContent,
          clDataMode, clMottoMode, el, ivArrow, ivBack, ivBg, ivBg1, ivBg2, ivBg3, ivBg4, ivBottom,
          ivLogo, ivQrCode, ivSave, ivSetting, ivWechat, ivWechatTimeline, llChangeBg,
          llChangeStyle, llMask, rivClub, rivHead, tvActionType, tvCal, tvChangeMotto,
          tvChangeMottoBg, tvClubName, tvCourseNum, tvDataMode, tvDate, tvFood, tvLongPress,
          tvMonthTotalCal, tvMotoMode, tvMotto, tvMottoCal, tvMottoCourseNum, tvMottoTotalCal,
          tvName, tvPreview, tvSave, tvStyle, tvWechat, tvWechatTimeline, vBottom, vLine, vLine2,
          vLine3, vMask, vMottoCal, vMottoCourseNum, vMottoTotalCal, vSegment, vTop);
    }
    // Reached only through a break; turns the failing id into its full resource name of the form
    // package:id/entry, for example one ending in id/iv_bg_2 if that image was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, with the resource name appended to a
    // fixed prefix so the message tells which id to look for in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
