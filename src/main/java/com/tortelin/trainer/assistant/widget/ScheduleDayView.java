/*
 * Shows one day's schedules on an hourly timeline inside a scroll view and lets the user add or
 * move them. Display settings give the hour window and slot height. The timeline rows are built
 * from them, and each schedule becomes an item placed by converting its HHmm start into a top
 * margin, with overlapping items pushed right. A long press on empty space drops an hour-snapped
 * placeholder and posts an AddScheduleEvent. A long press on an item starts a drag that snaps to
 * the half hour on release, rewrites the start time, redraws and posts a
 * ScheduleUpdateStartTimeEvent. The press point, the drag flags and the static isCheckRange flag
 * are shared by these listeners.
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
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.scheduleSort.ScheduleStartTimeComparator;
import com.tortelin.trainer.assistant.utils.scheduleSort.ScheduleStatusComparator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日课表控件。
 */
public class ScheduleDayView extends FrameLayout {

    private final static int MAX_DISTANCE_FOR_CLICK = 20;
    /**
     * Pixel height of one hour slot, without the separator line below it.
     */
    private float itemHeight;
    /**
     * Pixels per minute, itemHeight / 60; a 60px slot gives 1px per minute.
     */
    private float perHeight;
    private View rootView;
    private RelativeLayout rlRoot;
    private RelativeLayout rlAddView;
    private int moveMarginLeft = 0;
    /**
     * Top of the placeholder or of the dragged item, in pixels from the start of the event area.
     */
    private int moveMarginTop = 0;
    /**
     * Set on each item long press so the first ACTION_MOVE resets the reference point to raw
     * screen coordinates instead of the local ones left by mOnTouch.
     */
    private boolean isFirstMove;
    /**
     * Cleared by an item long press so the onClick that follows it is swallowed once.
     */
    private boolean isClick = true;
    private ScrollableNestedScrollView scrollView;

    private FrameLayout clContent;
    private LinearLayout llTimeline;

    /**
     * Day shown, in "yyyy年MM月dd日" form; it is parsed and compared with that pattern.
     */
    private String currentDate;
    private ScheduleDayItemView newScheduleDayItemView;

    /**
     * Holds a clamped local y from mOnTouch, or a raw screen y while an item is dragged.
     */
    private int mDownY; // 按下点的y坐标
    private int mDownX; // 按下点的x坐标
    private int separatorHeightPx;
    private int timelineLabelWidthPx;
    /**
     * Hour count times the hour block height; every clamp uses it as the bottom of the event area.
     */
    private int eventAreaHeightPx;
    /**
     * Defaults only; init overwrites both through applyDisplaySettings.
     */
    private int startHour = 8;
    private int endHour = 20;

    /**
     * Static, so every instance shares it. The placeholder long press sets it to false and the
     * handler sets it back to true 500ms later; only while it is true do outside touches remove
     * the placeholder.
     */
    private static boolean isCheckRange;

    CustomizeHandler mHandler = new CustomizeHandler(this);

    /**
     * Sets isCheckRange on any message, whatever its content.
     */
    private static class CustomizeHandler extends Handler {
        private final WeakReference<ScheduleDayView> scheduleDayViewWeakReference;
        @Override
        public void handleMessage(Message msg) {
            isCheckRange = true;
        }
        private CustomizeHandler(ScheduleDayView scheduleDayView) {
            this.scheduleDayViewWeakReference = new WeakReference<>(scheduleDayView);
        }
    }

    public ScheduleDayView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Delegates with defStyleAttr 0, so init runs once for every constructor.
     */
    public ScheduleDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化布局和视图
     */
    private void init() {
        // The context is cast to Activity, so any other context throws ClassCastException. The
        // layout is inflated unattached and added as the last step of init.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.schedule_day_view, this,false);
        rlRoot = rootView.findViewById(R.id.rl_root);
        rlAddView = rootView.findViewById(R.id.rl_add_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        clContent = rootView.findViewById(R.id.cl_content);
        llTimeline = rootView.findViewById(R.id.ll_timeline);
        // A 1dp separator and a 53dp label column; both feed the row and block height maths.
        separatorHeightPx = DensityUtils.dip2px(getContext(), 1);
        timelineLabelWidthPx = DensityUtils.dip2px(getContext(), 53);
        // Must follow the view lookups, because rebuildTimeline does nothing while the views are
        // still null.
        applyDisplaySettings(ScheduleDisplaySettingsRepository.get(getContext()));

        clContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a date the AddScheduleEvent date could not be formatted, so the long
                // press is consumed with a toast.
                if (TextUtils.isEmpty(currentDate)) {
                    ViewInject.toastError("数据还未加载");
                    return true;
                }
                // Stops the touches that finish this long press from at once removing the new
                // placeholder.
                isCheckRange = false;

                // 清除已添加视图
                rlAddView.removeAllViews();

                // 绘制新的日程
                newScheduleDayItemView = new ScheduleDayItemView(getContext());
                newScheduleDayItemView.setHourHeightPx((int) itemHeight);
                // A null schedule makes the item an empty placeholder.
                newScheduleDayItemView.initUI(null);

                RelativeLayout.LayoutParams scheduleDayItemViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                // Snaps the press point to the start of the hour it lies in. With a 60px slot and
                // a 1px separator the block is 61px, so y 200 gives offset 3, top 183 and, from
                // 08:00, hour 11.
                int y = clampEventY(mDownY);
                int hourOffset = clampHourOffset(y / getHourBlockHeight());
                moveMarginTop = minutesToTopMargin(hourOffset * 60);

                scheduleDayItemViewLayoutParams.topMargin = moveMarginTop;
                newScheduleDayItemView.setLayoutParams(scheduleDayItemViewLayoutParams);
                rlAddView.addView(newScheduleDayItemView);


                int hour  = startHour + hourOffset;

                // Converts the date to yyyy-MM-dd and sends the hour with ":00" as the start time
                // of the new schedule.
                EventBus.getDefault().post(new AddScheduleEvent(DateUtils.str2Str(currentDate, "yyyy年MM月dd日", "yyyy-MM-dd"), Utils.getStr(hour) + ":00"));

                // 每次生成新的只能有一个
                mHandler.sendEmptyMessageDelayed(0, 500);

                return true;
            }
        });
        // Both listeners return false, so they only record the press point; the long click and the
        // scrolling still receive the events.
        clContent.setOnTouchListener(mOnTouch);
        rlAddView.setOnTouchListener(mOnTouch);

        addView(rootView);
    }

    /**
     * A null value falls back to the defaults; otherwise a normalized copy is used. Items already
     * in rlRoot keep their old margins until initUI runs again.
     */
    public void applyDisplaySettings(ScheduleDisplaySettings settings) {
        ScheduleDisplaySettings resolved = settings == null
                ? ScheduleDisplaySettings.defaultSettings()
                : settings.normalized();
        startHour = resolved.getStartHour();
        endHour = resolved.getEndHour();
        itemHeight = DensityUtils.dip2px(getContext(), resolved.getSlotHeightDp());
        perHeight = itemHeight / 60f;
        rebuildTimeline();
    }

    /**
     * 清除添加的视图
     */
    public void clearAddView() {
        // Removes the placeholder view, though newScheduleDayItemView still points to it.
        rlAddView.removeAllViews();
    }

    /**
     * Records the press point for the empty-area long press. After the 500ms window, a touch
     * outside the placeholder's screen bounds removes it.
     */
    View.OnTouchListener mOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            mDownY = clampEventY((int) ev.getY());
            mDownX = (int) ev.getX();
            // 添加view存在限制拖动，添加view能拖动到范围外
            if (isCheckRange && newScheduleDayItemView != null) {
                if (!inRangeOfView(newScheduleDayItemView, ev)) {
                    rlAddView.removeAllViews();
                    newScheduleDayItemView = null;
                }
            }
            return false;
        }
    };

    /**
     * 根据开始时间和结束段课加载所有日程
     */
    public void initUI(List<Schedule> availableTimes, String currentDate) {

        // 清除之前的数据
        rlRoot.removeAllViews();

        // Stored before the null check, so a null list still leaves the date set for later long
        // presses.
        this.currentDate = currentDate;

        if (availableTimes == null)
            return;

        // Sorts the list in place and sets every schedule's left margin before any item is laid
        // out.
        computePositionOfEvents(availableTimes);

        for (Schedule schedule : availableTimes) {
            int eventStart = getScheduleStartMinutes(schedule);
            int eventEnd = eventStart + schedule.getDuration();
            // Clips the event to the hour window. A 07:30 start with 60 minutes, from 08:00, gives
            // minutes 480 to 510: 30 minutes drawn at top 0. An event fully outside the window is
            // skipped.
            int visibleStart = Math.max(eventStart, startHour * 60);
            int visibleEnd = Math.min(eventEnd, endHour * 60);
            if (visibleStart >= visibleEnd) {
                continue;
            }

            ScheduleDayItemView scheduleDayItemView = new ScheduleDayItemView(this.getContext());
            scheduleDayItemView.setHourHeightPx((int) itemHeight);
            scheduleDayItemView.setRenderDurationMinutes(visibleEnd - visibleStart);
            scheduleDayItemView.initUI(schedule);
            RelativeLayout.LayoutParams scheduleDayItemViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            scheduleDayItemViewLayoutParams.topMargin = minutesToTopMargin(visibleStart - startHour * 60);
            scheduleDayItemViewLayoutParams.leftMargin = schedule.getMarginLeft();
            scheduleDayItemView.setLayoutParams(scheduleDayItemViewLayoutParams);

            scheduleDayItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An id of -1 marks an empty schedule, which opens no detail.
                    if (scheduleDayItemView.getSchedule().getId() == -1) {
                        return;
                    }
                    // 按下一段时长会执行两次（或者点击后延迟一段时间后执行二次），这里判断
                    if (!isClick) {
                        isClick = true;
                        return;
                    }
                    // 增加时间判断，防止快速双击多次提交
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        EventBus.getDefault().post(new ScheduleDetailEvent(scheduleDayItemView.getSchedule()));
                    }
                }
            });

            // Every path returns false, so the framework still calls onClick on release; isClick
            // is what swallows it.
            scheduleDayItemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 空日程不做处理
                    if (scheduleDayItemView.getSchedule().getId() == -1) {
                        return false;
                    }
                    // 方式执行一次后执行两次onClick
                    isClick = false;
                    isFirstMove = true;

                    // Items with the UNFINISHED or FINISHED status value get a toast and no drag
                    // listener. isClick stays false, so the next click is still swallowed.
                    if (scheduleDayItemView.getSchedule().getStatus() == ReserveStatus.UNFINISHED.value()) {
                        ViewInject.toastError("该预约已取消，不可拖动更改时间");
                        return false;
                    }else if (scheduleDayItemView.getSchedule().getStatus() == ReserveStatus.FINISHED.value()) {
                        ViewInject.toastError("该预约已完成，不可拖动更改时间");
                        return false;
                    }

                    // 拖拽过程中重绘样式
                    scheduleDayItemView.setDrag();
                    // Gives ACTION_UP a valid top even if the item is released without any move.
                    moveMarginTop = scheduleDayItemView.getTop();

                    // Returns true for every event while set, so the item's own click handling
                    // sees none of them. ACTION_UP removes the listener again.
                    scheduleDayItemView.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_MOVE:
                                    int rawX = (int) event.getRawX();
                                    int rawY = (int) event.getRawY();
                                    if (isFirstMove) {
                                        mDownX = rawX; // 每次1.按下
                                        mDownY = rawY;
                                    }
                                    isFirstMove = false;
                                    int moveX = rawX - mDownX; // 获取移动距离
                                    int moveY = rawY - mDownY;

                                    // The view is moved with layout(), so it shifts at once
                                    // without waiting for a layout pass.
                                    int old_l = v.getLeft(); // 获取相对左边父布局的距原始位置左边的距离
                                    int old_r = v.getRight();
                                    int old_t = v.getTop();
                                    int old_b = v.getBottom();

                                    // Clamps the new top so that at least 30dp of the item stays
                                    // inside the event area.
                                    old_t = clampTopMargin(old_t + moveY);

                                    // v.getTop() still returns the old top here, so the bottom
                                    // moves by the same amount and the height is kept. The
                                    // horizontal move is not clamped.
                                    v.layout(old_l + moveX, old_t, old_r + moveX, old_b - (v.getTop() - old_t));
                                    moveMarginLeft = v.getLeft();
                                    moveMarginTop = v.getTop();

                                    // Resets the reference each move, so the next delta is
                                    // measured from this event.
                                    mDownX = (int) event.getRawX(); // 每次2.移动，复位
                                    mDownY = (int) event.getRawY();

                                    // 父布局滚动
                                    scrollView.setEnableScrolling(false);
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // 判断是否需求保存
                                    int minutes = topMarginToMinutes(moveMarginTop);
                                    int movedStartMinutes = snapMinutesToHalfHour(minutes, scheduleDayItemView.getSchedule().getDuration());
                                    moveMarginTop = minutesToTopMargin(movedStartMinutes);

                                    // 重新设置位置
                                    RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) scheduleDayItemView.getLayoutParams();
                                    mlp.topMargin = moveMarginTop;
                                    // setLayoutParams asks for a new layout pass, which places the
                                    // item by its margins again, so any horizontal drag offset is
                                    // dropped.
                                    scheduleDayItemView.setLayoutParams(mlp);

                                    // 父布局滚动
                                    scrollView.setEnableScrolling(true);

                                    // 取消滑动监听
                                    scheduleDayItemView.setOnTouchListener(null);
                                    isClick = true;

                                    // From 08:00 with 210 minutes this gives 690, so hour 11 and
                                    // minute 30 for "HH:mm".
                                    int totalMinutes = startHour * 60 + movedStartMinutes;
                                    int hour = totalMinutes / 60;
                                    int minuteValue = totalMinutes % 60;
                                    String minuteStr = Utils.getStr(hour) + ":" + Utils.getStr(minuteValue);

                                    // Builds the HHmm integer, e.g. 1130, to compare with the
                                    // schedule's stored start time.
                                    int moveMinute = Integer.parseInt(hour + Utils.getStr(minuteValue));

                                    // 没有变化不弹出二次确认
                                    if (moveMinute == scheduleDayItemView.getSchedule().getStartTime()) {
                                        scheduleDayItemView.updateUI();
                                    } else {
                                        // 其他日程时长需要修改
                                        if (scheduleDayItemView.getSchedule().getType() == ScheduleCourseType.OTHER.value()) {
                                            // Schedules of type OTHER also get a new end time
                                            // string, the new start plus the duration, built from
                                            // the start date as "yyyy-MM-dd HH:mm".
                                            String tempEndTimeStr = DateUtils.addTime(minuteStr, scheduleDayItemView.getSchedule().getDuration(), "HH:mm");
                                            int endTime = Integer.parseInt(tempEndTimeStr.replace(":", ""));
                                            scheduleDayItemView.getSchedule().setStartTime(Integer.parseInt(minuteStr.replace(":", "")));
                                            scheduleDayItemView.getSchedule().setEndTimeStr(DateUtils.str2Str(scheduleDayItemView.getSchedule().getStartDate() + " " +DateUtils.getStrByInt(endTime), "yyyyMMdd HHmm", "yyyy-MM-dd HH:mm"));
                                        } else {
                                            // 日程修改开始时间
                                            scheduleDayItemView.getSchedule().setStartTime(Integer.parseInt(minuteStr.replace(":", "")));
                                        }
                                        scheduleDayItemView.updateUI();
                                        // 按新的开始时间重新计算位置并重绘
                                        computePositionOfEvents(availableTimes);
                                        initUI(availableTimes, currentDate);
                                        // Posts the schedule with its new start as "yyyy-MM-dd
                                        // HH:mm", the yyyyMMdd start date reformatted.
                                        EventBus.getDefault().post(new ScheduleUpdateStartTimeEvent(scheduleDayItemView.getSchedule(), DateUtils.str2Str(scheduleDayItemView.getSchedule().getStartDate() + "", "yyyyMMdd", "yyyy-MM-dd") + " " + minuteStr));
                                    }

                                    break;
                                default:
                                    break;
                            }
                            return true;
                        }
                    });
                    return false;
                }
            });

            rlRoot.addView(scheduleDayItemView);
        }

        // 只有当天功能有当前时间线
        if (currentDate != null && currentDate.equals(DateUtils.getNowTime("yyyy年MM月dd日"))) {
            // The red line is drawn only for today and only when the current minute falls inside
            // the hour window.
            int currentMinutes = Integer.parseInt(DateUtils.getNowTime("HH")) * 60 + Integer.parseInt(DateUtils.getNowTime("mm"));
            int startMinutes = startHour * 60;
            int endMinutes = endHour * 60;
            if (currentMinutes >= startMinutes && currentMinutes < endMinutes) {
                // 绘制当前时间分割线(小圆点)
                FrameLayout fl = new ScheduleCurrentTimeLineView(this.getContext());
                RelativeLayout.LayoutParams dotLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                dotLayoutParams.topMargin = minutesToTopMargin(currentMinutes - startMinutes);
                fl.setLayoutParams(dotLayoutParams);
                rlRoot.addView(fl);
            }
        }
    }

    /**
     * Each full hour adds a whole block, slot plus separator, and the rest adds rounded per-minute
     * pixels. With a 60px slot, 90 minutes gives 61 + 30 = 91. Zero or negative minutes give 0.
     */
    private int minutesToTopMargin(int minutes) {
        if (minutes <= 0) {
            return 0;
        }
        int hourOffset = minutes / 60;
        int minuteOffset = minutes % 60;
        return hourOffset * getHourBlockHeight() + Math.round(minuteOffset * perHeight);
    }

    /**
     * The inverse of minutesToTopMargin, after clamping into the event area. An offset past
     * itemHeight lies in the separator below the slot and is counted as the start of the next
     * hour.
     */
    private int topMarginToMinutes(int topMargin) {
        int clampedTopMargin = clampEventY(topMargin);
        int hourOffset = clampedTopMargin / getHourBlockHeight();
        float topOffset = clampedTopMargin - hourOffset * getHourBlockHeight();
        if (topOffset > itemHeight) {
            topOffset = 0;
            hourOffset++;
        }
        return hourOffset * 60 + Math.round(topOffset / perHeight);
    }

    /**
     * Rounds to the nearest half hour: minutes 0 to 14 go to :00, 15 to 44 go to :30, and 45 and
     * up go to the next hour. The result is then capped so the event ends by endHour. With 08:00
     * to 20:00 and 60 minutes, the latest start is 660, which is 19:00. Durations under 30 minutes
     * are treated as 30.
     */
    private int snapMinutesToHalfHour(int minutes, int durationMinutes) {
        int hour = Math.max(0, minutes / 60);
        int minuteOfHour = minutes % 60;
        int snappedMinutes;
        if (minuteOfHour < 15) {
            snappedMinutes = 0;
        } else if (minuteOfHour < 45) {
            snappedMinutes = 30;
        } else {
            snappedMinutes = 0;
            hour++;
        }
        int result = hour * 60 + snappedMinutes;
        int maxStart = Math.max(0, (endHour - startHour) * 60 - Math.max(durationMinutes, 30));
        return Math.max(0, Math.min(maxStart, result));
    }

    /**
     * The row height of each timeline hour; positions and rows must share it or the items drift
     * from the labels.
     */
    private int getHourBlockHeight() {
        return Math.round(itemHeight) + separatorHeightPx;
    }

    /**
     * Converts an HHmm integer into minutes since midnight, so 1430 gives 870. A null start counts
     * as midnight.
     */
    private int getScheduleStartMinutes(Schedule schedule) {
        if (schedule.getStartTime() == null) {
            return 0;
        }
        int minutes = schedule.getStartTime() % 100;
        minutes += (schedule.getStartTime() / 100) * 60;
        return minutes;
    }

    private void rebuildTimeline() {
        // Guards the call made from applyDisplaySettings before init has found the views.
        if (llTimeline == null || rlRoot == null || rlAddView == null) {
            return;
        }
        llTimeline.removeAllViews();
        int hourCount = Math.max(0, endHour - startHour);
        eventAreaHeightPx = hourCount * getHourBlockHeight();
        for (int hour = startHour; hour < endHour; hour++) {
            llTimeline.addView(createTimelineRow(hour, false));
        }
        // The extra 18dp end row exists only to label endHour; it is not part of the event area.
        llTimeline.addView(createTimelineRow(endHour, true));
        ViewGroup.LayoutParams rootParams = rlRoot.getLayoutParams();
        // Both layers are at least 1px high, even when the window holds no hours.
        rootParams.height = Math.max(eventAreaHeightPx, 1);
        rlRoot.setLayoutParams(rootParams);
        ViewGroup.LayoutParams addParams = rlAddView.getLayoutParams();
        addParams.height = Math.max(eventAreaHeightPx, 1);
        rlAddView.setLayoutParams(addParams);
    }

    private View createTimelineRow(int hour, boolean lastRow) {
        RelativeLayout row = new RelativeLayout(getContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                lastRow ? DensityUtils.dip2px(getContext(), 18) : getHourBlockHeight());
        row.setLayoutParams(rowParams);

        View separator = new View(getContext());
        // A generated id lets the label align to the separator's top inside the row.
        int separatorId = View.generateViewId();
        separator.setId(separatorId);
        separator.setBackgroundColor(getResources().getColor(R.color.colorBlack10));
        RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                separatorHeightPx);
        separatorParams.leftMargin = timelineLabelWidthPx;
        row.addView(separator, separatorParams);

        TextView label = new TextView(getContext());
        label.setText(formatHour(hour));
        label.setTextColor(getResources().getColor(R.color.color6));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.END);
        label.setSingleLine(true);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                Math.max(0, timelineLabelWidthPx - DensityUtils.dip2px(getContext(), 8)),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.ALIGN_TOP, separatorId);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        row.addView(label, labelParams);
        return row;
    }

    private String formatHour(int hour) {
        // Zero-pads to two digits, so 9 gives "09:00".
        return String.format("%02d:00", hour);
    }

    private int clampEventY(int y) {
        // With no event area every y clamps to 0; otherwise y is kept within 0 and the height
        // minus 1.
        if (eventAreaHeightPx <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(eventAreaHeightPx - 1, y));
    }

    private int clampHourOffset(int hourOffset) {
        // Highest offset at which a one-hour placeholder still fits; 08:00 to 20:00 gives 11.
        int lastStartHourOffset = Math.max(0, endHour - startHour - 1);
        return Math.max(0, Math.min(lastStartHourOffset, hourOffset));
    }

    private int clampTopMargin(int topMargin) {
        // A fixed 30dp is used as the item height for this bound, whatever the item's real height
        // is.
        int itemHeightPx = DensityUtils.dip2px(getContext(), 30);
        int maxTop = Math.max(0, eventAreaHeightPx - itemHeightPx);
        return Math.max(0, Math.min(maxTop, topMargin));
    }

    /**
     * 课程事件左边距计算
     */
    private void computePositionOfEvents(List<Schedule> mEvents) {

        // 当前课程所占位置
        List<Schedule> mPosition;
        // 检查是否与某个课程位置中的课程时间重叠
        boolean isCollapsed;

        // 根据日程开始时间进行排序
        Collections.sort(mEvents, new ScheduleStartTimeComparator());

        // 空日程在最末尾
        Collections.sort(mEvents, new ScheduleStatusComparator());

        // 所有当前课程位置
        List<List<Schedule>> mCurveItems = new ArrayList<List<Schedule>>();

        // Each schedule joins the first group holding any schedule it overlaps, or else starts a
        // new group.
        for (Schedule scheduleItem : mEvents) {
            isCollapsed = false;
            for (List<Schedule> itemPosition : mCurveItems) {
                for (Schedule curve : itemPosition) {
                    // 两课程时间有重叠
                    if (isEventsCollide(curve, scheduleItem)) {
                        isCollapsed = true;
                        break;
                    }
                }
                // 与该课程位置中某一节时间重叠
                if (isCollapsed) {
                    // 向该课程位置中增加新增课程
                    itemPosition.add(scheduleItem);
                    break;
                }
            }

            // 与所有当前课程位置都不重叠
            if (!isCollapsed) {
                // 重新创建一个课程位置
                mPosition = new ArrayList<Schedule>();
                // 新增当前课程
                mPosition.add(scheduleItem);
                // 新增当前课程位置
                mCurveItems.add(mPosition);
            }
        }

        // 经过上步骤，所有重叠日程已经添加到一个课程位置，按位置依次排序
        for (List<Schedule> itemPosition : mCurveItems) {
            // The i-th member of a group is shifted 100dp times i. For 09:00-10:00, 09:30-10:30
            // and 11:00-12:00 the margins are 0, 100dp and 0.
            for (int i = 0; i < itemPosition.size(); i++) {
                itemPosition.get(i).setMarginLeft(DensityUtils.dip2px(getContext(), 100) * i);
            }
        }
    }

    /**
     * 判断两课程时间是否重叠
     */
    private boolean isEventsCollide(Schedule event1, Schedule event2) {
        // Expects non-null HHmm start times. The ends are computed with DateUtils.addTime in HHmm
        // form, so both sides compare as integers.
        int start1 = event1.getStartTime();
        int end1 = Integer.parseInt(DateUtils.addTime(DateUtils.getStrByInt(event1.getStartTime()), event1.getDuration(), "HHmm"));
        int start2 = event2.getStartTime();
        int end2 = Integer.parseInt(DateUtils.addTime(DateUtils.getStrByInt(event2.getStartTime()), event2.getDuration(), "HHmm"));

        // Half-open test, so 09:00-10:00 and 10:00-11:00 do not collide.
        return (start1 < end2) && (end1 > start2);
    }

    // 判断是否在某一范围内
    private boolean inRangeOfView(View view, MotionEvent ev) {
        // Compares raw screen coordinates against the view's on-screen bounds, with the edges
        // counted as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getRawX() < x
                || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y
                || ev.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }
}
