/*
 * Draws each CourseTemplateStage as a chip with its name over a background filled from its colour
 * string. It serves as the nested grid inside CourseTemplateListAdapter rows and keeps no state of
 * its own.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.graphics.Color;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseTemplateChildAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {

    public CourseTemplateChildAdapter(List<CourseTemplateStage> objects) {
        super(R.layout.course_template_child_item, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setBackgroundColor(R.id.v_bg, Color.parseColor(item.getColor()));

    }


}
