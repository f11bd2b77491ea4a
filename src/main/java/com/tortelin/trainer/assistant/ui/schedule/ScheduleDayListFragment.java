/*
 * Shows a trainer's schedules for one day or one week, with a week calendar strip, completed and
 * uncompleted counts, a notification badge and entry points for adding schedules. onCreateView
 * binds the views and registers for EventBus, and onLazyInitView runs initData, which loads the
 * display settings, wires the click listeners and, after a delay, the calendar and day/week
 * listeners before calling applyDisplayState. Every list load goes through getListData, which
 * requests the selected day or week and feeds the shared callBack that fills the active view and
 * the counters. The fields currentDate, startWeekDate, isDayView and isRestoringState are shared
 * by all of these and decide which range is loaded and shown. Adding a schedule goes from
 * addSchedule through a picker callback either to ScheduleAddActivity or to goToTortelin, which
 * starts an activity in another package.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleDayListBinding;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.enums.ScheduleSaasType;
import com.tortelin.trainer.assistant.enums.ScheduleUpdateStartTimeEvent;
import com.tortelin.trainer.assistant.events.AddScheduleEvent;
import com.tortelin.trainer.assistant.events.PostReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.events.ReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.ScheduleDetailEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.ScheduleTodayEvent;
import com.tortelin.trainer.assistant.events.UpdateScheduleNotificationNumEvent;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.PreferenceHelper;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.index.v3.MineFragmentV3;
import com.tortelin.trainer.assistant.ui.notification.NotificationListActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ScheduleDayView;
import com.tortelin.trainer.assistant.widget.ScheduleWeekView;
import com.tortelin.weekviewbar.OnCalendarClickListener;
import com.tortelin.weekviewbar.WeekCalendarView;
import com.google.gson.reflect.TypeToken;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDayListFragment extends BaseFragment {

    /**
     * Preference file and key under which saveDisplayState stores the selected day.
     */
    private static final String SCHEDULE_VIEW_SP = "schedule_day_list_fragment";
    private static final String KEY_SELECTED_DATE = "key_selected_date";
    WeekCalendarView weekCalendarView;
    ScheduleDayView mScheduleDayView;
    ScheduleWeekView mScheduleWeekView;
    TextView tvDate;
    SegmentedGroup segmented;
    ImageView ivToday;
    ImageView ivAddSchedule;
    ImageView ivNotification;
    ImageView ivScheduleSettings;
    TextView tvNotification;
    TextView tvScheduleNum;
    TextView tvScheduleCompletedNum;
    TextView tvScheduleUncompletedNum;
    /**
     * Last loaded list; replaced on every successful load, and still empty when initData first
     * hands it to the week view.
     */
    List<Schedule> schedules = new ArrayList<>();
    /**
     * First day of the shown week in yyyyMMdd; it sets the week request range and the week-mode
     * title.
     */
    String startWeekDate;
    /**
     * Selected day in yyyy年MM月dd日 form; every parse of this field uses that pattern, so any writer
     * must keep it.
     */
    String currentDate;
    /**
     * Chooses the visible view and whether getListData requests one day or the whole week.
     */
    boolean isDayView = true;
    private List<String> addStrList = new ArrayList<>();
    private ScheduleDayListBinding binding;
    /**
     * Tapped slot for a new schedule, the date as yyyy-MM-dd and the start as HH:mm; set by the
     * add button or an AddScheduleEvent and read when the picker returns.
     */
    private String addScheduleDate;
    private String addScheduleStartTime;
    /**
     * Set in onResume and cleared in onPause; AddScheduleEvent is ignored while it is false.
     */
    boolean isVisible;

    /**
     * URL of the latest list request, kept so the next getListData can cancel it first.
     */
    String url;

    boolean isGoToTortelin = false;

    /**
     * Set when the notification list is opened, so the next onResume posts one
     * RefreshNotificationCountEvent.
     */
    boolean isRefreshNotificationCount = false;

    /**
     * True while applyDisplayState drives the calendar and the day/week group; the listeners skip
     * their own loads then, and applyDisplayState loads once at the end.
     */
    private boolean isRestoringState;
    /**
     * Settings last pushed to the views; refreshScheduleSettingsIfNeeded compares against it with
     * equals to detect changes.
     */
    private ScheduleDisplaySettings appliedScheduleSettings;

    public static ScheduleDayListFragment newInstance() {
        return new ScheduleDayListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScheduleDayListBinding.inflate(inflater, container, false);
        weekCalendarView = binding.weekCalendarView;
        mScheduleDayView = binding.sdv;
        mScheduleWeekView = binding.swv;
        tvDate = binding.tvDate;
        segmented = binding.segmented;
        ivToday = binding.ivToday;
        ivAddSchedule = binding.ivAddSchedule;
        tvNotification = binding.tvNotification;
        ivNotification = binding.ivNotification;
        ivScheduleSettings = binding.ivScheduleSettings;
        tvScheduleNum = binding.tvScheduleNum;
        tvScheduleCompletedNum = binding.tvScheduleCompletedNum;
        tvScheduleUncompletedNum = binding.tvScheduleUncompletedNum;
        // Registration happens once per view and is undone in onDestroyView; EventBus rejects a
        // second registration of the same subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservationUnReadCountEvent event) {
        setNotificationCount();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        saveDisplayState();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Picks up changes made in ScheduleSettingsActivity, which the settings button opens.
        refreshScheduleSettingsIfNeeded();
        // Set by goToTortelin, so returning from the other app reloads the list once.
        if (isGoToTortelin) {
            isGoToTortelin = false;
            getListData();
        }

        // The flag is reset before posting, so the event goes out only once per visit to the
        // notification list.
        if (isRefreshNotificationCount) {
            isRefreshNotificationCount = false;
            EventBus.getDefault().post(new RefreshNotificationCountEvent());
        }
        setNotificationCount();
    }

    private void initData() {
        pageTitle = "服务-日程列表";

        binding.ivLeft.setOnClickListener(this::onViewClicked);
        binding.ivRight.setOnClickListener(this::onViewClicked);
        binding.ivToday.setOnClickListener(this::onViewClicked);
        binding.ivAddSchedule.setOnClickListener(this::onViewClicked);
        binding.ivNotification.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.ivScheduleSettings.setOnClickListener(this::onViewClicked);
        // Loaded before restoreDisplayState, which reads the default view mode from it.
        appliedScheduleSettings = ScheduleDisplaySettingsRepository.get(_mActivity);
        startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.getNowTime("yyyyMMdd"), "yyyyMMdd");
        currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        // Overwrites the two dates just computed with today and sets isDayView from the settings.
        restoreDisplayState();

        // The calendar and day/week listeners exist only after this delayed block runs; the null
        // check makes it return if the views were never bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mScheduleWeekView == null) {
                    return;
                }
                applyScheduleSettingsToViews();
                mScheduleWeekView.initUI(schedules, startWeekDate);
                weekCalendarView.setOnCalendarClickListener(new OnCalendarClickListener() {
                    @Override
                    public void onClickDate(int year, int month, int day) {
                        // The calendar passes a zero-based month; for a month of 2 and a day of 5,
                        // getDateStr gives the year followed by "0305", which is reformatted into
                        // the currentDate pattern.
                        currentDate = DateUtils.timestamp2Str(DateUtils.str2Timestamp(getDateStr(year, month, day), "yyyyMMdd"), "yyyy年MM月dd日");
                        updateTodayIcon();
                        saveDisplayState();
                        // In day view a click loads that day; in week view the range is unchanged,
                        // so only the title changes to the clicked day's month.
                        if (isDayView) {
                            tvDate.setText(getDayDisplayDate());
                            if (!isRestoringState) {
                                getListData();
                            }
                        } else {
                            tvDate.setText(Utils.getStr(month + 1) + "月");
                        }
                    }

                    @Override
                    public void onPageChange(int year, int month, int day) {
                        // startWeekDate follows every page change, but only week view reloads; day
                        // view waits for a date click.
                        startWeekDate = DateUtils.getWeekFirstDayByDate(getDateStr(year, month, day), "yyyyMMdd");
                        if (!isDayView) {
                            tvDate.setText(year + "年" + Utils.getStr(month + 1) + "月");
                            if (!isRestoringState) {
                                getListData();
                            }
                        }
                    }
                });
                segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Switching modes toggles visibility and the title, then loads the new
                        // range unless a restore is in progress.
                        if (i == R.id.rb_day) {
                            isDayView = true;
                            mScheduleDayView.setVisibility(View.VISIBLE);
                            mScheduleWeekView.setVisibility(View.GONE);
                            tvDate.setText(getDayDisplayDate());
                        } else {
                            isDayView = false;
                            mScheduleDayView.setVisibility(View.GONE);
                            mScheduleWeekView.setVisibility(View.VISIBLE);
                            tvDate.setText(DateUtils.timestamp2Str(DateUtils.str2Timestamp(startWeekDate, "yyyyMMdd"), "yyyy年MM月"));
                        }
                        if (!isRestoringState) {
                            getListData();
                        }
                    }
                });
                // Runs last so that the calendar moves and the mode check it performs happen with
                // isRestoringState set and the listeners already attached.
                applyDisplayState();
            }
        }, 200);

        // The badge is set at once instead of waiting for the delayed block.
        setNotificationCount();
    }

    /**
     * Opens a single-choice picker whose result goes to a callback stored in the static
     * SelectSingleActivity.callBack, so whichever caller assigned it last receives the choice.
     */
    private void addSchedule() {
        // The option list is built on first use and then kept for the fragment's lifetime. Its
        // order matters: the non-SaaS branch below maps index 0 and 1 to course types, and
        // goToTortelin sends isMember for index 0.
        if (addStrList.size() == 0) {
            // Without a getSassId value the plain list of three options is used; club type 4 gets
            // a single private option, so its SaaS list also has three entries, while other SaaS
            // clubs get four.
            if (UserInfoManager.getInstance().getSassId() == null) {
                addStrList.add("课程预约");
                addStrList.add("小团课预约");
                addStrList.add("其他预约");
            } else {
                if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {//健身工作室
                    addStrList.add("私教会员预约");//一对一和一对多都用一个名称
                } else {
                    addStrList.add("私教会员预约（一对一）");
                    addStrList.add("私教会员预约（一对多）");
                }
                addStrList.add("准私教预约");
                addStrList.add("其他预约");
            }
        }

        SelectSingleActivity.getNewInstance(_mActivity, addStrList, addStrList.get(0), "选择预约类型");
        SelectSingleActivity.callBack = new CallBack() {
            @Override
            public void finish(String mResultStr) {
                super.finish(mResultStr);
                // Placeholder add views are cleared in both views for any outcome, including an
                // empty result.
                mScheduleDayView.clearAddView();
                mScheduleWeekView.clearAddView();
                if (TextUtils.isEmpty(mResultStr)) {
                    return;
                }

                // This branch is chosen by getSaasClubId, while the option list was chosen by
                // getSassId.
                if (UserInfoManager.getInstance().getClub().getSaasClubId() != null) {
                    // Only the "其他预约" option stays in this app as an OTHER schedule; the other
                    // SaaS options leave through goToTortelin.
                    if (mResultStr.equals("其他预约")) {
                        // With a tapped slot both its date and time are used; otherwise
                        // currentDate becomes yyyy-MM-dd and the start time is left empty.
                        if (!TextUtils.isEmpty(addScheduleDate) && !TextUtils.isEmpty(addScheduleStartTime)) {
                            ScheduleAddActivity.getNewInstance(_mActivity, addScheduleDate, addScheduleStartTime, ScheduleCourseType.OTHER.value());
                        } else {
                            ScheduleAddActivity.getNewInstance(_mActivity, DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyy-MM-dd"), "", ScheduleCourseType.OTHER.value());
                        }
                    } else {
                        goToTortelin(mResultStr);
                    }
                } else {
                    int type;
                    // Options are matched by position: index 0 is a personal course, index 1 a
                    // group course, anything else OTHER; with the plain three-option list only
                    // "其他预约" falls through.
                    if (mResultStr.equals(addStrList.get(0))) {
                        type = ScheduleCourseType.PERSONAL_COURSE.value();
                    } else if (mResultStr.equals(addStrList.get(1))) {
                        type = ScheduleCourseType.GROUP_COURSE.value();
                    } else {
                        type = ScheduleCourseType.OTHER.value();
                    }
                    if (!TextUtils.isEmpty(addScheduleDate) && !TextUtils.isEmpty(addScheduleStartTime)) {
                        ScheduleAddActivity.getNewInstance(_mActivity, addScheduleDate, addScheduleStartTime, type);
                    } else {
                        ScheduleAddActivity.getNewInstance(_mActivity, DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyy-MM-dd"), "", type);
                    }

                }
            }
        };
    }

    /**
     * Builds yyyyMMdd from a zero-based month: month 0 and day 7 append "01" and "07"; the year is
     * appended unpadded.
     */
    private String getDateStr(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        month = month + 1;
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * Resets the selection to today and takes the mode from the settings; the stored day is not
     * read here.
     */
    private void restoreDisplayState() {
        if (_mActivity == null) {
            return;
        }
        ScheduleDisplaySettings scheduleSettings = appliedScheduleSettings;
        // Without settings the page starts in day view.
        isDayView = scheduleSettings == null || scheduleSettings.isDefaultDayView();
        currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyyMMdd"), "yyyyMMdd");
    }

    private void saveDisplayState() {
        // Nothing is written before the fragment is attached or when no day is selected.
        if (_mActivity == null || TextUtils.isEmpty(currentDate)) {
            return;
        }
        PreferenceHelper.write(_mActivity, SCHEDULE_VIEW_SP, KEY_SELECTED_DATE, currentDate);
    }

    /**
     * The order matters: dates are filled, the flag is raised, the calendar moves and the group is
     * checked, then visibility and title are set directly, because RadioGroup.check reports
     * nothing when the id is already checked.
     */
    private void applyDisplayState() {
        ensureCurrentDateState();
        isRestoringState = true;
        moveToSavedDate();
        segmented.check(isDayView ? R.id.rb_day : R.id.rb_week);
        updateTodayIcon();
        if (isDayView) {
            mScheduleDayView.setVisibility(View.VISIBLE);
            mScheduleWeekView.setVisibility(View.GONE);
            tvDate.setText(getDayDisplayDate());
        } else {
            mScheduleDayView.setVisibility(View.GONE);
            mScheduleWeekView.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtils.timestamp2Str(DateUtils.str2Timestamp(startWeekDate, "yyyyMMdd"), "yyyy年MM月"));
        }
        // The flag drops before the single load, so this load always runs whatever the listeners
        // skipped.
        isRestoringState = false;
        getListData();
    }

    private void applyScheduleSettingsToViews() {
        if (appliedScheduleSettings == null) {
            return;
        }
        mScheduleDayView.applyDisplaySettings(appliedScheduleSettings);
        mScheduleWeekView.applyDisplaySettings(appliedScheduleSettings);
    }

    /**
     * Does nothing when the stored settings equal the applied ones; otherwise it reapplies them
     * and resets the mode to the settings' default, replacing a mode the user picked by hand.
     */
    private void refreshScheduleSettingsIfNeeded() {
        if (_mActivity == null) {
            return;
        }
        ScheduleDisplaySettings latestSettings = ScheduleDisplaySettingsRepository.get(_mActivity);
        if (latestSettings.equals(appliedScheduleSettings)) {
            return;
        }
        appliedScheduleSettings = latestSettings;
        applyScheduleSettingsToViews();
        isDayView = latestSettings.isDefaultDayView();
        // When the day/week group is not bound, only visibility is switched and no load is made.
        if (segmented == null) {
            if (isDayView) {
                mScheduleDayView.setVisibility(View.VISIBLE);
                mScheduleWeekView.setVisibility(View.GONE);
            } else {
                mScheduleDayView.setVisibility(View.GONE);
                mScheduleWeekView.setVisibility(View.VISIBLE);
            }
            return;
        }
        applyDisplayState();
    }

    /**
     * Fills either date with today's values only when it is empty, so other callers can rely on
     * both being set.
     */
    private void ensureCurrentDateState() {
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        }
        if (TextUtils.isEmpty(startWeekDate)) {
            startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyyMMdd"), "yyyyMMdd");
        }
    }

    /**
     * Drops the year for the title; a currentDate ending in 03月05日 gives "03月05日".
     */
    private String getDayDisplayDate() {
        ensureCurrentDateState();
        return DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "MM月dd日");
    }

    /**
     * Today uses the calendar's own jump; any other day is reached with its year, zero-based
     * month, day and a signed week offset from today.
     */
    private void moveToSavedDate() {
        ensureCurrentDateState();
        if (weekCalendarView == null || TextUtils.isEmpty(currentDate)) {
            return;
        }
        String todayDate = DateUtils.getNowTime("yyyy年MM月dd日");
        if (todayDate.equals(currentDate)) {
            weekCalendarView.geToToday();
            return;
        }
        int weekOffset = DateUtils.countTwoDayWeek(todayDate, currentDate, "yyyy年MM月dd日");
        // The week count is negated when compareDateWithNow returns 1 for the selected day.
        int flag = DateUtils.compareDateWithNow(currentDate, "yyyy年MM月dd日") == 1 ? -1 * weekOffset : weekOffset;
        weekCalendarView.geToAppointDay(
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyy")),
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "MM")) - 1,
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "dd")),
                flag);
    }

    /**
     * Launches an explicit component in another package with MAIN and LAUNCHER; any exception,
     * such as the activity not being found, shows a download dialog for the matching app instead.
     */
    private void goToTortelin(String mResultStr) {
        try {
            // Set before the launch is attempted, so onResume reloads the list even when the
            // launch fails.
            isGoToTortelin = true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName componentName;
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {//健身工作室
                componentName = new ComponentName("com.tortelin.studio", "com.tortelin.consultant.ui.schedule.StudioScheduleGroupEditActivity");
            } else {
                // Options naming "一对一" or "准私教" open the personal edit screen; the rest open the
                // group class screen.
                if (mResultStr.contains("一对一") || mResultStr.contains("准私教")) {//私教跳私教
                    componentName = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.schedule.ScheduleEditActivity");
                } else {
                    componentName = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity");
                }
            }
            intent.setComponent(componentName);
            Bundle bundle = new Bundle();
            // Only the first option of the picker list marks the booking as a member booking.
            bundle.putBoolean("isMember", addStrList.indexOf(mResultStr) == 0);
            bundle.putInt("type", ScheduleSaasType.NEW.value());
            if (!TextUtils.isEmpty(addScheduleDate)) {

                // A slot date earlier than today is moved to today before it is sent.
                long timestampIn = DateUtils.str2Timestamp(addScheduleDate, "yyyy-MM-dd");
                long timestampNow = DateUtils.str2Timestamp(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd");
                if (timestampIn < timestampNow) {
                    addScheduleDate = DateUtils.getNowTime("yyyy-MM-dd");
                }
                // 一对一 always gets the current time in getNowTime's default format, 一对多 gets the
                // slot date and time, and other options send a date only for club type 4.
                if (mResultStr.contains("一对一")) {
                    bundle.putString("date", DateUtils.getNowTime());
                } else if (mResultStr.contains("一对多")) {
                    bundle.putString("date", addScheduleDate + " " + addScheduleStartTime);
                } else {
                    if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {//健身工作室
                        bundle.putString("date", addScheduleDate);
                    }
                }

                // weekDate always carries the slot; both slot fields are then cleared so a later
                // add does not reuse them.
                bundle.putString("weekDate", addScheduleDate + " " + addScheduleStartTime);
                addScheduleDate = null;
                addScheduleStartTime = null;
            } else {
                // Without a slot the date is now, in the default format for 一对一 and as yyyy-MM-dd
                // HH:mm otherwise.
                if (mResultStr.contains("一对一")) {
                    bundle.putString("date", DateUtils.getNowTime());
                } else {
                    bundle.putString("date", DateUtils.getNowTime("yyyy-MM-dd HH:mm"));
                }
            }
            bundle.putString("trainerPhone", UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
            bundle.putLong("centerId", UserInfoManager.getInstance().getClub().getSaasClubId());
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {//健身工作室
                UIHelper.create().getDownloadTortelinStudioDialog(_mActivity, e);
            } else {
                UIHelper.create().getDownloadTortelinTrainerDialog(_mActivity, e);
            }
        }

    }

    /**
     * Being sticky, the event is delivered even if it was posted before registration; removing it
     * stops it from being delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMessage(PostReservationUnReadCountEvent event) {
        setNotificationCount();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Reads the static unread count from MineFragmentV3; a positive count shows the badge and is
     * passed to the host's bottom badge, which casts the host to IndexActivityV3. Any exception on
     * the way is caught and ignored.
     */
    private void setNotificationCount() {
        try {
            if (MineFragmentV3.unReadCount != null) {
                if (MineFragmentV3.unReadCount.getReservationUnreadCount() > 0) {
                    tvNotification.setVisibility(View.VISIBLE);
                    tvNotification.setText(MineFragmentV3.unReadCount.getReservationUnreadCount() + "");

                    //更新底部未读消息提醒
                    ((IndexActivityV3) _mActivity).initUnReadMessageViews(MineFragmentV3.unReadCount.getReservationUnreadCount());
                } else {
                    tvNotification.setVisibility(View.GONE);
                }
            } else {
                tvNotification.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ((IndexActivityV3) _mActivity).mViewPager.setCurrentItem(0);
                break;
            case R.id.iv_left:
                // Scrolling the calendar ends in onPageChange, which updates startWeekDate and
                // reloads in week view.
                weekCalendarView.scrollBefore();
                break;
            case R.id.iv_right:
                weekCalendarView.scrollNext();
                break;
            case R.id.iv_today:
                weekCalendarView.geToToday();
                break;
            case R.id.iv_add_schedule:
                // The add button uses the selected day with the current HH:mm as the slot.
                addScheduleDate = DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyy-MM-dd");
                addScheduleStartTime = DateUtils.getNowTime("HH:mm");
                addSchedule();
                break;
            case R.id.iv_notification:
                isRefreshNotificationCount = true;
                NotificationListActivity.getNewInstance(_mActivity, NotificationType.SCHEDULE_APPLY.value());
                break;
            case R.id.iv_schedule_settings:
                startActivity(new Intent(_mActivity, ScheduleSettingsActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateScheduleNotificationNumEvent event) {
        setNotificationCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScheduleTodayEvent event) {
        if (weekCalendarView != null) {
            weekCalendarView.geToToday();
        }
    }

    /**
     * With no thread mode this runs on the posting thread; the isVisible check means only a
     * foreground page opens the picker.
     */
    @Subscribe
    public void onEvent(AddScheduleEvent event) {
        if (!isVisible) {
            return;
        }
        addScheduleDate = event.getDate();
        addScheduleStartTime = event.getTime();

        addSchedule();
    }

    @Subscribe
    public void onEvent(ScheduleUpdateStartTimeEvent event) {
        // The first attempt passes isForce as true; an overlap reply leads to a retry with false
        // once the user confirms.
        updateScheduleStartDate(event.getSchedule().getId(), event.getStartDate(), event.getSchedule().getType() == ScheduleCourseType.OTHER.value(), true);
    }

    @Subscribe
    public void onEvent(ScheduleDetailEvent event) {
        // OTHER schedules open their own detail screen; all others pass the SaaS reservation id as
        // well.
        if (event.getSchedule().getType() == ScheduleCourseType.OTHER.value()) {
            ScheduleOtherDetailActivity.getNewInstance(_mActivity, event.getSchedule().getId());
        } else {
            ScheduleDetailActivity.getNewInstance(_mActivity, event.getSchedule().getId(), event.getSchedule().getSaasReservationId());
        }
    }

    @Subscribe
    public void onEvent(ScheduleListRefreshEvent event) {
        getListData();
    }

    private void updateScheduleStartDate(long id, String startDate, boolean isOther, boolean isForce) {
        showProgressDialog();
        ScheduleRequest.getInstance().updateScheduleStartDate(_mActivity, id, startDate, isOther, isForce, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // An error without a message reloads the list so the views show the stored times
                // again.
                if (TextUtils.isEmpty(strMsg)) {
                    getListData();
                    return;
                }
                // The "10001" reply opens a confirm dialog: its String callback retries the update
                // and its int callback reloads the list.
                if (strMsg.equals("10001")) {//日程重叠
                    UIHelper.create().getHintDialog(_mActivity, "日程重叠", "预约时间与当前日常安排有重叠，确认保存？", "继续保存", "取消", false,
                            0, 0, new CallBack() {
                                @Override
                                public void finish(String mResultStr) {
                                    super.finish(mResultStr);
                                    updateScheduleStartDate(id, startDate, isOther, false);
                                }

                                @Override
                                public void finish(int mResultInt) {
                                    super.finish(mResultInt);
                                    getListData();
                                }
                            });
                } else {
                    ViewInject.toastError(strMsg);
                    getListData();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

            }
        });
    }

    /**
     * Shared by every list request, so a response always renders into whichever mode is active
     * when it arrives.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            schedules = JsonUtils.arrayListObject(t, new TypeToken<List<Schedule>>() {
            }.getType());

            // Only the active view is rebuilt; the counters split the list into FINISHED and
            // everything else, so statuses FINISHED, UNFINISHED and any other give a total of 3, 1
            // completed and 2 uncompleted.
            if (mScheduleDayView != null) {
                if (isDayView) {
                    mScheduleDayView.initUI(schedules, currentDate);
                } else {
                    mScheduleWeekView.initUI(schedules, startWeekDate);
                }
                tvScheduleNum.setText("" + schedules.size());
                int completedNum = 0;
                int uncompletedNum = 0;
                for (Schedule schedule : schedules) {
                    // UNFINISHED schedules, like every other status that is not FINISHED, count as
                    // uncompleted.
                    if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
                        uncompletedNum = uncompletedNum + 1;
                    } else if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
                        completedNum = completedNum + 1;
                    } else {
                        uncompletedNum = uncompletedNum + 1;
                    }
                }
                tvScheduleCompletedNum.setText("" + completedNum);
                tvScheduleUncompletedNum.setText("" + uncompletedNum);
            }
        }
    };

    /**
     * Cancels the previous request by its recorded URL, then requests either a single day, with
     * start and end the same, or startWeekDate through the week's last day. The URL is rebuilt
     * after the call from the same format string, so it has to match the request for the next
     * cancel to hit.
     */
    public void getListData() {
        if (!TextUtils.isEmpty(url)) {
            KJHttp.getInstance(null).cancel(url);
        }
        if (isDayView) {
            String date = DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyyMMdd");
            ScheduleRequest.getInstance().getScheduleList(_mActivity, date, date, callBack);

            url = Constants.Host + String.format(ScheduleRequest.getInstance().getScheduleListUrl, UserInfoManager.getInstance().getClubId(),
                    date, date);
        } else {
            ScheduleRequest.getInstance().getScheduleList(_mActivity, startWeekDate, DateUtils.getWeekLastDayByDate(startWeekDate, "yyyyMMdd"), callBack);
            url = Constants.Host + String.format(ScheduleRequest.getInstance().getScheduleListUrl, UserInfoManager.getInstance().getClubId(),
                    startWeekDate, DateUtils.getWeekLastDayByDate(startWeekDate, "yyyyMMdd"));
        }
    }

    /**
     * Shows the selected today icon only while currentDate equals today in the same pattern.
     */
    private void updateTodayIcon() {
        ensureCurrentDateState();
        String todayDate = DateUtils.timestamp2Str(System.currentTimeMillis(), "yyyy年MM月dd日");
        if (currentDate.equals(todayDate)) {
            ivToday.setImageResource(R.mipmap.ic_today_select);
        } else {
            ivToday.setImageResource(R.mipmap.ic_today);
        }
    }

}
