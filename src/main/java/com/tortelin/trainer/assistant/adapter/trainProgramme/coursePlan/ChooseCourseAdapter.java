/*
 * Renders a list of Course entries as rows. Each row shows the course name, a checked or unchecked
 * checkbox image taken from the item's selection flag, and a visible arrow. Taps on the checkbox
 * area and on the whole row go out through the adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择课程页面Adapter
 */

public class ChooseCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {


    public ChooseCourseAdapter(List<Course> data) {
        super(R.layout.programme_course_plan_choose_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_name, item.getName());

        // The image is set in both branches because a recycled row would otherwise keep the icon
        // of the item it showed before.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }

        helper.setVisible(R.id.iv_arrow, true);

        // Two separate click targets let the screen tell a tap on the checkbox (v_check) apart
        // from a tap on the row (rl_item).
        helper.addOnClickListener(R.id.v_check);
        helper.addOnClickListener(R.id.rl_item);


    }
}
