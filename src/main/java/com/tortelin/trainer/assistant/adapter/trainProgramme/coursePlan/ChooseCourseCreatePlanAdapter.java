/*
 * Lists TrainProgrammeCourseQuotation entries in the same row layout as the course chooser. Each
 * row shows the course name, the session count followed by "课时", and a checkbox image that follows
 * the item's selected flag; no child clicks are registered.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择课程页面Adapter
 */

public class ChooseCourseCreatePlanAdapter extends BaseQuickAdapter<TrainProgrammeCourseQuotation, BaseViewHolder> {


    public ChooseCourseCreatePlanAdapter(List<TrainProgrammeCourseQuotation> data) {
        super(R.layout.programme_course_plan_choose_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {
        helper.setText(R.id.tv_name, item.getCourseName());

        // Example: a count of 12 is shown as "12课时".
        helper.setText(R.id.tv_val, item.getCourseCount() + "课时");

        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }


    }
}
