/*
 * Supplies pages to a pager in one of two modes: a prepared list of fragments, or a list of plan
 * actions for which a new action fragment is built per page. When actions are given, they decide
 * the page count and each page learns whether its action sits inside a loop block. Loop membership
 * is derived from the actions' loop flags by scanning forward from the page's position.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingLiveRecordingActionFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainingActionPageAdapterV2 extends FragmentStatePagerAdapter {
    private Context context;
    private List<TrainPlanAction> trainPlanActions;
    private List<CourseReserveEvent> emojis;
    private Long courseTemplateId;
    private Long courseId;
    private Long traineeId;
    /**
     * Used only when trainPlanActions is null, in which case it sets both the page count and the
     * page contents.
     */
    private ArrayList<Fragment> fragments = null;

    public TrainingActionPageAdapterV2(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE makes every existing page be destroyed and rebuilt on each
     * notifyDataSetChanged, so new action data always shows.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        if (trainPlanActions == null) {
            return fragments.size();
        }
        return trainPlanActions.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (trainPlanActions == null) {
            return fragments.get(position);
        }
        // Builds a fresh fragment each time the pager asks, passing whether the action is in a
        // loop.
        return TrainingLiveRecordingActionFragment.newInstance(trainPlanActions.get(position), courseTemplateId, traineeId, emojis, checkLooper(position),courseId);
    }

    private boolean checkLooper(int position) {
        // 第一个动作一定是组内动作
        if (trainPlanActions.get(position).getLoopFlag() == ActionLooperType.START.value()) {
            return true;
        }
        // 最后一个动作也肯定属于组内动作
        if (trainPlanActions.get(position).getLoopFlag() == ActionLooperType.END.value()) {
            return true;
        }
        if (isInLooper(position)) {
            return true;
        }

        return false;
    }

    /**
     * An action between a start and an end is in the loop if, scanning forward, an END flag
     * appears before any START flag. For example, with flags [START, none, none, END, none],
     * position 1 meets END at index 3 and returns true. Position 4 reaches the end of the list and
     * returns false.
     */
    private boolean isInLooper(int position) {
        if (trainPlanActions.get(position).getLoopFlag() == ActionLooperType.START.value()) {
            return true;
        }

        if (trainPlanActions.get(position).getLoopFlag() == ActionLooperType.END.value()) {
            return true;
        }
        int i = position + 1;

        while (i < trainPlanActions.size()) {
            if (trainPlanActions.get(i).getLoopFlag() == ActionLooperType.START.value()) {
                return false;
            }

            if (trainPlanActions.get(i).getLoopFlag() == ActionLooperType.END.value()) {
                return true;
            }
            i++;
        }

        return false;
    }

    public TrainingActionPageAdapterV2(Context context, FragmentManager fm, List<TrainPlanAction> trainPlanActions, Long courseTemplateId, Long traineeId, List<CourseReserveEvent> emojis, Long courseId) {
        super(fm);
        this.context = context;
        this.trainPlanActions = trainPlanActions;
        this.courseTemplateId = courseTemplateId;
        this.traineeId = traineeId;
        this.emojis = emojis;
        this.courseId = courseId;
        notifyDataSetChanged();
    }
}
