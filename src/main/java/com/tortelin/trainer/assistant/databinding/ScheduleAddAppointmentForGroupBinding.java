/*
 * Binds the schedule_add_appointment_for_group layout to typed references. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind, which finds each of 27 child
 * views by id and hands them to the private constructor to store in public final fields. The root
 * is held as a LinearLayout and returned by getRoot. bind can also be called on a tree built some
 * other way, provided it has a LinearLayout root and every listed id. If any id is absent, bind
 * throws instead of returning a partly filled object, so callers can use each field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ScheduleAddAppointmentForGroupBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the concrete layout type rather
   * than a plain View; bind casts the root before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCourseTypeArrow;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivRepeatArrow;

  @NonNull
  public final ImageView ivTimesArrow;

  @NonNull
  public final ImageView ivTraineeArrow;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlCourseType;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTimes;

  @NonNull
  public final RelativeLayout rlTrainPlan;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTrainPlan;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Private, so the only instances come from bind, which passes a non-null view for every
   * argument. The fields are final and never reassigned, so the references set here last for the
   * binding's lifetime.
   */
  private ScheduleAddAppointmentForGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivCourseTypeArrow, @NonNull ImageView ivEventType,
      @NonNull ImageView ivRepeatArrow, @NonNull ImageView ivTimesArrow,
      @NonNull ImageView ivTraineeArrow, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout rlCourseType, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlEvent,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlTimes,
      @NonNull RelativeLayout rlTrainPlan, @NonNull RelativeLayout rlTrainee,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvCourseType,
      @NonNull TextView tvDate, @NonNull TextView tvEndTime, @NonNull TextView tvEventType,
      @NonNull TextView tvRepeat, @NonNull TextView tvStartTime, @NonNull TextView tvTimes,
      @NonNull TextView tvTrainPlan, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.itvHead = itvHead;
    this.ivCourseTypeArrow = ivCourseTypeArrow;
    this.ivEventType = ivEventType;
    this.ivRepeatArrow = ivRepeatArrow;
    this.ivTimesArrow = ivTimesArrow;
    this.ivTraineeArrow = ivTraineeArrow;
    this.ivVoice = ivVoice;
    this.rlCourseType = rlCourseType;
    this.rlDate = rlDate;
    this.rlEndTime = rlEndTime;
    this.rlEvent = rlEvent;
    this.rlRepeat = rlRepeat;
    this.rlTimes = rlTimes;
    this.rlTrainPlan = rlTrainPlan;
    this.rlTrainee = rlTrainee;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseType = tvCourseType;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvEventType = tvEventType;
    this.tvRepeat = tvRepeat;
    this.tvStartTime = tvStartTime;
    this.tvTimes = tvTimes;
    this.tvTrainPlan = tvTrainPlan;
    this.tvTraineeName = tvTraineeName;
  }

  /**
   * Returns the same root that bind received, so adding it to a window or parent shows the views
   * that the fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAddAppointmentForGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAddAppointmentForGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but still uses false, so the parent can supply layout params for the
    // root's layout_ attributes; adding the view is left to the explicit step below, so bind
    // always receives the same standalone root.
    View root = inflater.inflate(R.layout.schedule_add_appointment_for_group, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ScheduleAddAppointmentForGroupBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Ids are checked in a fixed order, field by field, and only the first absent one is reported:
    // if tv_date and tv_repeat were both missing, the message would name tv_date.
    missingId: {
      id = R.id.edt_comment;
      // findViewById searches rootView and all its descendants. The cast throws
      // ClassCastException, not the error below, if the view under this id is not an EditText.
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_course_type_arrow;
      ImageView ivCourseTypeArrow = (ImageView) rootView.findViewById(id);
      if (ivCourseTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_event_type;
      ImageView ivEventType = (ImageView) rootView.findViewById(id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.iv_repeat_arrow;
      ImageView ivRepeatArrow = (ImageView) rootView.findViewById(id);
      if (ivRepeatArrow == null) {
        break missingId;
      }

      id = R.id.iv_times_arrow;
      ImageView ivTimesArrow = (ImageView) rootView.findViewById(id);
      if (ivTimesArrow == null) {
        break missingId;
      }

      id = R.id.iv_trainee_arrow;
      ImageView ivTraineeArrow = (ImageView) rootView.findViewById(id);
      if (ivTraineeArrow == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_course_type;
      RelativeLayout rlCourseType = (RelativeLayout) rootView.findViewById(id);
      if (rlCourseType == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_event;
      RelativeLayout rlEvent = (RelativeLayout) rootView.findViewById(id);
      if (rlEvent == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = (RelativeLayout) rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rl_times;
      RelativeLayout rlTimes = (RelativeLayout) rootView.findViewById(id);
      if (rlTimes == null) {
        break missingId;
      }

      id = R.id.rl_train_plan;
      RelativeLayout rlTrainPlan = (RelativeLayout) rootView.findViewById(id);
      if (rlTrainPlan == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = (RelativeLayout) rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      // The view under this id must be a CustomToolBar or a subclass of it; otherwise the cast
      // fails before the null check is reached.
      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = (TextView) rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = (TextView) rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = (TextView) rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = (TextView) rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_train_plan;
      TextView tvTrainPlan = (TextView) rootView.findViewById(id);
      if (tvTrainPlan == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded. The root cast requires the layout's top
      // element to be a LinearLayout. The argument order must match the constructor parameters
      // exactly, because many of them share a type and a swap would still compile.
      return new ScheduleAddAppointmentForGroupBinding((LinearLayout) rootView, edtComment, itvHead,
          ivCourseTypeArrow, ivEventType, ivRepeatArrow, ivTimesArrow, ivTraineeArrow, ivVoice,
          rlCourseType, rlDate, rlEndTime, rlEvent, rlRepeat, rlTimes, rlTrainPlan, rlTrainee,
          toolbar, tvConfirm, tvCourseType, tvDate, tvEndTime, tvEventType, tvRepeat, tvStartTime,
          tvTimes, tvTrainPlan, tvTraineeName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_confirm is reported
    // with a name ending in :id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception carries that name, so the failure points at the layout rather than at a
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
