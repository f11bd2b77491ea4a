/*
 * Shows template plan courses as a numbered, checkable list, and stores the selection on each
 * item's selected flag. convert draws each checkbox from that flag. The bulk methods rewrite the
 * flag on every item in mData and then redraw. Taps on the detail view and on the row are passed
 * to the item-child click listener, so the host handles the toggle.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate.v2;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainTemplateChoosePlanCourseListAdapterV2 extends BaseQuickAdapter<TrainPlanCourse4Template, BaseViewHolder> {

    public TrainTemplateChoosePlanCourseListAdapterV2(List<TrainPlanCourse4Template> data) {
        super(R.layout.v2_template_course_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse4Template item) {
        // The row number is the adapter position plus one, so position 0 is labelled "第1节：".
        helper.setText(R.id.tv_name, "第" + (helper.getAdapterPosition() + 1) + "节：" + item.getName());//项目名称
        // The note is shown as it is, with no "--" placeholder, so an empty note leaves the line
        // blank.
        helper.setText(R.id.tv_comment, item.getNote());//项目描述
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }
        helper.addOnClickListener(R.id.v_detail);
        helper.addOnClickListener(R.id.cl_item);
    }

    /**
     * Only selected items contribute their id, in list order. With no selection the list comes
     * back empty.
     */
    public List<Long> getSelectCourse() {
        List<Long> ids = new ArrayList<>();
        for (TrainPlanCourse4Template courseTemplate : mData) {
            if (courseTemplate.isSelected()) {
                ids.add(courseTemplate.getId());
            }
        }
        return ids;
    }

    /**
     * Returns true for an empty list, since no unselected item is ever found.
     */
    public boolean isSelectAll() {
        for (TrainPlanCourse4Template courseTemplate : mData) {
            if (!courseTemplate.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flags are changed first and then the list is redrawn, because rows read the flag only
     * when they are bound.
     */
    public void cancelAll() {
        for (TrainPlanCourse4Template courseTemplate : mData) {
            courseTemplate.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (TrainPlanCourse4Template courseTemplate : mData) {
            courseTemplate.setSelected(true);
        }
        notifyDataSetChanged();
    }
}
