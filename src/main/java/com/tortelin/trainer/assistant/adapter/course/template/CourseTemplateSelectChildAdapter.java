/*
 * Renders each course template stage as a rounded label whose look follows the stage's own
 * isSelect flag: a blue fill with white text when selected, and a line-colored fill with secondary
 * font color otherwise. The adapter holds no selection state, so callers change isSelect on the
 * items and refresh the list.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class CourseTemplateSelectChildAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {
    public CourseTemplateSelectChildAdapter(List<CourseTemplateStage> data) {
        super(R.layout.course_template_action_select_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item.getName());
        Drawable drawable;
        if (item.isSelect()){
            // A new background drawable is built on every bind, with a 2dp corner radius converted
            // to pixels for the screen density.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,2))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue))
                    .build();
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else {
           drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,2))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine2))
                    .build();
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
        // The background is set for both branches, so a recycled row never keeps the selected look
        // of the stage it showed before.
        tv.setBackground(drawable);
    }
}
