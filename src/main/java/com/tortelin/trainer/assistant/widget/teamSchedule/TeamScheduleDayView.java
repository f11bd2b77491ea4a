/*
 * Draws one trainer's row of a team day timeline whose left edge is 6:00. initUI sorts the
 * schedules and filters them by status flags. It places one TeamScheduleItemView per remaining
 * schedule at a left margin derived from its start time. Tapping a block opens the detail screen
 * that matches its course type. The host context must be an Activity because init casts it to
 * inflate the row layout.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule;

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
import com.tortelin.trainer.assistant.utils.scheduleSort.ScheduleStatusComparator2;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamScheduleDayView extends FrameLayout {

    /**
     * Hour mapped to x = 0; earlier start times are clamped to the left edge below.
     */
    int startHour = 6;
    View rootView;
    RelativeLayout rlDayRoot, rlContent;

    /**
     * Pixel width of one hour on the timeline: 121dp on tablets, 80dp otherwise.
     */
    float itemWidth;

    public TeamScheduleDayView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching so the root can be added explicitly at the end of init; a
        // non-Activity context throws ClassCastException here.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_day_item, this, false);

        rlDayRoot = rootView.findViewById(R.id.rl_day_root);
        rlContent = rootView.findViewById(R.id.rl_content);

        // The tablet check reads the top activity from KJActivityStack, not this view's own
        // context.
        itemWidth = DensityUtils.dip2px(getContext(), QMUIDeviceHelper.isTablet(KJActivityStack.create().topActivity()) ? 121 : 80);

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {


        typedArray.recycle();
    }

    /**
     * A null list is drawn as an empty row. Old item views are removed first, so calling this
     * again replaces the row rather than adding to it.
     */
    public void initUI(List<ScheduleLight2> list, int dayInWeek, boolean showOther, boolean showFinished, boolean showUnfinished) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sorts the caller's list in place. Later children are drawn over earlier ones, so this
        // order decides which overlapping block ends up on top.
        Collections.sort(list, new ScheduleStatusComparator2());

        rlContent.removeAllViews();

        // Pixels per minute within one hour.
        float hWidth = itemWidth / 60;

        for (ScheduleLight2 scheduleLight2 : list) {
            // Finished schedules need showFinished, unfinished ones need showUnfinished, and every
            // other status needs showOther.
            if (scheduleLight2.getStatus() == ReserveStatus.FINISHED.value()) {
                if (!showFinished) {
                    continue;
                }
            } else if (scheduleLight2.getStatus() == ReserveStatus.UNFINISHED.value()) {
                if (!showUnfinished) {
                    continue;
                }
            } else if (!showOther) {
                continue;
            }

            // Start time is read as an HHMM integer: 930 gives hour 9 and minute 30.
            int minute = scheduleLight2.getStartTime() % 100;
            int hour = scheduleLight2.getStartTime() / 100;
            // One extra dp is added per elapsed hour. If 80dp maps to 160px and 1dp to 2px, then
            // 930 gives 3*160 + 30*(160/60) + 3*2 = 566px.
            float x = (hour - startHour) * itemWidth + minute * hWidth + (hour - startHour) * DensityUtils.dip2px(getContext(), 1);
            if (x < 0) {
                x = 0;
            }

            TeamScheduleItemView teamScheduleItemView = new TeamScheduleItemView(getContext());
            teamScheduleItemView.initUI(scheduleLight2, false);
            // The block wraps its content horizontally and fills the row vertically. Its position
            // comes only from leftMargin.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = (int) x;
            teamScheduleItemView.setLayoutParams(layoutParams);
            teamScheduleItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounces repeated taps. The schedule is read from the item view when the
                    // tap happens.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        // OTHER-type entries open the other-detail screen. All remaining types
                        // open the standard detail screen with a null third argument.
                        if (teamScheduleItemView.getSchedule().getType() == ScheduleCourseType.OTHER.value()) {
                            ScheduleOtherDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), teamScheduleItemView.getSchedule().getId());
                        } else {
                            ScheduleDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), teamScheduleItemView.getSchedule().getId(), null);
                        }
                    }
                }
            });
            rlContent.addView(teamScheduleItemView);
        }

        rlDayRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
    }

}
