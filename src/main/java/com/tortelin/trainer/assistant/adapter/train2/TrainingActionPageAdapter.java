/*
 * Supplies pager pages either from a ready list of fragments or from a list of training plan
 * actions, depending on which constructor built the adapter. When trainPlanActions is set it takes
 * priority in both getCount and getItem, and each action page is a new TrainingActionFragment that
 * shares the same template id, trainee id and emojis. Because getItemPosition always reports
 * POSITION_NONE, every notifyDataSetChanged makes the pager drop its current pages and ask getItem
 * for them again.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.ui.train.TrainingActionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from trainPlanActions, one TrainingActionFragment per action, all sharing the
 * template id, trainee id and emojis, or from the fragment list when built with one.
 */
public class TrainingActionPageAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<Fragment> fragments = null;
    private List<TrainPlanAction> trainPlanActions;
    private Long courseTemplateId;
    private Long traineeId;
    private List<CourseReserveEvent> emojis;

    /**
     * This constructor leaves trainPlanActions null, so the fragment list must not be null:
     * getCount and getItem read it directly.
     */
    public TrainingActionPageAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The action list decides the count whenever it is non-null, even if a fragment list is
        // also present.
        return trainPlanActions != null ? trainPlanActions.size() : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // Returning POSITION_NONE for every page makes a data refresh rebuild all pages rather
        // than keep stale ones.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        if (trainPlanActions == null) {
            return fragments.get(position);
        }
        // Each call builds a fresh fragment for the action at this position.
        return TrainingActionFragment.newInstance(trainPlanActions.get(position),courseTemplateId,traineeId,emojis);
    }

    /**
     * Here the fragment list stays null, so paging relies entirely on trainPlanActions.
     */
    public TrainingActionPageAdapter(Context context, FragmentManager fm, List<TrainPlanAction> trainPlanActions, Long courseTemplateId, Long traineeId, List<CourseReserveEvent> emojis) {
        super(fm);
        this.context = context;
        this.trainPlanActions=trainPlanActions;
        this.courseTemplateId = courseTemplateId;
        this.traineeId = traineeId;
        this.emojis = emojis;

        notifyDataSetChanged();
    }
}
