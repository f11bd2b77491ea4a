/*
 * Draws one week as seven day columns beside an hour scale running from startHour to endHour, and
 * places each schedule as a block positioned by pixel margins. initUI turns each schedule's HHmm
 * start time into minutes and then into margins through the shared minute/pixel helpers at the
 * bottom. A long press on an empty area shows a placeholder item and posts an AddScheduleEvent. A
 * long press on an editable block starts a drag; on release the block snaps to a half hour and a
 * ScheduleUpdateStartTimeEvent is posted. applyDisplaySettings sets the hour range and slot height
 * that every conversion depends on, and init casts the Context to Activity, so the view must be
 * created with one.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.enums.ScheduleUpdateStartTimeEvent;
import com.tortelin.trainer.assistant.events.AddScheduleEvent;
import com.tortelin.trainer.assistant.events.ScheduleDetailEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDisplaySettings;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDisplaySettingsRepository;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.scheduleSort.ScheduleStartTimeComparator;
import com.tortelin.trainer.assistant.utils.scheduleSort.ScheduleStatusComparator;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleWeekView extends FrameLayout {

    private View rootView;
    private RelativeLayout rlWeek1, rlWeek2, rlWeek3, rlWeek4, rlWeek5, rlWeek6, rlWeek7, rlAddView, rlScheduleView;
    private LinearLayout llContent, llTimeline;
    /**
     * Placeholder shown after a long press on empty space; it is null once a touch outside it has
     * dismissed it.
     */
    private ScheduleWeekItemView newScheduleWeekItemView;
    /**
     * Static, so every instance shares it. While false, touches never dismiss the placeholder; the
     * handler sets it back to true 500 ms after a long press.
     */
    private static boolean isCheckRange;
    /**
     * Sixteen line colors, paired by index with bgColors and chosen by trainee id modulo 16.
     */
    private int[] lineColors = {
            R.color.schedule_color_1,
            R.color.schedule_color_2,
            R.color.schedule_color_3,
            R.color.schedule_color_4,
            R.color.schedule_color_5,
            R.color.schedule_color_6,
            R.color.schedule_color_7,
            R.color.schedule_color_8,
            R.color.schedule_color_10,
            R.color.schedule_color_11,
            R.color.schedule_color_12,
            R.color.schedule_color_13,
            R.color.schedule_color_14,
            R.color.schedule_color_15,
            R.color.schedule_color_16,
            R.color.schedule_color_17
    };
    private int[] bgColors = {
            R.color.schedule_color_1_20,
            R.color.schedule_color_2_20,
            R.color.schedule_color_3_20,
            R.color.schedule_color_4_20,
            R.color.schedule_color_5_20,
            R.color.schedule_color_6_20,
            R.color.schedule_color_7_20,
            R.color.schedule_color_8_20,
            R.color.schedule_color_10_20,
            R.color.schedule_color_11_20,
            R.color.schedule_color_12_20,
            R.color.schedule_color_13_20,
            R.color.schedule_color_14_20,
            R.color.schedule_color_15_20,
            R.color.schedule_color_16_20,
            R.color.schedule_color_17_20
    };

    /**
     * The defaults are replaced in init by applyDisplaySettings; all margins count minutes from
     * startHour.
     */
    private int startHour = 8;
    private int endHour = 20;
    /**
     * First day of the week in yyyyMMdd form, as passed to DateUtils.addDay. Long press refuses to
     * add a schedule while it is empty.
     */
    private String startWeekDate;
    public ScheduleWeekView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleWeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Pixels per minute, that is itemHeight / 60. For example, a 60 px slot gives 1.0.
     */
    private float perHeight;
    /**
     * Pixel height of one hour slot, not counting the 1dp separator that getHourBlockHeight adds.
     */
    private float itemHeight;
    /**
     * Total height of the event layers, which is one hour block for each hour in the window.
     */
    private int eventAreaHeightPx;
    private int separatorHeightPx;
    private int timelineLabelWidthPx;

    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_week_view, this, false);
        rlWeek1 = rootView.findViewById(R.id.rl_week_1);
        rlWeek2 = rootView.findViewById(R.id.rl_week_2);
        rlWeek3 = rootView.findViewById(R.id.rl_week_3);
        rlWeek4 = rootView.findViewById(R.id.rl_week_4);
        rlWeek5 = rootView.findViewById(R.id.rl_week_5);
        rlWeek6 = rootView.findViewById(R.id.rl_week_6);
        rlWeek7 = rootView.findViewById(R.id.rl_week_7);
        rlAddView = rootView.findViewById(R.id.rl_add_view);
        rlScheduleView = rootView.findViewById(R.id.rl_schedule_view);
        llContent = rootView.findViewById(R.id.ll_content);
        llTimeline = rootView.findViewById(R.id.ll_timeline);
        scrollView = rootView.findViewById(R.id.scrollView);
        separatorHeightPx = DensityUtils.dip2px(getContext(), 1);
        timelineLabelWidthPx = DensityUtils.dip2px(getContext(), 43);
        // Must run before the listeners are used, because it sizes the event layers and sets
        // itemHeight and perHeight.
        applyDisplaySettings(ScheduleDisplaySettingsRepository.get(getContext()));

        //长按添加事件
        llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(startWeekDate)){
                    ViewInject.toastError("数据还未加载");
                    return true;
                }
                isCheckRange = false;
                rlAddView.removeAllViews();
                newScheduleWeekItemView = new ScheduleWeekItemView(getContext());
                newScheduleWeekItemView.setHourHeightPx((int) itemHeight);
                newScheduleWeekItemView.initUI(null, 0, 0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Uses the last position recorded by mOnTouch. Example: with a 61 px hour block
                // and y=130, the offset is 130/61 = 2, so with startHour 8 the new slot starts at
                // 10:00. clampHourOffset keeps it inside the last full hour.
                int hourOffset = clampHourOffset(clampEventY(y) / getHourBlockHeight());
                layoutParams.topMargin = minutesToTopMargin(hourOffset * 60);
                layoutParams.leftMargin = getColumnLeftMargin(getDayIndexByX(x));
                layoutParams.width = getDayColumnWidth();
                newScheduleWeekItemView.setLayoutParams(layoutParams);
                int startTime = hourOffset + startHour;
                // Reading the index back from the column margin gives the same column as x
                // whenever the column width is positive.
                int dayIndex = getDayIndexByX(layoutParams.leftMargin);
                EventBus.getDefault().post(
                        new AddScheduleEvent(
                                DateUtils.str2Str(DateUtils.addDay(startWeekDate, dayIndex, "yyyyMMdd"), "yyyyMMdd", "yyyy-MM-dd"),
                                Utils.getStr(startTime) + ":" + "00"));
                rlAddView.addView(newScheduleWeekItemView);

                // Delays touch-outside dismissal so the touches that finish this long press do not
                // remove the new placeholder at once.
                mHandler.sendEmptyMessageDelayed(0, 500);
                return true;
            }
        });

        // The same listener is set on all three layers so x and y are recorded whichever layer
        // gets the touch.
        llContent.setOnTouchListener(mOnTouch);
        rlScheduleView.setOnTouchListener(mOnTouch);
        rlAddView.setOnTouchListener(mOnTouch);

        addView(rootView);
    }

    /**
     * Last touch position, in the touched view's own coordinates, read by the long-press handler.
     */
    private int y, x;

    private static class CustomizeHandler extends Handler {
        private final WeakReference<ScheduleWeekView> scheduleWeekViewWeakReference;

        /**
         * Turns range checking back on once the delayed message arrives.
         */
        @Override
        public void handleMessage(Message msg) {
            isCheckRange = true;
        }

        private CustomizeHandler(ScheduleWeekView scheduleWeekView) {
            scheduleWeekViewWeakReference = new WeakReference<>(scheduleWeekView);
        }
    }

    CustomizeHandler mHandler = new CustomizeHandler(this);

    /**
     * Returns false so the event keeps going and long-press detection still works. It also removes
     * the placeholder when a touch falls outside it.
     */
    View.OnTouchListener mOnTouch = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            y = clampEventY((int) event.getY());
            x = (int) event.getX();
            if (isCheckRange) {
                if (newScheduleWeekItemView != null && !inRangeOfView(newScheduleWeekItemView, event)) {
                    rlAddView.removeAllViews();
                    newScheduleWeekItemView = null;
                }
            }
            return false;
        }
    };

    /**
     * 判断触摸点是否在view区域内
     */
    private boolean inRangeOfView(View view, MotionEvent event) {
        // Uses screen coordinates on both sides, because getRawX/getRawY are screen-based while
        // the view may be scrolled.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0], y = location[1];

        if (event.getRawX() < x || event.getRawX() > (x + view.getWidth()) || event.getRawY() < y || event.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Cleared by a long press so that the click that may follow it is swallowed once instead of
     * opening the detail.
     */
    private boolean isClick = true;


    /**
     * Replaces all drawn schedules. A null list only clears the layer. startDate is also kept for
     * the long-press add and for drop checks.
     */
    public void initUI(List<Schedule> list, String startDate) {
        startWeekDate = startDate;
        rlScheduleView.removeAllViews();
        if (null == list) {
            return;
        }

        Collections.sort(list, new ScheduleStartTimeComparator());
        // Collections.sort is stable, so blocks with the same status stay in start-time order
        // after the second sort.
        Collections.sort(list, new ScheduleStatusComparator());

        for (final Schedule schedule : list){
            int i = getDayIndex(schedule);
            if (i < 0 || i > 6) {
                continue;
            }
            int scheduleStartMinutes = getScheduleStartMinutes(schedule);
            int scheduleEndMinutes = scheduleStartMinutes + schedule.getDuration();
            // Clips each schedule to the visible window. Example: with the window 8 to 20, a 7:30
            // schedule of 60 minutes gives minutes 450 to 510, which clip to 480 to 510. It is
            // drawn 30 minutes tall at top 0. A schedule that lies fully outside the window is
            // skipped.
            int visibleStartMinutes = Math.max(scheduleStartMinutes, this.startHour * 60);
            int visibleEndMinutes = Math.min(scheduleEndMinutes, this.endHour * 60);
            if (visibleStartMinutes >= visibleEndMinutes) {
                continue;
            }
            final ScheduleWeekItemView scheduleWeekItemView = new ScheduleWeekItemView(getContext());
            scheduleWeekItemView.setHourHeightPx((int) itemHeight);
            scheduleWeekItemView.setRenderDurationMinutes(visibleEndMinutes - visibleStartMinutes);
            // A trainee id of -1 gets its own fixed colors; other ids pick a pair from the
            // 16-entry arrays.
            if (schedule.getTraineeId() == -1){
                scheduleWeekItemView.initUI(schedule, R.color.train_color_1, R.color.train_color_1_2);
            }else{
                scheduleWeekItemView.initUI(schedule, lineColors[(int) (schedule.getTraineeId() % 16)], bgColors[(int) (schedule.getTraineeId() % 16)]);
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = minutesToTopMargin(visibleStartMinutes - this.startHour * 60);
            layoutParams.leftMargin = getColumnLeftMargin(i);
            layoutParams.width = getDayColumnWidth();
            scheduleWeekItemView.setLayoutParams(layoutParams);

            // Schedules with id -1 get no click or drag listeners.
            if (schedule.getId() != -1) {
                scheduleWeekItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isClick) {
                            isClick = true;
                        } else {
                            EventBus.getDefault().post(new ScheduleDetailEvent(scheduleWeekItemView.getSchedule()));
                        }
                    }
                });
                scheduleWeekItemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        isClick = false;
                        isFirstMove = true;
                        // Canceled or finished bookings show a toast and return false, so no drag
                        // listener is set.
                        if (scheduleWeekItemView.getSchedule().getStatus().intValue() == ReserveStatus.UNFINISHED.value()) {
                            ViewInject.toastError("该预约已取消，不可拖动更改时间");
                            return false;
                        }
                        if (scheduleWeekItemView.getSchedule().getStatus().intValue() == ReserveStatus.FINISHED.value()) {
                            ViewInject.toastError("该预约已完成，不可拖动更改时间");
                            return false;
                        }
                        // Saves the starting margins so a drop that is refused can put the block
                        // back.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scheduleWeekItemView.getLayoutParams();
                        oldMarginTop = layoutParams.topMargin;
                        oldMarginLeft = layoutParams.leftMargin;
                        moveMarginTop = oldMarginTop;
                        moveMarginLeft = oldMarginLeft;
                        scheduleWeekItemView.setDrag();
                        // This listener takes all later events for the block. It returns true, so
                        // the release is used by the drag and does not reach the click listener.
                        scheduleWeekItemView.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        int x = (int) event.getRawX();
                                        int y = (int) event.getRawY();
                                        // The first move only sets the baseline, so the block does
                                        // not jump by the distance moved since the press.
                                        if (isFirstMove) {
                                            mDownX = x;
                                            mDownY = y;
                                        }
                                        isFirstMove = false;
                                        //该行可以获得此次移动时的位移
                                        int deltaX = x - mDownX;
                                        int deltaY = y - mDownY;
                                        int lt = view.getLeft();
                                        int rt = view.getRight();
                                        int tp = view.getTop();
                                        int bm = view.getBottom();
                                        int newTop = tp + deltaY;
                                        newTop = clampTopMargin(newTop);
                                        // Moves the block with layout() for a smooth drag without
                                        // changing its layout params. The new position is kept in
                                        // the move margins, and the vertical move is clamped to
                                        // the event area.
                                        view.layout(lt + deltaX, newTop, rt + deltaX, newTop - tp + bm);
                                        moveMarginLeft = lt + deltaX;
                                        moveMarginTop = newTop;
                                        mDownX = (int) event.getRawX();
                                        mDownY = (int) event.getRawY();
                                        // Stops the enclosing scroll view from taking the vertical
                                        // drag.
                                        scrollView.setEnableScrolling(false);
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        scrollView.setEnableScrolling(true);
                                        scheduleWeekItemView.setOnTouchListener(null);
                                        isClick = true;
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scheduleWeekItemView.getLayoutParams();
                                        // The drop column comes from the dragged left edge and is
                                        // clamped to 0 to 6.
                                        int dayIndex = getDayIndexByX(moveMarginLeft);
                                        String tempDate = DateUtils.addDay(startDate, dayIndex, "yyyyMMdd");
                                        // If DateUtils' current timestamp is later than the target
                                        // day's timestamp, the block returns to its saved margins
                                        // and nothing is posted.
                                        if (DateUtils.getTimestamp("yyyyMMdd") > DateUtils.str2Timestamp(tempDate, "yyyyMMdd")) {
                                            ViewInject.toastError("不可修改为过去的时间");
                                            layoutParams.topMargin = oldMarginTop;
                                            layoutParams.leftMargin = oldMarginLeft;
                                            scheduleWeekItemView.setLayoutParams(layoutParams);
                                            scheduleWeekItemView.updateUI();
                                            return true;
                                        }
                                        // Example with a 61 px block and a 60 px slot: top 100
                                        // becomes 99 minutes, which snaps to 90. The new top is
                                        // then 61 + 30 = 91, and the start is 480 + 90 = 570
                                        // minutes, or 9:30.
                                        int snappedMinutes = snapMinutesToHalfHour(topMarginToMinutes(moveMarginTop), scheduleWeekItemView.getSchedule().getDuration());
                                        moveMarginTop = minutesToTopMargin(snappedMinutes);
                                        layoutParams.leftMargin = getColumnLeftMargin(dayIndex);
                                        layoutParams.topMargin = moveMarginTop;
                                        layoutParams.width = getDayColumnWidth();
                                        scheduleWeekItemView.setLayoutParams(layoutParams);
                                        int snappedTotalMinutes = startHour * 60 + snappedMinutes;
                                        int startTime = snappedTotalMinutes / 60;
                                        int minutes = snappedTotalMinutes % 60;
                                        String changeStartTime = Utils.getStr(startTime) + ":" + Utils.getStr(minutes);
                                        // Builds an hour-then-minute integer, the same HHmm
                                        // encoding that getScheduleStartMinutes reads. If both the
                                        // date and the time are unchanged, only the block is
                                        // redrawn.
                                        if (Integer.parseInt(tempDate) == scheduleWeekItemView.getSchedule().getStartDate() &&
                                                Integer.parseInt(startTime + Utils.getStr(minutes)) == scheduleWeekItemView.getSchedule().getStartTime()) {
                                            scheduleWeekItemView.updateUI();
                                            return true;
                                        }
                                        // Only OTHER-type schedules also get a new end time.
                                        // Example: start 570 with a duration of 60 gives 630
                                        // minutes, encoded as 10*100 + 30 = 1030.
                                        if (scheduleWeekItemView.getSchedule().getType() == ScheduleCourseType.OTHER.value()) {
                                            int duration = scheduleWeekItemView.getSchedule().getDuration();
                                            int endTime = (snappedTotalMinutes + duration) / 60 * 100 + (snappedTotalMinutes + duration) % 60;
                                            scheduleWeekItemView.getSchedule().setStartTime(Integer.parseInt(changeStartTime.replace(":", "")));
                                            scheduleWeekItemView.getSchedule().setStartDate(Integer.parseInt(tempDate));
                                            scheduleWeekItemView.getSchedule().setEndTimeStr(DateUtils.str2Str(tempDate + " " + DateUtils.getStrByInt(endTime), "yyyyMMdd HHmm", "yyyy-MM-dd HH:mm"));
                                        } else {
                                            scheduleWeekItemView.getSchedule().setStartTime(Integer.parseInt(changeStartTime.replace(":", "")));
                                            scheduleWeekItemView.getSchedule().setStartDate(Integer.parseInt(tempDate));
                                        }
                                        scheduleWeekItemView.updateUI();
                                        // The event carries the changed schedule and its new start
                                        // as a "yyyy-MM-dd H:mm"-style string built from the
                                        // updated start date.
                                        EventBus.getDefault().post(new ScheduleUpdateStartTimeEvent(scheduleWeekItemView.getSchedule(), DateUtils.str2Str(scheduleWeekItemView.getSchedule().getStartDate() + "", "yyyyMMdd", "yyyy-MM-dd") + " " + changeStartTime));
                                        break;
                                }
                                return true;
                            }
                        });
                        return false;
                    }
                });
            }

            rlScheduleView.addView(scheduleWeekItemView);
        }
    }

    /**
     * Drag state shared by the block listeners. It holds the margins before and during the move,
     * plus the last raw pointer position.
     */
    private int moveMarginTop, moveMarginLeft;
    private int oldMarginLeft, oldMarginTop;
    private int mDownX, mDownY;
    private boolean isFirstMove;
    private ScrollableNestedScrollView scrollView;

    /**
     * A null argument falls back to the defaults; other settings are normalized first. Blocks
     * already drawn keep their old positions until initUI runs again.
     */
    public void applyDisplaySettings(ScheduleDisplaySettings settings) {
        ScheduleDisplaySettings normalized = settings == null ? ScheduleDisplaySettings.defaultSettings() : settings.normalized();
        startHour = normalized.getStartHour();
        endHour = normalized.getEndHour();
        itemHeight = DensityUtils.dip2px(getContext(), normalized.getSlotHeightDp());
        perHeight = itemHeight / 60f;
        rebuildTimeline();
    }

    private void rebuildTimeline() {
        // Returns early when any layer view is missing, because the sizing below writes to all of
        // them.
        if (llTimeline == null || llContent == null || rlScheduleView == null || rlAddView == null) {
            return;
        }
        llTimeline.removeAllViews();
        // Example: a 61 px block over the window 8 to 20 gives 61 * 12 = 732 px. If endHour is not
        // after startHour, the height is 0.
        eventAreaHeightPx = getHourBlockHeight() * Math.max(0, endHour - startHour);
        for (int hour = startHour; hour < endHour; hour++) {
            llTimeline.addView(createTimelineRow(hour, false));
        }
        // Adds an extra short row, 18dp tall, so the closing hour label has room below the last
        // block.
        llTimeline.addView(createTimelineRow(endHour, true));
        resizeEventArea(llContent);
        resizeEventArea(rlScheduleView);
        resizeEventArea(rlAddView);
    }

    /**
     * Each hour row is exactly one hour block tall, so the separator lines up with the top margins
     * that minutesToTopMargin produces.
     */
    private View createTimelineRow(int hour, boolean isEndMarker) {
        RelativeLayout row = new RelativeLayout(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isEndMarker ? DensityUtils.dip2px(getContext(), 18) : getHourBlockHeight()));

        View separator = new View(getContext());
        int separatorId = View.generateViewId();
        separator.setId(separatorId);
        separator.setBackgroundColor(getResources().getColor(R.color.colorBlack10));
        RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeightPx);
        separatorParams.leftMargin = timelineLabelWidthPx;
        row.addView(separator, separatorParams);

        // 时间标签与分隔线顶部对齐
        TextView timeLabel = new TextView(getContext());
        timeLabel.setText(formatHour(hour));
        timeLabel.setTextColor(getResources().getColor(R.color.color6));
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        timeLabel.setGravity(Gravity.END);
        timeLabel.setSingleLine(true);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(Math.max(0, timelineLabelWidthPx - DensityUtils.dip2px(getContext(), 8)), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label sits in the margin left of the separator, 8dp narrower than that margin, with
        // its top aligned to the line.
        labelParams.addRule(RelativeLayout.ALIGN_TOP, separatorId);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        row.addView(timeLabel, labelParams);
        return row;
    }

    /**
     * Needs layout params to exist already. The height never drops below 1 px, even when the
     * window is empty.
     */
    private void resizeEventArea(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Math.max(eventAreaHeightPx, 1);
        view.setLayoutParams(params);
    }

    private String formatHour(int hour) {
        return String.format("%02d:00", hour);
    }

    /**
     * One hour slot plus its separator. Every whole hour in a margin counts this full height.
     */
    private int getHourBlockHeight() {
        return Math.round(itemHeight) + separatorHeightPx;
    }

    /**
     * Uses the measured first column if it has width. Otherwise it falls back to the schedule
     * layer's width, then to this view's width minus the label area and 32dp. Example: 706 px
     * minus six 1 px gaps, divided by 7, gives 100.
     */
    private int getDayColumnWidth() {
        if (rlWeek1.getWidth() > 0) {
            return rlWeek1.getWidth();
        }
        int availableWidth = rlScheduleView.getWidth();
        if (availableWidth <= 0) {
            availableWidth = getWidth() - timelineLabelWidthPx - DensityUtils.dip2px(getContext(), 32);
        }
        return Math.max(0, (availableWidth - separatorHeightPx * 6) / 7);
    }

    /**
     * Each column before this one adds its width plus one separator. Example: day 3 at width 100
     * gives 3 * 101 = 303.
     */
    private int getColumnLeftMargin(int dayIndex) {
        return dayIndex * (getDayColumnWidth() + separatorHeightPx);
    }

    /**
     * Matches the schedule's start date as text against the week's seven dates. It returns -1 when
     * the week is unset or the date is outside it.
     */
    private int getDayIndex(Schedule schedule) {
        if (startWeekDate == null) {
            return -1;
        }
        String startDate = String.valueOf(schedule.getStartDate());
        for (int i = 0; i < 7; i++) {
            if (startDate.equals(DateUtils.addDay(startWeekDate, i, "yyyyMMdd"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: x = 250 with 101 px per column gives index 2. Before the columns are measured it
     * always returns 0.
     */
    private int getDayIndexByX(int x) {
        int columnWidth = getDayColumnWidth();
        if (columnWidth <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(6, x / Math.max(1, columnWidth + separatorHeightPx)));
    }

    /**
     * Decodes HHmm. Example: 930 becomes 30 + 9 * 60 = 570 minutes. A null start time counts as
     * midnight.
     */
    private int getScheduleStartMinutes(Schedule schedule) {
        if (schedule.getStartTime() == null) {
            return 0;
        }
        return schedule.getStartTime() % 100 + (schedule.getStartTime() / 100) * 60;
    }

    /**
     * Minutes from the top of the window, not from midnight. Example: 90 gives 1 * 61 + round(30 *
     * 1.0) = 91. Zero or less gives 0.
     */
    private int minutesToTopMargin(int minutes) {
        if (minutes <= 0) {
            return 0;
        }
        int hour = minutes / 60;
        int minute = minutes % 60;
        return hour * getHourBlockHeight() + Math.round(minute * perHeight);
    }

    /**
     * The reverse of minutesToTopMargin. An offset that lands on a separator beyond the slot
     * height rounds up to the next full hour; for example, with a 3 px separator and block 63, an
     * offset of 62 gives the next hour at 0 minutes.
     */
    private int topMarginToMinutes(int topMargin) {
        topMargin = clampEventY(topMargin);
        int base = topMargin / getHourBlockHeight();
        float top = topMargin - getHourBlockHeight() * base;
        if (top > itemHeight) {
            base += 1;
            top = 0;
        }
        float minutes = top / perHeight;
        return base * 60 + Math.round(minutes);
    }

    /**
     * Under 15 minutes rounds down to :00, 15 to 44 goes to :30, and 45 or more goes to the next
     * hour. The result is then clamped so that a block of at least 30 minutes still ends by
     * endHour; for example, over 8 to 20 with a duration of 60, the latest start is 660.
     */
    private int snapMinutesToHalfHour(int minutes, int duration) {
        int hour = Math.max(0, minutes / 60);
        int minute = minutes % 60;
        int snappedMinute;
        if (minute < 15) {
            snappedMinute = 0;
        } else if (minute < 45) {
            snappedMinute = 30;
        } else {
            hour += 1;
            snappedMinute = 0;
        }
        int snappedMinutes = hour * 60 + snappedMinute;
        int maxStartMinutes = Math.max(0, (endHour - startHour) * 60 - Math.max(duration, 30));
        return Math.max(0, Math.min(maxStartMinutes, snappedMinutes));
    }

    /**
     * Returns 0 while the event area has no height; otherwise it keeps y inside the area.
     */
    private int clampEventY(int y) {
        if (eventAreaHeightPx <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(eventAreaHeightPx - 1, y));
    }

    /**
     * Keeps at least 30dp of the dragged block inside the bottom of the event area.
     */
    private int clampTopMargin(int topMargin) {
        int maxTop = Math.max(0, eventAreaHeightPx - DensityUtils.dip2px(getContext(), 30));
        return Math.max(0, Math.min(maxTop, topMargin));
    }

    /**
     * Limits the offset to 0 through the index of the last full hour, so the placeholder never
     * starts at endHour.
     */
    private int clampHourOffset(int hourOffset) {
        int maxHourOffset = Math.max(0, endHour - startHour - 1);
        return Math.max(0, Math.min(maxHourOffset, hourOffset));
    }

    /**
     * Removes only the placeholder from the add layer; the drawn schedules stay.
     */
    public void clearAddView() {
        rlAddView.removeAllViews();
    }
}
