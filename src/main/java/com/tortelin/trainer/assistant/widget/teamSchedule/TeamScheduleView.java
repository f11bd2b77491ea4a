/*
 * Lays out a team day grid of three scroll views: a trainer column, a time header and the schedule
 * content. Their scroll listeners are cross-wired so the header follows the content horizontally
 * and the trainer column follows it vertically. initUI clears both columns and pads the trainer
 * list to 17 entries. It then adds one TeamScheduleDayView row and one TeamScheduleTrainerItemView
 * label per entry in the same order, so row i lines up with label i. The host context must be an
 * Activity.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule;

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

public class TeamScheduleView extends FrameLayout {

    View rootView;
    LinearLayout llContent,llTrainer;
    ObservableHorizontalScrollView hsvTime;
    ObservableScrollView hsvContent;
    ObservableVerticalScrollView svTrainer;

    float itemHeight;

    public TeamScheduleView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_view, this, false);

        llContent = rootView.findViewById(R.id.ll_content);
        llTrainer = rootView.findViewById(R.id.ll_trainer);
        hsvTime = rootView.findViewById(R.id.hsv_time);
        hsvContent = rootView.findViewById(R.id.hsv_content);
        svTrainer = rootView.findViewById(R.id.sv_trainer);

        itemHeight = DensityUtils.dip2px(getContext(), 26);

        // Scrolling the time header moves the content horizontally.
        hsvTime.setScrollViewListener(new ObservableHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvContent.setScrollX(x);
            }
        });

        // The content scrolls in both directions, so it drives the header's x and the trainer
        // column's y.
        hsvContent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvTime.setScrollX(x);
                svTrainer.setScrollY(y);
            }
        });

        // Scrolling the trainer column moves the content vertically.
        svTrainer.setScrollViewListener(new ObservableVerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableVerticalScrollView scrollView, int x, int y, int oldx, int oldy) {
                hsvContent.setScrollY(y);
            }
        });

        addView(rootView);
    }

    public void initUI(List<TrainerScheduleDayView> scheduleLightList, boolean showOther, boolean showFinished, boolean showUnfinished) {

        // Clearing happens before the null check, so a null list leaves both columns empty.
        llContent.removeAllViews();
        llTrainer.removeAllViews();

        if (scheduleLightList == null) {
            return;
        }

        // pad with empty rows so the grid always shows at least 17 trainers
        for (int i = scheduleLightList.size(); i < 17; i++) {
            // Appends to the caller's own list, so it must be modifiable and the caller sees the
            // padding. Five trainers gain twelve blank entries; 17 or more gain none.
            scheduleLightList.add(new TrainerScheduleDayView());
        }

        // Row index, passed to each day row as its dayInWeek argument.
        int count = 0;
        for(TrainerScheduleDayView trainerScheduleDayView: scheduleLightList) {
            TeamScheduleDayView teamScheduleDayView = new TeamScheduleDayView(getContext());
            // If getItems returns null, as a blank padded entry may, the row treats it as an empty
            // list.
            teamScheduleDayView.initUI(trainerScheduleDayView.getItems(),count, showOther, showFinished, showUnfinished);
            llContent.addView(teamScheduleDayView);

            // Added in the same iteration as its row, which keeps the two columns aligned by
            // index.
            TeamScheduleTrainerItemView teamScheduleTrainerItemView = new TeamScheduleTrainerItemView(getContext());
            teamScheduleTrainerItemView.initUI(trainerScheduleDayView);
            llTrainer.addView(teamScheduleTrainerItemView);

            count++;
        }

    }


}
