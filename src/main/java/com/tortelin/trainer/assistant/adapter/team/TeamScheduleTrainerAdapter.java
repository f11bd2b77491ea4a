/*
 * Binds one row per trainer, showing the trainer's name and completed versus total lessons.
 */
package com.tortelin.trainer.assistant.adapter.team;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.TrainerScheduleDayView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 教练课程消耗
 */
public class TeamScheduleTrainerAdapter extends BaseQuickAdapter<TrainerScheduleDayView, BaseViewHolder> {
    public TeamScheduleTrainerAdapter(@Nullable List<TrainerScheduleDayView> data) {
        super(R.layout.schedule_team_trainer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerScheduleDayView item) {
        helper.setText(R.id.tv_trainer_name,item.getTrainerName());
        // Built by plain string concatenation, so 3 completed of 5 total shows as "3/5" with no
        // reduction.
        helper.setText(R.id.tv_course_count,item.getCompleted()+"/"+item.getTotal());
    }
}
