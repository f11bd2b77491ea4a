/*
 * Lays out one trainer's schedule items for a day as a column of TeamScheduleItemView cards, each
 * pushed down from the top by a margin computed from its start time. initUI clears the column,
 * filters items by status against three show flags, places each remaining item, and wires a tap
 * that opens a detail screen chosen by the item's course type. The layout is inflated in init, so
 * rlContent exists before initUI runs.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule.horizontal;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleLight2;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleOtherDetailActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.widget.teamSchedule.TeamScheduleItemView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTeamScheduleDayView extends FrameLayout {

    public HorizontalTeamScheduleDayView(@NonNull Context context) {
        super(context);
        init();
    }

    public HorizontalTeamScheduleDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTeamScheduleDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    View rootView;
    RelativeLayout rlContent;
    /**
     * Pixel height of one hour row, converted from 45dp at construction; minuteHeight in initUI is
     * derived from it.
     */
    float itemHeight;

    private void init() {
        // The context is cast to Activity to reach its inflater, so this view must be built with
        // an Activity context or construction throws ClassCastException.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.horizontal_team_schedule_day_item, this, false);

        rlContent = rootView.findViewById(R.id.rl_content);

        itemHeight = DensityUtils.dip2px(getContext(), 45f);

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        typedArray.recycle();
    }

    /**
     * First hour shown at the top of the column; item positions are measured from this hour.
     */
    int startHour = 6;

    public void initUI(List<ScheduleLight2> items, boolean showOther, boolean showFinished, boolean showUnfinished) {

        if (items == null) {
            items = new ArrayList<>();
        }

        // Clearing first lets initUI be called again with new data or flags without stacking old
        // cards on top of new ones.
        rlContent.removeAllViews();

        float minuteHeight = itemHeight / 60;

        for (ScheduleLight2 item : items) {

            // FINISHED items show only with showFinished, UNFINISHED only with showUnfinished, and
            // every other status only with showOther.
            if (item.getStatus().intValue() == ReserveStatus.FINISHED.value()) {
                if (!showFinished) continue;
            } else if (item.getStatus().intValue() == ReserveStatus.UNFINISHED.value()) {
                if (!showUnfinished) continue;
            } else {
                if (!showOther) continue;
            }

            // Start time is packed as hour * 100 + minute, so 930 splits into minute 30 and hour
            // 9; the local startHour shadows the field of the same name.
            int startMinute = item.getStartTime() % 100;
            int startHour = item.getStartTime() / 100;

            // 课程开始时间距离 startHour 上一个item 的顶部距离
            float topMargin = (startHour - this.startHour) * itemHeight + startMinute * minuteHeight + (startHour - this.startHour) * DensityUtils.dip2px(getContext(), 1f);

            // Each hour adds one row height plus a 1dp gap; at density 2, 9:30 gives 3*90 + 30*1.5
            // + 3*2 = 321px. Items before the first hour come out negative, e.g. 5:30 gives -90 +
            // 45 - 2 = -47, and are pinned to the top.
            if (topMargin < 0) topMargin = 0;

            TeamScheduleItemView teamScheduleItemView = new TeamScheduleItemView(getContext());

            teamScheduleItemView.initUI(item, true);

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

            layoutParams.topMargin = (int) topMargin;

            teamScheduleItemView.setLayoutParams(layoutParams);
            rlContent.addView(teamScheduleItemView);

            teamScheduleItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps reported by NoDoubleClickUtils are dropped so one tap
                    // opens one detail screen.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // OTHER course types open ScheduleOtherDetailActivity and every other type
                    // opens ScheduleDetailActivity, both launched from the activity on top of
                    // KJActivityStack and keyed by the schedule id.
                    if (teamScheduleItemView.getSchedule().getType().intValue() == ScheduleCourseType.OTHER.value()) {
                        ScheduleOtherDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), teamScheduleItemView.getSchedule().getId());
                    } else {
                        ScheduleDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), teamScheduleItemView.getSchedule().getId(), null);
                    }

                }
            });

        }

    }


}
