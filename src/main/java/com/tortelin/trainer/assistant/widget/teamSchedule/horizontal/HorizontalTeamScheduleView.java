/*
 * Builds a scrollable team schedule grid with one column per trainer: a header row of trainer name
 * cells, a content area of day columns, and a time axis. init wires three scroll views so
 * horizontal scrolling of the header and content stays in step, and vertical scrolling of the
 * content and the time axis stays in step. initUI rebuilds both rows, adding a day column and a
 * header cell for each trainer in list order so each header sits above its own column.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule.horizontal;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.TrainerScheduleDayView;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.assistant.widget.ObservableScrollView;
import com.tortelin.trainer.assistant.widget.ObservableVerticalScrollView;

import java.util.List;

public class HorizontalTeamScheduleView extends FrameLayout {


    public HorizontalTeamScheduleView(@NonNull Context context) {
        super(context);
        init();
    }

    public HorizontalTeamScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTeamScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    View rootView;
    LinearLayout llContent;
    LinearLayout llRoom;
    float itemHeight;
    ObservableScrollView hsvContent;
    ObservableHorizontalScrollView hsvRoom;
    ObservableVerticalScrollView svTime;

    private void init() {
        // Inflation goes through the Activity's inflater, so this view also needs an Activity
        // context.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.horizontal_team_schedule_view, this, false);

        llContent = rootView.findViewById(R.id.ll_content);
        llRoom = rootView.findViewById(R.id.ll_room);
        hsvRoom = rootView.findViewById(R.id.hsv_room);
        hsvContent = rootView.findViewById(R.id.hsv_content);
        svTime = rootView.findViewById(R.id.sv_time);

        itemHeight = DensityUtils.dip2px(getContext(), 26f);

        // Scrolling the header row moves the content horizontally; the content in turn moves the
        // header back and the time axis vertically. Because View.scrollTo does nothing when the
        // position is unchanged, these echoed calls stop after one round instead of looping.
        hsvRoom.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvContent.setScrollX(x);
            }
        });

        hsvContent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvRoom.setScrollX(x);
                svTime.setScrollY(y);
            }
        });

        // The time axis only drives the content's vertical position; its own x offset is never
        // forwarded.
        svTime.setScrollViewListener(new ObservableVerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableVerticalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvContent.setScrollY(y);
            }
        });

        addView(rootView);
    }

    public void initUI(List<TrainerScheduleDayView> trainerScheduleDayViewList, boolean showOther, boolean showFinished, boolean showUnfinished) {

        // Both rows are cleared before the null check so a null list leaves an empty grid rather
        // than stale columns.
        llContent.removeAllViews();
        llRoom.removeAllViews();

        if (trainerScheduleDayViewList == null) return;

        for (TrainerScheduleDayView view : trainerScheduleDayViewList) {
            // The same three filter flags go to every column, so all trainers are filtered alike.
            HorizontalTeamScheduleDayView horizontalTeamScheduleDayView = new HorizontalTeamScheduleDayView(getContext());
            horizontalTeamScheduleDayView.initUI(view.getItems(), showOther, showFinished, showUnfinished);
            llContent.addView(horizontalTeamScheduleDayView);

            HorizontalTeamScheduleTrainerItemView scheduleTrainerItemView = new HorizontalTeamScheduleTrainerItemView(getContext());
            scheduleTrainerItemView.initUI(view);
            llRoom.addView(scheduleTrainerItemView);

        }

    }

}
