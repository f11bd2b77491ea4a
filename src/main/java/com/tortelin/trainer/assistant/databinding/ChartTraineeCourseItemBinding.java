/*
 * Binds the chart_trainee_course_item layout's twelve child views, among them an ImageTextView, a
 * SuperTextView, an ImageView, six TextViews and three plain Views, to public final fields on one
 * object. inflate creates the layout from its resource, optionally adds it to a parent, and then
 * delegates to bind; bind can also be used alone on a view inflated elsewhere. bind looks up the
 * children one after another and constructs the object only after every lookup returned a view.
 * Once built, the object is immutable: it only hands out the views it found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ChartTraineeCourseItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot is the only way to reach it from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vCourseDetail;

  @NonNull
  public final View vHolder;

  @NonNull
  public final View vTraineeDetail;

  /**
   * Private; reached only from bind once every child lookup has returned a non-null view.
   */
  private ChartTraineeCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
      @NonNull TextView tvConsume, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvReminder, @NonNull TextView tvTotal,
      @NonNull View vCourseDetail, @NonNull View vHolder, @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.stvNum = stvNum;
    this.tvConsume = tvConsume;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvReminder = tvReminder;
    this.tvTotal = tvTotal;
    this.vCourseDetail = vCourseDetail;
    this.vHolder = vHolder;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTraineeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTraineeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root instead of parent. The
    // optional addView then attaches it, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chart_trainee_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTraineeCourseItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id that was not found.
    int id;
    missingId: {
      id = R.id.itv_head;
      // findViewById is generic, so the cast to ImageTextView happens at this assignment. A view
      // with this id of another type throws ClassCastException instead of reaching the null check.
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.stv_num;
      // Same rule as above for the SuperTextView type: a wrong view type fails with
      // ClassCastException, not with the missing-id message.
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = rootView.findViewById(id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Order decides the report: if v_course_detail and v_holder are both absent, id still holds
      // R.id.v_course_detail at the break, and that is the name shown.
      id = R.id.v_course_detail;
      View vCourseDetail = rootView.findViewById(id);
      if (vCourseDetail == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      // All twelve lookups passed, so the only remaining failure is the root cast, which throws
      // ClassCastException when the layout root is not a ConstraintLayout.
      return new ChartTraineeCourseItemBinding((ConstraintLayout) rootView, itvHead, ivArrow, stvNum,
          tvConsume, tvName, tvNum, tvPhone, tvReminder, tvTotal, vCourseDetail, vHolder,
          vTraineeDetail);
    }
    // Resolves to a readable name such as "com.tortelin.trainer.assistant:id/v_trainee_detail" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ends bind; no object is created when any child view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
