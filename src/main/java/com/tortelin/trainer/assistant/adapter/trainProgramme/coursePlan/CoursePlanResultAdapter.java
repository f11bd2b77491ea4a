/*
 * Read-only list of quoted courses, with one row per course showing its name and "￥price    x
 * count".
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanResultAdapter extends BaseQuickAdapter<TrainProgrammeCourseQuotation, BaseViewHolder> {


    public CoursePlanResultAdapter(List<TrainProgrammeCourseQuotation> data) {
        super(R.layout.programme_course_plan_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {
        helper.setText(R.id.tv_name, item.getCourseName());

        // A null price prints as 0. Example: no price and count 3 give "￥0    x    3", while price
        // 80.0 gives "￥80.0    x    3".
        helper.setText(R.id.tv, "￥" + (item.getCoursePrice() == null ? 0 : item.getCoursePrice()) + "    x    " + item.getCourseCount());
    }

}
