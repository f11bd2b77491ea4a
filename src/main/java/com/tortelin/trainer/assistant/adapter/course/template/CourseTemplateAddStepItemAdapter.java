/*
 * Offers a fixed palette of ten named colours as selectable stage styles and marks one row with a
 * check icon. initData builds the palette. initSelectPos maps a stored colour string back to its
 * index, and setSelectPos stores that index and redraws every row.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.graphics.Color;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseTemplateAddStepItemAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {
    /**
     * Index of the checked row, defaulting to the first colour; assigning this public field
     * directly skips the redraw that setSelectPos performs.
     */
    public int selectPos=0;

    public CourseTemplateAddStepItemAdapter(List<CourseTemplateStage> objects) {
        super(R.layout.course_template_add_step_item, objects);
    }

    /**
     * Returns a new list on each call, with each stage built from a name and two ARGB hex strings.
     */
    public static List<CourseTemplateStage> initData(){
        List<CourseTemplateStage> list=new ArrayList<>();
        list.add(new CourseTemplateStage("红色","#FFE65142", "#FFF7CAC6"));
        list.add(new CourseTemplateStage("洋红色","#FFEB2F96","#FFF9C0DF"));
        list.add(new CourseTemplateStage("橙色","#FFFCB147","#FFFEF3EA"));
        list.add(new CourseTemplateStage("黄色","#FFFFEC3D","#FFFFF9C4"));
        list.add(new CourseTemplateStage("绿色","#FF67E13B","#FFD1F6C4"));
        list.add(new CourseTemplateStage("青色","#FF4DD3C4","#FFDBF6F3"));
        list.add(new CourseTemplateStage("蓝色","#FF108EE9","#FFB7DDF8"));
        list.add(new CourseTemplateStage("紫色","#FF7A9BF0","#FFE4EBFC"));
        list.add(new CourseTemplateStage("灰色","#FF999999","#FFE0E0E0"));
        list.add(new CourseTemplateStage("黑色","#FF333333","#FFC1C1C1"));
        return  list;
    }

    public int getSelectPos() {
        return selectPos;
    }
    public void initSelectPos(String color) {
        for(int i=0;i<mData.size();i++){
            CourseTemplateStage courseTemplateStage=mData.get(i);
            // Uses an exact, case-sensitive match against getColor, and the first match wins; with
            // no match, the selection and the display stay as they were.
            if(courseTemplateStage.getColor().equals(color)){
                setSelectPos(i);
                break;
            }
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setBackgroundColor(R.id.v_bg, Color.parseColor(item.getColor()));
        // The check icon shows only on the row whose adapter position equals selectPos, and both
        // branches set visibility so recycled rows stay correct.
        if(selectPos==helper.getAdapterPosition()){
            helper.setVisible(R.id.iv_check_status,true);
        }else{
            helper.setVisible(R.id.iv_check_status,false);
        }

    }


}
