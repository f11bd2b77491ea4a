/*
 * Shows training-plan courses as a numbered, checkable list, and keeps the selection on each
 * item's own selected flag rather than in the adapter. convert draws each checkbox from that flag.
 * The bulk methods change the flag on every item in mData and then redraw the whole list. Clicks
 * on the detail view and on the row go to the adapter's item-child click listener, where the host
 * decides what to toggle.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate.v2;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanChooseCourseListAdapterV2 extends BaseQuickAdapter<TrainPlanCourse, BaseViewHolder> {

    public TrainPlanChooseCourseListAdapterV2(List<TrainPlanCourse> data) {
        super(R.layout.v2_template_course_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse item) {
        // The number comes from the adapter position plus one, so the first row reads "第1节："
        // followed by the name.
        helper.setText(R.id.tv_name, "第" + (helper.getAdapterPosition() + 1) + "节：" + item.getName());//项目名称
        // A null or empty note shows "--" instead of a blank line.
        helper.setText(R.id.tv_comment, TextUtils.isEmpty(item.getNote()) ? "--" : item.getNote());//项目描述
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }
        helper.addOnClickListener(R.id.v_detail);
        helper.addOnClickListener(R.id.cl_item);
    }

    /**
     * Ids are returned in list order. If nothing is selected, or the list is empty, the result is
     * an empty list.
     */
    public List<Long> getSelectCourse() {
        List<Long> ids = new ArrayList<>();
        for (TrainPlanCourse course : mData) {
            if (course.isSelected()) {
                ids.add(course.getId());
            }
        }
        return ids;
    }

    /**
     * An empty list returns true, because the loop never finds an unselected item.
     */
    public boolean isSelectAll() {
        for (TrainPlanCourse course : mData) {
            if (!course.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * convert is the only place the checkbox image is set, so notifyDataSetChanged is needed for
     * the cleared flags to show.
     */
    public void cancelAll() {
        for (TrainPlanCourse course : mData) {
            course.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (TrainPlanCourse course : mData) {
            course.setSelected(true);
        }
        notifyDataSetChanged();
    }
}
