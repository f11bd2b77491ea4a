/*
 * Holds direct references to twenty-one child views of the v2_train_create_workout layout, whose
 * root is a RelativeLayout. These include text inputs, two segment tab layouts, a toolbar, a
 * RecyclerView and a TraineeInfoView. Callers either use an inflate overload or bind an already
 * inflated tree, and both routes end in bind. bind looks the views up in a fixed order and
 * constructs the binding only once every one is found. The first absent id stops the lookup and is
 * reported by name in a thrown NullPointerException.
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
import com.tortelin.trainer.assistant.widget.TraineeInfoView;
import com.flyco.tablayout.SegmentTabLayout;

public final class V2TrainCreateWorkoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the root to that type.
   * getRoot hands this same view back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtCourseNum;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivTrainerArrow;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceHint;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TraineeInfoView tiv;

  @NonNull
  public final SegmentTabLayout tlEffectiveWay;

  @NonNull
  public final SegmentTabLayout tlShare;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTrainer;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateHint;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * passing it in.
   */
  private V2TrainCreateWorkoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull EditText edtCourseNum, @NonNull EditText edtPrice,
      @NonNull EditText edtTitle, @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull ImageView ivTrainerArrow, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceHint, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTrainer, @NonNull RecyclerView rvList, @NonNull TraineeInfoView tiv,
      @NonNull SegmentTabLayout tlEffectiveWay, @NonNull SegmentTabLayout tlShare,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTrainer, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvExpiryDateHint) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtCourseNum = edtCourseNum;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.ivTrainerArrow = ivTrainerArrow;
    this.llPrice = llPrice;
    this.llPriceHint = llPriceHint;
    this.rlBottom = rlBottom;
    this.rlTrainer = rlTrainer;
    this.rvList = rvList;
    this.tiv = tiv;
    this.tlEffectiveWay = tlEffectiveWay;
    this.tlShare = tlShare;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseName = tvCourseName;
    this.tvCourseTrainer = tvCourseTrainer;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateHint = tvExpiryDateHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainCreateWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and the caller
    // receives an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCreateWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and bind needs that root. The parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.v2_train_create_workout, parent, false);
    // Attaching is done by hand after inflation. Requesting it with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCreateWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each null result breaks out early and leaves id naming the failed lookup, so
    // reaching the return means all twenty-one views exist.
    missingId: {
      // Lookups run in this order, which decides which id is reported when several are absent. If
      // both tv_confirm and tv_expiry_date were missing, tv_confirm would be named because it is
      // checked first.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_course_num;
      EditText edtCourseNum = rootView.findViewById(id);
      if (edtCourseNum == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_decrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.iv_trainer_arrow;
      ImageView ivTrainerArrow = rootView.findViewById(id);
      if (ivTrainerArrow == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_hint;
      LinearLayout llPriceHint = rootView.findViewById(id);
      if (llPriceHint == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = rootView.findViewById(id);
      if (rlTrainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // findViewById returns whatever view carries the id. If that view is not of the declared
      // field type, assigning it raises ClassCastException rather than the missing-view message.
      id = R.id.tiv;
      TraineeInfoView tiv = rootView.findViewById(id);
      if (tiv == null) {
        break missingId;
      }

      id = R.id.tl_effective_way;
      SegmentTabLayout tlEffectiveWay = rootView.findViewById(id);
      if (tlEffectiveWay == null) {
        break missingId;
      }

      id = R.id.tl_share;
      SegmentTabLayout tlShare = rootView.findViewById(id);
      if (tlShare == null) {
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

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_trainer;
      TextView tvCourseTrainer = rootView.findViewById(id);
      if (tvCourseTrainer == null) {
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

      // Casting to RelativeLayout assumes the layout's root element is one. A tree with another
      // root type raises ClassCastException here even though every child was found.
      return new V2TrainCreateWorkoutBinding((RelativeLayout) rootView, edtComment, edtCourseNum,
          edtPrice, edtTitle, ivDecrease, ivIncrease, ivTrainerArrow, llPrice, llPriceHint,
          rlBottom, rlTrainer, rvList, tiv, tlEffectiveWay, tlShare, toolbar, tvConfirm,
          tvCourseName, tvCourseTrainer, tvExpiryDate, tvExpiryDateHint);
    }
    // Reached only after a break. The id left from the failed lookup is turned into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
