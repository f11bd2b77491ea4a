package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanContractCourseAdapter extends BaseQuickAdapter<TrainProgrammeCourseQuotation, BaseViewHolder> {

    /**
     * Set by the caller and read only in convert, for the single-course case.
     */
    double totalPrice = 0;
    Long sourceId = 0L;


    public CoursePlanContractCourseAdapter(List<TrainProgrammeCourseQuotation> data) {
        super(R.layout.courseplan_contract_detail_course_item, data);
    }

    public Long getSourceId() {
        return sourceId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeCourseQuotation item) {

        helper.setText(R.id.tv_name, item.getCourseName());

        helper.setText(R.id.tv_num, "￥" + item.getCoursePrice() + "　x" + item.getCourseCount());

        if (getItemCount() == 1 && sourceId != null && sourceId == -999L) {
            helper.setText(R.id.tv_price, "￥" + Utils.getDecimal(2, totalPrice));
        } else {
            // Example: price 150.0 and count 4 give 600.0, which is passed to Utils.getDecimal
            // with 2 and then prefixed with "￥".
            helper.setText(R.id.tv_price, "￥" + Utils.getDecimal(2, item.getCourseCount() * item.getCoursePrice()));
        }

    }
}
