/*
 * Shows plain strings as common step names, one per row. initData supplies the preset list that a
 * caller can pass to the constructor, and each row just sets its string on the view with id tv.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseTemplateCommonStepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CourseTemplateCommonStepAdapter(List<String> objects) {
        super(R.layout.course_template_common_step_item, objects);
    }


    /**
     * Builds a fresh list of 18 preset step names on every call, so a caller can change its copy
     * without affecting any other.
     */
    public static List<String> initData(){
        List<String> list=new ArrayList<>();
        list.add("热身训练");
        list.add("正式训练");
        list.add("放松整理");
        list.add("基础训练");
        list.add("循环训练");
        list.add("能量激活");
        list.add("局部减肥");
        list.add("肌肉强化");
        list.add("胸部");
        list.add("背部");
        list.add("臀部");
        list.add("腿部");
        list.add("肩部");
        list.add("神经激活");
        list.add("筋膜激活");
        list.add("动态拉伸");
        list.add("深层肌肉激活");
        list.add("浅层肌肉激活");
        return  list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);

    }


}
