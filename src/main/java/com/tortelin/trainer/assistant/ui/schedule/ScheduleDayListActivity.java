/*
 * Shows a trainer's schedule for one day or one week, using a week calendar strip and a day/week
 * segmented switch, and fetches the matching schedule list from the server whenever the selected
 * date, week page or mode changes. The state lives in currentDate (display pattern yyyy年MM月dd日),
 * startWeekDate (yyyyMMdd) and isDayView. initData reads the launch extras and the saved display
 * settings, then after a 200 ms delay wires the listeners and calls applyDisplayState, which moves
 * the calendar and fetches once. Taps on empty slots and on schedule items arrive from the child
 * views as EventBus events and lead to the add, detail or start-time update flows. Unread
 * reservation counts also arrive by event and drive the notification badge.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.SwipeBackActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleDayListBinding;
import com.tortelin.trainer.assistant.domain.notification.UnReadCount;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.enums.ScheduleSaasType;
import com.tortelin.trainer.assistant.enums.ScheduleUpdateStartTimeEvent;
import com.tortelin.trainer.assistant.events.AddScheduleEvent;
import com.tortelin.trainer.assistant.events.PostReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.events.ReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.ScheduleDetailEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.UpdateScheduleNotificationNumEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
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

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDayListActivity extends SwipeBackActivity {

    WeekCalendarView weekCalendarView;

    ScheduleDayView mScheduleDayView;

    ScheduleWeekView mScheduleWeekView;

    TextView tvDate;

    SegmentedGroup segmented;

    ImageView ivToday;

    ImageView ivAddSchedule;

    TextView tvNotification;

    ImageView ivNotification;

    ImageView ivScheduleSettings;

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }


    /**
     * Launches through BaseActivity.showActivity, so the caller must be a BaseActivity or the cast
     * throws ClassCastException. jumpToDate must use the yyyy年MM月dd日 pattern because initData
     * parses it that way; an empty value means normal mode, and reservationSchedule may be null.
     */
    public static void getNewInstance(Activity activity, String jumpToDate, Schedule reservationSchedule) {
        Bundle bundle = new Bundle();
        bundle.putString("jumpToDate", jumpToDate);
        bundle.putParcelable("reservationSchedule", reservationSchedule);
        ((BaseActivity) activity).showActivity(activity, ScheduleDayListActivity.class, bundle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout().setEdgeOrientation(3);
    }

    private ScheduleDayListBinding binding;

    /**
     * Last fetched list. It starts empty, so the week view's first initUI in the delayed setup
     * draws no items, and each successful fetch replaces it rather than merging into it.
     */
    List<Schedule> schedules = new ArrayList<>();

    /**
     * True shows the day view and fetches one day; false shows the week view and fetches
     * startWeekDate through that week's last day. It starts from the saved default and is reset to
     * it whenever the settings change.
     */
    boolean isDayView = true;

    /**
     * Non-empty only when launched with a jump date; that hides the add button, the notification
     * icon and the badge.
     */
    private String jumpToDate = "";
    /**
     * Added to the fetched list only while currentDate equals jumpToDate, so it is drawn on that
     * one day.
     */
    Schedule reservationSchedule;
    private UnReadCount unReadCount;


    @Override
    public void setRootView() {
        binding = ScheduleDayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
    }

    /**
     * First day of the week page shown by the calendar, in yyyyMMdd; it is the start of the
     * week-mode request range and the week view's anchor.
     */
    String startWeekDate;
    /**
     * Set in onResume and cleared in onPause; AddScheduleEvent is ignored while it is false.
     */
    boolean isVisible;
    /**
     * True while applyDisplayState repositions the calendar and checks the segment, so listener
     * callbacks fired in that span skip getListData and only the final call fetches.
     */
    private boolean isRestoringState;
    /**
     * Settings last pushed to the views; each resume compares them with equals to detect a change.
     */
    private ScheduleDisplaySettings appliedScheduleSettings;

    @Override
    public void initData() {
        super.initData();

        EventBus.getDefault().register(this);

        binding.ivLeft.setOnClickListener(this::onViewClicked);
        binding.ivRight.setOnClickListener(this::onViewClicked);
        binding.ivToday.setOnClickListener(this::onViewClicked);
        binding.ivAddSchedule.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.ivNotification.setOnClickListener(this::onViewClicked);

        // Extras may be absent; then jumpToDate stays empty and the screen opens on today.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpToDate = bundle.getString("jumpToDate");
            reservationSchedule = bundle.getParcelable("reservationSchedule");
        }

        // Default state: startWeekDate is the first day of today's week in yyyyMMdd, and
        // currentDate is today in the display pattern.
        startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.getNowTime("yyyyMMdd"),
                "yyyyMMdd");
        currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        //如果跳转的时间不空，说明是要预约操作，直接跳到预约那一天
        if (!TextUtils.isEmpty(jumpToDate)) {
            // The jump date becomes currentDate unchanged; it is converted to yyyyMMdd only to
            // find the first day of its week.
            currentDate = jumpToDate;
            startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.str2Str(currentDate,
                    "yyyy年MM月dd日", "yyyyMMdd"), "yyyyMMdd");
        }

        appliedScheduleSettings = ScheduleDisplaySettingsRepository.get(aty);
        isDayView = appliedScheduleSettings.isDefaultDayView();
        // The settings entry button stays hidden whatever the stored settings are.
        ivScheduleSettings.setVisibility(View.GONE);

        // Listener wiring, settings application and the first fetch run 200 ms after initData;
        // until then this class has installed no calendar or segment listeners. The null check
        // ends the runnable early if the week view field is null by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mScheduleWeekView == null) {
                    return;
                }
                applyScheduleSettingsToViews();
                // Draws the week view with the still-empty list; the real data comes from the
                // fetch at the end of applyDisplayState.
                mScheduleWeekView.initUI(schedules, startWeekDate);
                weekCalendarView.setOnCalendarClickListener(new OnCalendarClickListener() {
                    @Override
                    public void onClickDate(int year, int month, int day) {
                        // The calendar reports a zero-based month, so getDateStr adds one to build
                        // yyyyMMdd, and the result is reformatted to the display pattern.
                        currentDate = DateUtils.timestamp2Str(DateUtils.str2Timestamp(getDateStr(year,
                                month, day), "yyyyMMdd"), "yyyy年MM月dd日");
                        if (currentDate.equals(DateUtils.timestamp2Str(System.currentTimeMillis(),
                                "yyyy年MM月dd日"))) {
                            ivToday.setImageResource(R.mipmap.ic_today_select);
                        } else {
                            ivToday.setImageResource(R.mipmap.ic_today);
                        }
                        // In day mode a tap changes the request range, so it refetches. In week
                        // mode it only sets the header to the month, because the range follows the
                        // week page, not the tapped day.
                        if (isDayView) {
                            tvDate.setText(currentDate);
                            if (!isRestoringState) {
                                getListData();
                            }
                        } else {
                            tvDate.setText(Utils.getStr(month + 1) + "月");
                        }
                    }

                    @Override
                    public void onPageChange(int year, int month, int day) {
                        // Paging moves startWeekDate to the first day of the new week. Only week
                        // mode refetches, because the day-mode range is currentDate, which a page
                        // change leaves alone.
                        startWeekDate = DateUtils.getWeekFirstDayByDate(getDateStr(year, month, day),
                                "yyyyMMdd");
                        if (!isDayView) {
                            tvDate.setText(year + "年" + Utils.getStr(month + 1) + "月");
                            if (!isRestoringState) {
                                getListData();
                            }
                        }
                    }
                });


                // Switching mode updates visibility and the header, then refetches because the two
                // modes request different ranges.
                segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_day:
                                isDayView = true;
                                mScheduleDayView.setVisibility(View.VISIBLE);
                                mScheduleWeekView.setVisibility(View.GONE);
                                tvDate.setText(currentDate);
                                break;
                            default:
                                isDayView = false;
                                mScheduleDayView.setVisibility(View.GONE);
                                mScheduleWeekView.setVisibility(View.VISIBLE);
                                tvDate.setText(DateUtils.timestamp2Str(DateUtils.str2Timestamp(startWeekDate,
                                        "yyyyMMdd"), "yyyy年MM月"));
                                break;
                        }
                        if (!isRestoringState) {
                            getListData();
                        }
                    }
                });
                updateTodayIcon();
                applyDisplayState();
                updateActionBarVisibility();
            }
        }, 200);
    }

    /**
     * Re-syncs the screen to currentDate, startWeekDate and isDayView. It fills empty dates, moves
     * the calendar, checks the matching segment, and sets visibility and the header directly, so
     * the result doesn't depend on whether checking the segment fires its listener. It ends with
     * exactly one getListData call.
     */
    private void applyDisplayState() {
        ensureCurrentDateState();
        isRestoringState = true;
        moveToCurrentDate();

        segmented.check(isDayView ? R.id.rb_day : R.id.rb_week);
        if (isDayView) {
            mScheduleDayView.setVisibility(View.VISIBLE);
            mScheduleWeekView.setVisibility(View.GONE);
            tvDate.setText(currentDate);
        } else {
            mScheduleDayView.setVisibility(View.GONE);
            mScheduleWeekView.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtils.timestamp2Str(DateUtils.str2Timestamp(startWeekDate,
                    "yyyyMMdd"), "yyyy年MM月"));
        }

        // Must be cleared before the fetch below; left true, later date taps, page changes and
        // mode switches would all skip their fetches.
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
     * Fills only empty values. A missing currentDate becomes today, and a missing startWeekDate is
     * derived from currentDate, so repeated calls leave values that are already set unchanged.
     */
    private void ensureCurrentDateState() {
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        }
        if (TextUtils.isEmpty(startWeekDate)) {
            startWeekDate = DateUtils.getWeekFirstDayByDate(
                    DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyyMMdd"),
                    "yyyyMMdd");
        }
    }

    /**
     * Positions the calendar on currentDate. Today goes through geToToday; any other date passes
     * its year, zero-based month, day and a week offset to geToAppointDay.
     */
    private void moveToCurrentDate() {
        ensureCurrentDateState();
        if (weekCalendarView == null || TextUtils.isEmpty(currentDate)) {
            return;
        }
        String today = DateUtils.getNowTime("yyyy年MM月dd日");
        if (today.equals(currentDate)) {
            weekCalendarView.geToToday();
            return;
        }
        // countTwoDayWeek gives the week distance between today and currentDate, and the sign
        // flips when compareDateWithNow returns 1.
        int offset = DateUtils.countTwoDayWeek(today, currentDate, "yyyy年MM月dd日");
        if (DateUtils.compareDateWithNow(currentDate, "yyyy年MM月dd日") == 1) {
            offset = -offset;
        }
        // The month is reduced by one to match the calendar's zero-based months, the same
        // convention the click listener undoes with month + 1.
        weekCalendarView.geToAppointDay(
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyy")),
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "MM")) - 1,
                Integer.parseInt(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "dd")),
                offset);
    }

    /**
     * Runs on every resume and does nothing if the stored settings equal the applied ones.
     * Otherwise it pushes the new settings to both views and resets the mode to the stored
     * default, which discards a day/week choice made with the segment; applyDisplayState then
     * refetches.
     */
    private void refreshScheduleSettingsIfNeeded() {
        ScheduleDisplaySettings latestSettings = ScheduleDisplaySettingsRepository.get(aty);
        if (latestSettings.equals(appliedScheduleSettings)) {
            return;
        }
        appliedScheduleSettings = latestSettings;
        applyScheduleSettingsToViews();
        isDayView = latestSettings.isDefaultDayView();
        applyDisplayState();
    }

    /**
     * 有跳转日期时隐藏通知和添加按钮
     */
    private void updateActionBarVisibility() {
        // In normal mode only the icon and the add button are shown here; the count text is left
        // to setNotificationCount.
        if (!TextUtils.isEmpty(jumpToDate)) {
            ivNotification.setVisibility(View.GONE);
            tvNotification.setVisibility(View.GONE);
            ivAddSchedule.setVisibility(View.GONE);
        } else {
            ivNotification.setVisibility(View.VISIBLE);
            ivAddSchedule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters. The settings check runs first and may already refetch. A return from the
     * other app then forces a refetch, and a return from the notification list posts one
     * RefreshNotificationCountEvent before the badge is redrawn from the last known count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        refreshScheduleSettingsIfNeeded();
        if (isGoToTortelin) {
            isGoToTortelin = false;
            getListData();
        }
        if (isRefreshNotificationCount) {
            isRefreshNotificationCount = false;
            EventBus.getDefault().post(new RefreshNotificationCountEvent());
        }
        setNotificationCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }


    /**
     * Uses the selected icon only when currentDate equals today in the display pattern, the same
     * rule the click listener applies.
     */
    private void updateTodayIcon() {
        ensureCurrentDateState();
        if (currentDate.equals(DateUtils.timestamp2Str(System.currentTimeMillis(), "yyyy年MM月dd日"))) {
            ivToday.setImageResource(R.mipmap.ic_today_select);
        } else {
            ivToday.setImageResource(R.mipmap.ic_today);
        }
    }

    /**
     * Shared by every list request from getListData. It renders into whichever view matches
     * isDayView when the response arrives, using the currentDate or startWeekDate current at that
     * moment.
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
            // The passed reservation is added only on this side and only while the jump date is
            // the selected day; the view for the other mode keeps its old data.
            if (!TextUtils.isEmpty(jumpToDate) && currentDate.equals(jumpToDate)
                    && reservationSchedule != null) {
                schedules.add(reservationSchedule);
            }
            if (isDayView) {
                mScheduleDayView.initUI(schedules, currentDate);
            } else {
                mScheduleWeekView.initUI(schedules, startWeekDate);
            }
        }
    };

    /**
     * Calls cancelAll on KJHttp.getInstance(null) before sending the new request. Day mode sends
     * currentDate in yyyyMMdd as both start and end; week mode sends startWeekDate through
     * DateUtils.getWeekLastDayByDate of it.
     */
    public void getListData() {
        KJHttp.getInstance(null).cancelAll();
        if (isDayView) {
            String date = DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyyMMdd");
            ScheduleRequest.getInstance().getScheduleList(aty, date, date, callBack);
        } else {
            ScheduleRequest.getInstance().getScheduleList(aty, startWeekDate, DateUtils.getWeekLastDayByDate(startWeekDate, "yyyyMMdd"), callBack);
        }
    }


    /**
     * Builds yyyyMMdd from a zero-based month. The month is incremented and zero-padded below 10,
     * and the day is padded the same way. For example, month 2 and day 5 append 03 then 05 after
     * the year, and month 11 and day 20 append 12 then 20; the year is appended unpadded.
     */
    private String getDateStr(int year, int month, int day) {
        StringBuilder str = new StringBuilder();
        str.append(year);
        if ((month + 1) < 10) {
            str.append("0");
        }
        str.append(month + 1);
        if (day < 10) {
            str.append("0");
        }
        str.append(day);
        return str.toString();
    }

    /**
     * 当前日期
     */
    String currentDate;
    /**
     * 0-添加课程
     * 1-添加小团课
     * 2-其他预约
     */
    private List<String> addStrList = new ArrayList<>();
    //点击空白可添加按钮的时候记录下时间和date
    private String addScheduleDate;
    /**
     * Set together with addScheduleDate from an AddScheduleEvent and cleared by the add button.
     * When either is empty, the add flow falls back to currentDate with no start time.
     */
    private String addScheduleStartTime;
    /**
     * 是否去博才
     */
    boolean isGoToTortelin = false;
    /**
     * Set when the notification list is opened; the next onResume clears it and posts one
     * RefreshNotificationCountEvent.
     */
    boolean isRefreshNotificationCount = false;

    /**
     * 处理预约点击空白处添加跳转
     *
     * @param event
     */
    @Subscribe
    public void onEvent(AddScheduleEvent event) {
        // Only a visible instance reacts, so this screen doesn't open a type picker while paused
        // under another activity.
        if (!isVisible) {
            return;
        }
        addScheduleDate = event.getDate();
        addScheduleStartTime = event.getTime();
        addSchedule();
    }

    @Subscribe
    public void onEvent(ScheduleUpdateStartTimeEvent event) {
        // Sends the new start date with conflict checking on; isOther is true only when the
        // schedule's type equals ScheduleCourseType.OTHER.
        updateScheduleStartDate(event.getSchedule().getId(), event.getStartDate(), event.getSchedule().getType().intValue() == ScheduleCourseType.OTHER.value(), true);
    }

    @Subscribe
    public void onEvent(ScheduleDetailEvent event) {
        // OTHER schedules open the other-detail screen by id; every other type opens the regular
        // detail screen, which also gets the SaaS reservation id.
        if (event.getSchedule().getType().intValue() == ScheduleCourseType.OTHER.value()) {
            ScheduleOtherDetailActivity.getNewInstance(aty, event.getSchedule().getId());
        } else {
            ScheduleDetailActivity.getNewInstance(aty, event.getSchedule().getId(), event.getSchedule().getSaasReservationId());
        }
    }

    @Subscribe
    public void onEvent(ScheduleListRefreshEvent event) {
        // Refetches the current day or week range.
        getListData();
    }

    /**
     * 添加预约
     */
    private void addSchedule() {
        // The labels are built once, on the first add, from whether getSassId was null at that
        // moment, and later calls reuse them. Their positions matter: indexes 0 and 1 pick the
        // course types and index 2 is the other-appointment entry.
        if (addStrList.size() == 0) {
            if (UserInfoManager.getInstance().getSassId() == null) {
                addStrList.add("课程预约");
                addStrList.add("小团课预约");
                addStrList.add("其他预约");
            } else {
                addStrList.add("私教课预约");
                addStrList.add("体验课预约");
                addStrList.add("其他预约");
            }
        }
        // The picker opens with the first label preselected. Its result comes back through the
        // static SelectSingleActivity.callBack, which each call replaces, so only the latest add
        // flow receives it.
        SelectSingleActivity.getNewInstance(aty, addStrList, addStrList.get(0), "选择预约类型");
        SelectSingleActivity.callBack = new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                // Both views drop their temporary add placeholders on every result, including a
                // cancelled pick that returns empty text.
                mScheduleDayView.clearAddView();
                mScheduleWeekView.clearAddView();
                if (TextUtils.isEmpty(t)) {
                    return;
                }
                // With a SaaS club id, only the third label stays in this app; the first two
                // launch another app's schedule editor.
                if (UserInfoManager.getInstance().getClub().getSaasClubId() != null){
                    if (addStrList.indexOf(t) == 2) {
                        //日常预约
                        //没有日期就拿默认当前日期跳转
                        if (TextUtils.isEmpty(addScheduleDate) || TextUtils.isEmpty(addScheduleStartTime)) {
                            ScheduleAddActivity.getNewInstance(aty,
                                    DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyy-MM-dd"),
                                    "", ScheduleCourseType.OTHER.value());
                        } else {
                            ScheduleAddActivity.getNewInstance(aty, addScheduleDate, addScheduleStartTime, ScheduleCourseType.OTHER.value());
                        }
                    } else {
                        try {
                            // Set before the launch attempt and not reset on failure, so the next
                            // onResume refetches whether or not the other app opened.
                            isGoToTortelin = true;
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // Explicit component in another package. The bundle carries isMember
                            // (true only for the first label), the new-schedule type, the tapped
                            // slot or the current time, the trainer phone and the club id.
                            ComponentName componentName = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.schedule.ScheduleEditActivity");
                            intent.setComponent(componentName);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isMember", addStrList.indexOf(t) == 0);
                            //0-新建
                            bundle.putInt("type", ScheduleSaasType.NEW.value());
                            // weekDate is the tapped date and start time joined by a space. They
                            // are cleared after use here and on each add button tap, so a later
                            // tap on the add button doesn't reuse the old slot.
                            if (!TextUtils.isEmpty(addScheduleDate)) {
                                bundle.putString("weekDate", addScheduleDate + " " + addScheduleStartTime);
                                //防止重复添加预约
                                addScheduleDate = null;
                                addScheduleStartTime = null;
                            } else {
                                // Without a tapped slot, the other app gets the current time under
                                // the key date instead of weekDate.
                                bundle.putString("date", DateUtils.getNowTime());
                            }
                            bundle.putString("trainerPhone", UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
                            // The club id was checked non-null above, so unboxing it for putLong
                            // does not throw here.
                            bundle.putLong("centerId", UserInfoManager.getInstance().getClub().getSaasClubId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            // Any exception from building or starting the intent, such as no
                            // installed activity matching the component, shows a download dialog;
                            // which of the two depends on whether getSaasClubType() equals 4.
                            if (UserInfoManager.getInstance().getClub().getSaasClubType()==4) {
                                UIHelper.create().getDownloadTortelinStudioDialog(aty,e);
                            } else {
                                UIHelper.create().getDownloadTortelinTrainerDialog(aty,e);
                            }
                        }
                    }
                } else {
                    // Without a SaaS club id, the picked label maps by position: first to
                    // PERSONAL_COURSE, second to GROUP_COURSE, anything else to OTHER.
                    int type = ScheduleCourseType.OTHER.value();
                    if (t.equals(addStrList.get(0))) {
                        type = ScheduleCourseType.PERSONAL_COURSE.value();
                    } else if (t.equals(addStrList.get(1))) {
                        type = ScheduleCourseType.GROUP_COURSE.value();
                    }
                    //没有日期就拿默认当前日期跳转
                    if (TextUtils.isEmpty(addScheduleDate) || TextUtils.isEmpty(addScheduleStartTime)) {
                        // Falls back to the selected day reformatted to yyyy-MM-dd, with an empty
                        // start time.
                        ScheduleAddActivity.getNewInstance(aty,
                                DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyy-MM-dd"),
                                "", type);
                    } else {
                        ScheduleAddActivity.getNewInstance(aty, addScheduleDate, addScheduleStartTime, type);
                    }
                }
            }
        };
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    /**
     * iv_left and iv_right page the calendar, which reaches onPageChange; iv_today returns it to
     * today. The add button clears any stored slot first, so the picker flow uses the selected
     * day.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                weekCalendarView.scrollBefore();
                break;
            case R.id.iv_right:
                weekCalendarView.scrollNext();
                break;
            case R.id.iv_today:
                weekCalendarView.geToToday();
                break;
            case R.id.iv_add_schedule:
                addScheduleDate = null;
                addScheduleStartTime = null;
                addSchedule();
                break;
            case R.id.iv_notification:
                // Marks that the next resume should ask for a fresh notification count.
                isRefreshNotificationCount = true;
                NotificationListActivity.getNewInstance(aty, NotificationType.SCHEDULE_APPLY.value());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置通知栏数字
     */
    private void setNotificationCount() {
        // No count is known before the first count event, so a null count hides the badge.
        if (unReadCount != null) {
            // The badge shows only for a positive count outside jump mode. Zero or below hides it.
            if (unReadCount.getReservationUnreadCount() > 0 && TextUtils.isEmpty(jumpToDate)) {
                tvNotification.setVisibility(View.VISIBLE);
                tvNotification.setText(unReadCount.getReservationUnreadCount() + "");
            } else {
                tvNotification.setVisibility(View.GONE);
            }
        } else {
            tvNotification.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservationUnReadCountEvent event) {
        // Replaces the stored count and redraws the badge on the main thread.
        unReadCount = event.getUnReadCount();
        //设置数字
        setNotificationCount();
    }


    /**
     * Sticky, so a count posted before this activity registered is delivered at registration. It
     * is then removed from the bus so later subscribers don't receive the same count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveMessage(PostReservationUnReadCountEvent event) {
        unReadCount = event.getUnReadCount();
        setNotificationCount();
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateScheduleNotificationNumEvent event) {
        // Lowers the local count by one per event, with no lower bound and no server call; without
        // a stored count the event is ignored.
        if (unReadCount != null) {
            unReadCount.setReservationUnreadCount(unReadCount.getReservationUnreadCount()-1);
            setNotificationCount();
        }
    }


    /**
     * 调整日程，更新日程开始日期
     *
     * @param id
     * @param startDate
     */
    private void updateScheduleStartDate(long id, String startDate,boolean isOther,boolean isCheckConflict) {
        // Shows a progress dialog that onFinish dismisses, for this request and for each retry. A
        // successful update does not refetch the list here.
        showProgressDialog();

        ScheduleRequest.getInstance().updateScheduleStartDate(aty, id, startDate,isOther,isCheckConflict, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // An empty failure message refetches the list so the views match the server again.
                if (TextUtils.isEmpty(strMsg)) {
                    getListData();
                } else {
                    // A message equal to 10001 opens the overlap confirmation. Continuing retries
                    // the same update with isCheckConflict false; cancelling, through the int
                    // overload of finish, refetches the list instead.
                    if (strMsg.equals("10001")) {
                        UIHelper.create().getHintDialog(aty, "日程重叠", "预约时间与当前日常安排有重叠，确认保存？", "继续保存", "取消", false, 0, 0, new CallBack() {
                            @Override
                            public void finish(String t) {
                                super.finish(t);
                                updateScheduleStartDate(id, startDate,isOther,false);
                            }

                            @Override
                            public void finish(int i) {
                                super.finish(i);
                                getListData();
                            }
                        });
                    } else {
                        // Any other message is shown as an error toast, and the list is refetched.
                        ViewInject.toastError(strMsg);
                        getListData();
                    }
                }
            }
        });
    }
}
