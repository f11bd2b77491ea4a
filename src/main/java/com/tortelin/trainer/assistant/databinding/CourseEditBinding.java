/*
 * Holds typed references to 43 views found under the root of the course_edit layout, and that root
 * must be a RelativeLayout. Both inflate overloads end in bind. bind looks up every view by id in
 * a fixed order and either hands all of them to the private constructor or throws
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so a binding never changes which views it points to, though the views themselves stay mutable.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class CourseEditBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine EditText fields take whatever bind finds under the edt_ ids. A view of another type
   * under one of those ids makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtCourseCount;

  @NonNull
  public final EditText edtCourseIndex;

  @NonNull
  public final EditText edtDays;

  @NonNull
  public final EditText edtLimitNumber;

  @NonNull
  public final EditText edtMinPrice;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOnlineStandardPrice;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRefundDiscountHint;

  /**
   * The only LinearLayout field. It sits inside a RelativeLayout root, so its type is independent
   * of the root's type.
   */
  @NonNull
  public final LinearLayout llSpec;

  /**
   * The thirteen RelativeLayout fields share one type with each other and with the root. The
   * constructor therefore matches each one to its view only by position in the argument list.
   */
  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlClub;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCourseCal;

  @NonNull
  public final RelativeLayout rlCourseCount;

  @NonNull
  public final RelativeLayout rlCourseDays;

  @NonNull
  public final RelativeLayout rlCoursePrice;

  @NonNull
  public final RelativeLayout rlCourseTemplate;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlLimitNumber;

  @NonNull
  public final RelativeLayout rlListingStatus;

  @NonNull
  public final RelativeLayout rlOnline;

  @NonNull
  public final RelativeLayout rlRefundPolicy;

  /**
   * Both RecyclerView fields are only located by bind. No adapter or layout manager is set on them
   * anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvOnlineSpec;

  /**
   * The three SwitchButton fields use the imported library class. The layout must declare that
   * class, or a subclass, under these ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbListingStatus;

  @NonNull
  public final SwitchButton sbOnline;

  @NonNull
  public final SwitchButton sbRefundDiscount;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * The twelve TextView fields form one run of the same type. This matters for the positional
   * constructor call at the end of bind.
   */
  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTemplateName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOneToMulti;

  @NonNull
  public final TextView tvOneToOne;

  @NonNull
  public final TextView tvPeriodCourse;

  @NonNull
  public final TextView tvTimeCourse;

  @NonNull
  public final TextView tvTrial;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field of a built binding is ever null.
   */
  private CourseEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtCourseCount, @NonNull EditText edtCourseIndex,
      @NonNull EditText edtDays, @NonNull EditText edtLimitNumber, @NonNull EditText edtMinPrice,
      @NonNull EditText edtName, @NonNull EditText edtOnlineStandardPrice,
      @NonNull EditText edtPrice, @NonNull ImageView iv, @NonNull ImageView ivRefundDiscountHint,
      @NonNull LinearLayout llSpec, @NonNull RelativeLayout rlCamera,
      @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlCourseCal, @NonNull RelativeLayout rlCourseCount,
      @NonNull RelativeLayout rlCourseDays, @NonNull RelativeLayout rlCoursePrice,
      @NonNull RelativeLayout rlCourseTemplate, @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlLimitNumber, @NonNull RelativeLayout rlListingStatus,
      @NonNull RelativeLayout rlOnline, @NonNull RelativeLayout rlRefundPolicy,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvOnlineSpec,
      @NonNull SwitchButton sbListingStatus, @NonNull SwitchButton sbOnline,
      @NonNull SwitchButton sbRefundDiscount, @NonNull CustomToolBar toolbar, @NonNull TextView tvCal,
      @NonNull TextView tvClubName, @NonNull TextView tvConfirm, @NonNull TextView tvCourse,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTemplateName,
      @NonNull TextView tvDuration, @NonNull TextView tvOneToMulti, @NonNull TextView tvOneToOne,
      @NonNull TextView tvPeriodCourse, @NonNull TextView tvTimeCourse, @NonNull TextView tvTrial) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtCourseCount = edtCourseCount;
    this.edtCourseIndex = edtCourseIndex;
    this.edtDays = edtDays;
    this.edtLimitNumber = edtLimitNumber;
    this.edtMinPrice = edtMinPrice;
    this.edtName = edtName;
    this.edtOnlineStandardPrice = edtOnlineStandardPrice;
    this.edtPrice = edtPrice;
    this.iv = iv;
    this.ivRefundDiscountHint = ivRefundDiscountHint;
    this.llSpec = llSpec;
    this.rlCamera = rlCamera;
    this.rlClub = rlClub;
    this.rlComment = rlComment;
    this.rlCourseCal = rlCourseCal;
    this.rlCourseCount = rlCourseCount;
    this.rlCourseDays = rlCourseDays;
    this.rlCoursePrice = rlCoursePrice;
    this.rlCourseTemplate = rlCourseTemplate;
    this.rlDuration = rlDuration;
    this.rlLimitNumber = rlLimitNumber;
    this.rlListingStatus = rlListingStatus;
    this.rlOnline = rlOnline;
    this.rlRefundPolicy = rlRefundPolicy;
    this.rvList = rvList;
    this.rvOnlineSpec = rvOnlineSpec;
    this.sbListingStatus = sbListingStatus;
    this.sbOnline = sbOnline;
    this.sbRefundDiscount = sbRefundDiscount;
    this.toolbar = toolbar;
    this.tvCal = tvCal;
    this.tvClubName = tvClubName;
    this.tvConfirm = tvConfirm;
    this.tvCourse = tvCourse;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTemplateName = tvCourseTemplateName;
    this.tvDuration = tvDuration;
    this.tvOneToMulti = tvOneToMulti;
    this.tvOneToOne = tvOneToOne;
    this.tvPeriodCourse = tvPeriodCourse;
    this.tvTimeCourse = tvTimeCourse;
    this.tvTrial = tvTrial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from. The root's own
   * layout_width and layout_height attributes are then not applied until the view is added
   * somewhere else.
   */
  @NonNull
  public static CourseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. The add is done
    // separately, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all 43 ids, whether it came from
   * inflate or from elsewhere. If an id appears twice, findViewById returns the first match it
   * reaches, and only that view is bound.
   */
  @NonNull
  public static CourseEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each step stores its id before looking it up, so a break leaves id at the failing lookup.
    // For example, if edt_comment and edt_course_count exist but edt_course_index does not, the
    // third step breaks and the message names edt_course_index.
    missingId: {
      // The lookup order decides which id is reported when several are missing. A layout lacking
      // both edt_comment and tv_trial reports only edt_comment, because it is checked first.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_course_count;
      EditText edtCourseCount = rootView.findViewById(id);
      if (edtCourseCount == null) {
        break missingId;
      }

      id = R.id.edt_course_index;
      EditText edtCourseIndex = rootView.findViewById(id);
      if (edtCourseIndex == null) {
        break missingId;
      }

      id = R.id.edt_days;
      EditText edtDays = rootView.findViewById(id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.edt_limit_number;
      EditText edtLimitNumber = rootView.findViewById(id);
      if (edtLimitNumber == null) {
        break missingId;
      }

      id = R.id.edt_min_price;
      EditText edtMinPrice = rootView.findViewById(id);
      if (edtMinPrice == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_online_standard_price;
      EditText edtOnlineStandardPrice = rootView.findViewById(id);
      if (edtOnlineStandardPrice == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_refund_discount_hint;
      ImageView ivRefundDiscountHint = rootView.findViewById(id);
      if (ivRefundDiscountHint == null) {
        break missingId;
      }

      // Changing this view to another container type in the layout does not give a null result
      // here. It throws ClassCastException on this assignment, which bypasses the missing-view
      // report.
      id = R.id.ll_spec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_club;
      RelativeLayout rlClub = rootView.findViewById(id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_course_cal;
      RelativeLayout rlCourseCal = rootView.findViewById(id);
      if (rlCourseCal == null) {
        break missingId;
      }

      id = R.id.rl_course_count;
      RelativeLayout rlCourseCount = rootView.findViewById(id);
      if (rlCourseCount == null) {
        break missingId;
      }

      id = R.id.rl_course_days;
      RelativeLayout rlCourseDays = rootView.findViewById(id);
      if (rlCourseDays == null) {
        break missingId;
      }

      id = R.id.rl_course_price;
      RelativeLayout rlCoursePrice = rootView.findViewById(id);
      if (rlCoursePrice == null) {
        break missingId;
      }

      id = R.id.rl_course_template;
      RelativeLayout rlCourseTemplate = rootView.findViewById(id);
      if (rlCourseTemplate == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = rootView.findViewById(id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_limit_number;
      RelativeLayout rlLimitNumber = rootView.findViewById(id);
      if (rlLimitNumber == null) {
        break missingId;
      }

      id = R.id.rl_listing_status;
      RelativeLayout rlListingStatus = rootView.findViewById(id);
      if (rlListingStatus == null) {
        break missingId;
      }

      id = R.id.rl_online;
      RelativeLayout rlOnline = rootView.findViewById(id);
      if (rlOnline == null) {
        break missingId;
      }

      id = R.id.rl_refund_policy;
      RelativeLayout rlRefundPolicy = rootView.findViewById(id);
      if (rlRefundPolicy == null) {
        break missingId;
      }

      // Found like the other views. A RecyclerView missing from the layout is reported here by
      // name, before any of the later switch, toolbar or text lookups run.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_online_spec;
      RecyclerView rvOnlineSpec = rootView.findViewById(id);
      if (rvOnlineSpec == null) {
        break missingId;
      }

      id = R.id.sb_listing_status;
      SwitchButton sbListingStatus = rootView.findViewById(id);
      if (sbListingStatus == null) {
        break missingId;
      }

      id = R.id.sb_online;
      SwitchButton sbOnline = rootView.findViewById(id);
      if (sbOnline == null) {
        break missingId;
      }

      id = R.id.sb_refund_discount;
      SwitchButton sbRefundDiscount = rootView.findViewById(id);
      if (sbRefundDiscount == null) {
        break missingId;
      }

      // Only null results break out of the block. A view of a different type under R.id.toolbar
      // throws ClassCastException at this assignment instead of producing the missing-view
      // message.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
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

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_template_name;
      TextView tvCourseTemplateName = rootView.findViewById(id);
      if (tvCourseTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_one_to_multi;
      TextView tvOneToMulti = rootView.findViewById(id);
      if (tvOneToMulti == null) {
        break missingId;
      }

      id = R.id.tv_one_to_one;
      TextView tvOneToOne = rootView.findViewById(id);
      if (tvOneToOne == null) {
        break missingId;
      }

      id = R.id.tv_period_course;
      TextView tvPeriodCourse = rootView.findViewById(id);
      if (tvPeriodCourse == null) {
        break missingId;
      }

      id = R.id.tv_time_course;
      TextView tvTimeCourse = rootView.findViewById(id);
      if (tvTimeCourse == null) {
        break missingId;
      }

      // Last of the 43 lookups. Reaching the return below means every view was found.
      id = R.id.tv_trial;
      TextView tvTrial = rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      // The arguments are positional: the nine EditTexts, thirteen RelativeLayouts and twelve
      // TextViews each form a run of one type. Swapping two neighbours in a run still compiles but
      // binds a field to the wrong view. The root cast throws ClassCastException if the tree's
      // root is not a RelativeLayout.
      return new CourseEditBinding((RelativeLayout) rootView, edtComment, edtCourseCount,
          edtCourseIndex, edtDays, edtLimitNumber, edtMinPrice, edtName, edtOnlineStandardPrice,
          edtPrice, iv, ivRefundDiscountHint, llSpec, rlCamera, rlClub, rlComment, rlCourseCal,
          rlCourseCount, rlCourseDays, rlCoursePrice, rlCourseTemplate, rlDuration, rlLimitNumber,
          rlListingStatus, rlOnline, rlRefundPolicy, rvList, rvOnlineSpec, sbListingStatus, sbOnline,
          sbRefundDiscount, toolbar, tvCal, tvClubName, tvConfirm, tvCourse, tvCoursePrice,
          tvCourseTemplateName, tvDuration, tvOneToMulti, tvOneToOne, tvPeriodCourse, tvTimeCourse,
          tvTrial);
    }
    // getResourceName turns the stored int into its full resource name, so the message shows the
    // id's entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
