/*
 * Binds the training-plan edit form: two text inputs, a toolbar, eight RelativeLayout rows and six
 * TextViews. inflate builds the tree from the form layout and passes it to bind. bind resolves all
 * seventeen children in alphabetical order of their ids and hands them to the private constructor.
 * Every field is final and set once, so a returned binding never holds a null view. The first
 * absent id stops binding with a NullPointerException that names it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainPlanManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  /**
   * Declared as ClearEditText2, so the layout's edt_name view must be that class. The implicit
   * cast on the findViewById result throws ClassCastException for any other type.
   */
  @NonNull
  public final ClearEditText2 edtName;

  @NonNull
  public final RelativeLayout rlChangeCourseCount;

  @NonNull
  public final RelativeLayout rlCoursePrice;

  @NonNull
  public final RelativeLayout rlDeposit;

  @NonNull
  public final RelativeLayout rlFollowUp;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlShareType;

  @NonNull
  public final RelativeLayout rlTrainProgramme;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgrammeName;

  @NonNull
  public final TextView tvShareType;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private TrainPlanManageBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull ClearEditText2 edtName, @NonNull RelativeLayout rlChangeCourseCount,
      @NonNull RelativeLayout rlCoursePrice, @NonNull RelativeLayout rlDeposit,
      @NonNull RelativeLayout rlFollowUp, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlShareType, @NonNull RelativeLayout rlTrainProgramme,
      @NonNull RelativeLayout rlTrainer, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCoursePrice, @NonNull TextView tvDeposit,
      @NonNull TextView tvName, @NonNull TextView tvProgrammeName,
      @NonNull TextView tvShareType) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.rlChangeCourseCount = rlChangeCourseCount;
    this.rlCoursePrice = rlCoursePrice;
    this.rlDeposit = rlDeposit;
    this.rlFollowUp = rlFollowUp;
    this.rlName = rlName;
    this.rlShareType = rlShareType;
    this.rlTrainProgramme = rlTrainProgramme;
    this.rlTrainer = rlTrainer;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDeposit = tvDeposit;
    this.tvName = tvName;
    this.tvProgrammeName = tvProgrammeName;
    this.tvShareType = tvShareType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then adds the root to parent, which must
    // then be non-null. Passing parent here still lets the inflater build layout params of
    // parent's type from the root's XML layout attributes.
    View root = inflater.inflate(R.layout.train_plan_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Worked case: if edt_comment and edt_name are found but rl_change_course_count is not, the
    // break leaves id at R.id.rl_change_course_count. Later views such as tv_share_type are never
    // looked up, and the message names only that first gap.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText2 edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rl_change_course_count;
      RelativeLayout rlChangeCourseCount = rootView.findViewById(id);
      if (rlChangeCourseCount == null) {
        break missingId;
      }

      id = R.id.rl_course_price;
      RelativeLayout rlCoursePrice = rootView.findViewById(id);
      if (rlCoursePrice == null) {
        break missingId;
      }

      id = R.id.rl_deposit;
      RelativeLayout rlDeposit = rootView.findViewById(id);
      if (rlDeposit == null) {
        break missingId;
      }

      id = R.id.rl_follow_up;
      RelativeLayout rlFollowUp = rootView.findViewById(id);
      if (rlFollowUp == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_share_type;
      RelativeLayout rlShareType = rootView.findViewById(id);
      if (rlShareType == null) {
        break missingId;
      }

      id = R.id.rl_train_programme;
      RelativeLayout rlTrainProgramme = rootView.findViewById(id);
      if (rlTrainProgramme == null) {
        break missingId;
      }

      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = rootView.findViewById(id);
      if (rlTrainer == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so only this form's tree is searched even though
      // other screens use a toolbar id too.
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

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      // tv_name comes after rl_name in lookup order, so if both are absent only rl_name is
      // reported.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_programme_name;
      TextView tvProgrammeName = rootView.findViewById(id);
      if (tvProgrammeName == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = rootView.findViewById(id);
      if (tvShareType == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast then requires the layout's
      // root to be a RelativeLayout.
      return new TrainPlanManageBinding((RelativeLayout) rootView, edtComment, edtName,
          rlChangeCourseCount, rlCoursePrice, rlDeposit, rlFollowUp, rlName, rlShareType,
          rlTrainProgramme, rlTrainer, toolbar, tvConfirm, tvCoursePrice, tvDeposit, tvName,
          tvProgrammeName, tvShareType);
    }
    // id here is the one assigned just before the failing lookup, and getResourceName renders it
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
