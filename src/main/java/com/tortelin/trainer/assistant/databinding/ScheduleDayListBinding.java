/*
 * Gives typed access to the 24 views of the schedule_day_list layout plus its RelativeLayout root.
 * These include image buttons, two radio buttons inside a segmented group, custom day and week
 * views, a week calendar bar and count labels with their hints. Both inflate overloads create the
 * tree and hand it to bind. bind looks up all 24 views by ID in a fixed order, throws on the first
 * one missing, and only then casts the root and calls the private constructor. Unlike the item
 * binding, no public field here aliases the root; every field comes from a lookup under it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ScheduleDayView;
import com.tortelin.trainer.assistant.widget.ScheduleWeekView;
import com.tortelin.weekviewbar.WeekCalendarView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ScheduleDayListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is set from the view passed to bind, not from any lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddSchedule;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScheduleSettings;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWeekBar;

  @NonNull
  public final ScheduleDayView sdv;

  /**
   * The declared type matters for bind. findViewById's generic result is cast to this type when
   * assigned, so a view with this ID of a different class throws ClassCastException rather than
   * reaching the missing-view path.
   */
  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final ScheduleWeekView swv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvScheduleCompletedNum;

  @NonNull
  public final TextView tvScheduleCompletedNumHint;

  @NonNull
  public final TextView tvScheduleNum;

  @NonNull
  public final TextView tvScheduleNumHint;

  @NonNull
  public final TextView tvScheduleUncompletedNum;

  @NonNull
  public final TextView tvScheduleUncompletedNumHint;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  /**
   * Only bind calls this constructor, with arguments in field order. Adding a view means changing
   * the field, this parameter list, the assignment below and bind together, or the arguments shift
   * out of line.
   */
  private ScheduleDayListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddSchedule, @NonNull ImageView ivBack, @NonNull ImageView ivLeft,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRight,
      @NonNull ImageView ivScheduleSettings, @NonNull ImageView ivToday, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbWeek, @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWeekBar, @NonNull ScheduleDayView sdv,
      @NonNull SegmentedGroup segmented, @NonNull ScheduleWeekView swv, @NonNull TextView tvDate,
      @NonNull TextView tvNotification, @NonNull TextView tvScheduleCompletedNum,
      @NonNull TextView tvScheduleCompletedNumHint, @NonNull TextView tvScheduleNum,
      @NonNull TextView tvScheduleNumHint, @NonNull TextView tvScheduleUncompletedNum,
      @NonNull TextView tvScheduleUncompletedNumHint,
      @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.ivAddSchedule = ivAddSchedule;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivNotification = ivNotification;
    this.ivRight = ivRight;
    this.ivScheduleSettings = ivScheduleSettings;
    this.ivToday = ivToday;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.rlInfo = rlInfo;
    this.rlTop = rlTop;
    this.rlWeekBar = rlWeekBar;
    this.sdv = sdv;
    this.segmented = segmented;
    this.swv = swv;
    this.tvDate = tvDate;
    this.tvNotification = tvNotification;
    this.tvScheduleCompletedNum = tvScheduleCompletedNum;
    this.tvScheduleCompletedNumHint = tvScheduleCompletedNumHint;
    this.tvScheduleNum = tvScheduleNum;
    this.tvScheduleNumHint = tvScheduleNumHint;
    this.tvScheduleUncompletedNum = tvScheduleUncompletedNum;
    this.tvScheduleUncompletedNumHint = tvScheduleUncompletedNumHint;
    this.weekCalendarView = weekCalendarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.schedule_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching. A null result breaks out of this labelled
    // block with id naming that view, so the lines after the block know which one to report.
    missingId: {
      // The lookups run in this sequence. If several IDs are absent, only the first one reached
      // here appears in the exception.
      id = R.id.iv_add_schedule;
      ImageView ivAddSchedule = rootView.findViewById(id);
      if (ivAddSchedule == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_schedule_settings;
      ImageView ivScheduleSettings = rootView.findViewById(id);
      if (ivScheduleSettings == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_week_bar;
      RelativeLayout rlWeekBar = rootView.findViewById(id);
      if (rlWeekBar == null) {
        break missingId;
      }

      // A custom widget type: if the view with this ID is another class, the assignment fails with
      // ClassCastException, not NullPointerException.
      id = R.id.sdv;
      ScheduleDayView sdv = rootView.findViewById(id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.swv;
      ScheduleWeekView swv = rootView.findViewById(id);
      if (swv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_schedule_completed_num;
      TextView tvScheduleCompletedNum = rootView.findViewById(id);
      if (tvScheduleCompletedNum == null) {
        break missingId;
      }

      id = R.id.tv_schedule_completed_num_hint;
      TextView tvScheduleCompletedNumHint = rootView.findViewById(id);
      if (tvScheduleCompletedNumHint == null) {
        break missingId;
      }

      id = R.id.tv_schedule_num;
      TextView tvScheduleNum = rootView.findViewById(id);
      if (tvScheduleNum == null) {
        break missingId;
      }

      id = R.id.tv_schedule_num_hint;
      TextView tvScheduleNumHint = rootView.findViewById(id);
      if (tvScheduleNumHint == null) {
        break missingId;
      }

      id = R.id.tv_schedule_uncompleted_num;
      TextView tvScheduleUncompletedNum = rootView.findViewById(id);
      if (tvScheduleUncompletedNum == null) {
        break missingId;
      }

      id = R.id.tv_schedule_uncompleted_num_hint;
      TextView tvScheduleUncompletedNumHint = rootView.findViewById(id);
      if (tvScheduleUncompletedNumHint == null) {
        break missingId;
      }

      // Unlike the snake_case IDs above, this name is camelCase. The R field must match the
      // layout's android:id spelling exactly.
      id = R.id.weekCalendarView;
      WeekCalendarView weekCalendarView = rootView.findViewById(id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed. So a missing view is reported before a
      // non-RelativeLayout root would fail here with ClassCastException.
      return new ScheduleDayListBinding((RelativeLayout) rootView, ivAddSchedule, ivBack, ivLeft,
          ivNotification, ivRight, ivScheduleSettings, ivToday, rbDay, rbWeek, rlInfo, rlTop,
          rlWeekBar, sdv, segmented, swv, tvDate, tvNotification, tvScheduleCompletedNum,
          tvScheduleCompletedNumHint, tvScheduleNum, tvScheduleNumHint, tvScheduleUncompletedNum,
          tvScheduleUncompletedNumHint, weekCalendarView);
    }
    // The numeric id left by the break becomes a readable resource name for the message. A layout
    // edit that drops a view therefore surfaces as that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
