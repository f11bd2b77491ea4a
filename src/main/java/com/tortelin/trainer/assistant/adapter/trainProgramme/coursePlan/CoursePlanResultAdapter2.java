/*
 * Read-only rows for quoted courses, with the name, price and count in separate text views of the
 * courseplan_result_item layout.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanResultAdapter2 extends BaseQuickAdapter<TrainProgrammeCourseQuotation, BaseViewHolder> {


    public CoursePlanResultAdapter2(List<TrainProgrammeCourseQuotation> data) {
        super(R.layout.courseplan_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {
        helper.setText(R.id.tv_name, item.getCourseName());

        // A missing price shows "￥0"; a price of 99.5 shows "￥99.5".
        helper.setText(R.id.tv_course_amount, "￥" + (item.getCoursePrice() == null ? 0 : item.getCoursePrice()));
        // The empty-string prefix turns the count into text for setText.
        helper.setText(R.id.tv_course_count, "" + item.getCourseCount());
    }
}
