/*
 * Holds typed references to the views of the train_create_workout layout: three EditTexts, a
 * trainee info view, a custom toolbar, a RecyclerView, six RelativeLayout rows and several
 * TextViews, all under a LinearLayout root. Either inflate overload creates the tree and hands its
 * root to bind. bind resolves twenty-one ids in a fixed order and then calls the private
 * constructor with them in the same order. The binding only stores references; reading the
 * EditTexts, filling the list and handling the rows is left to the caller. A missing id aborts
 * bind with a NullPointerException naming it, so a returned binding never has a null field.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#train_create_workout} layout
 * file.
 */
public final class TrainCreateWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three EditTexts; their text is read and written by the caller, since this class never
   * touches it.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView ivEdit;

  /**
   * First of six RelativeLayout rows; the binding only holds them, and any click handling is
   * attached by the caller.
   */
  @NonNull
  public final RelativeLayout rlCourseNum;

  @NonNull
  public final RelativeLayout rlCoursePrice;

  @NonNull
  public final RelativeLayout rlCourseType;

  @NonNull
  public final RelativeLayout rlEffectiveWay;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * RecyclerView found under rv_list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Custom TraineeInfoView looked up by the tiv id; its contents are not set by this binding.
   */
  @NonNull
  public final TraineeInfoView tiv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTrainer;

  @NonNull
  public final TextView tvEffectiveWay;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvProgramme;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvTotalCourse;

  /**
   * Private and called only from bind, so every argument has passed its null check. The parameters
   * follow the field order, so adding a view means adding a field, a parameter, an assignment and
   * a lookup together.
   */
  private TrainCreateWorkoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtPrice, @NonNull EditText edtTitle, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlCourseNum, @NonNull RelativeLayout rlCoursePrice,
      @NonNull RelativeLayout rlCourseType, @NonNull RelativeLayout rlEffectiveWay,
      @NonNull RelativeLayout rlExpiryDate, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvList, @NonNull TraineeInfoView tiv, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTrainer, @NonNull TextView tvEffectiveWay,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvProgramme, @NonNull TextView tvShareType,
      @NonNull TextView tvTotalCourse) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.ivEdit = ivEdit;
    this.rlCourseNum = rlCourseNum;
    this.rlCoursePrice = rlCoursePrice;
    this.rlCourseType = rlCourseType;
    this.rlEffectiveWay = rlEffectiveWay;
    this.rlExpiryDate = rlExpiryDate;
    this.rlShare = rlShare;
    this.rvList = rvList;
    this.tiv = tiv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseName = tvCourseName;
    this.tvCourseTrainer = tvCourseTrainer;
    this.tvEffectiveWay = tvEffectiveWay;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProgramme = tvProgramme;
    this.tvShareType = tvShareType;
    this.tvTotalCourse = tvTotalCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCreateWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCreateWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.train_create_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCreateWorkoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Twenty-one lookups run in a fixed order, and the first null ends the block with id still set
    // to it. For example, if both rl_share and tv_confirm are missing, rl_share is named, because
    // the lookups between them never run.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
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

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl_course_num;
      RelativeLayout rlCourseNum = rootView.findViewById(id);
      if (rlCourseNum == null) {
        break missingId;
      }

      id = R.id.rl_course_price;
      RelativeLayout rlCoursePrice = rootView.findViewById(id);
      if (rlCoursePrice == null) {
        break missingId;
      }

      id = R.id.rl_course_type;
      RelativeLayout rlCourseType = rootView.findViewById(id);
      if (rlCourseType == null) {
        break missingId;
      }

      id = R.id.rl_effective_way;
      RelativeLayout rlEffectiveWay = rootView.findViewById(id);
      if (rlEffectiveWay == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tiv;
      // A view with the tiv id that is not a TraineeInfoView makes the generic findViewById throw
      // ClassCastException at this assignment.
      TraineeInfoView tiv = rootView.findViewById(id);
      if (tiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar lookup follows the same rule: a view of another class under this id throws
      // ClassCastException here.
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

      id = R.id.tv_effective_way;
      TextView tvEffectiveWay = rootView.findViewById(id);
      if (tvEffectiveWay == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_programme;
      TextView tvProgramme = rootView.findViewById(id);
      if (tvProgramme == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = rootView.findViewById(id);
      if (tvShareType == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      TextView tvTotalCourse = rootView.findViewById(id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new TrainCreateWorkoutBinding((LinearLayout) rootView, edtComment, edtPrice, edtTitle,
          ivEdit, rlCourseNum, rlCoursePrice, rlCourseType, rlEffectiveWay, rlExpiryDate, rlShare,
          rvList, tiv, toolbar, tvConfirm, tvCourseName, tvCourseTrainer, tvEffectiveWay,
          tvExpiryDate, tvProgramme, tvShareType, tvTotalCourse);
    }
    // Reached only by a break; getResourceName gives the failed id's resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
