/*
 * Displays SassCourse entries with a checkbox, name, price summary, cover image and type badges,
 * and collects the ids of rows marked selected. The selection flag lives on each SassCourse
 * object, so getSelectCourse reads it straight from the data list instead of from the views.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.tortelin.SassCourse;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SassCourseListAdapter extends BaseQuickAdapter<SassCourse, BaseViewHolder> {

    public SassCourseListAdapter(List<SassCourse> objects) {
        super(R.layout.course_tortelin_item, objects);
    }

    /**
     * 课程选择
     */
    public List<Long> getSelectCourse(){
        // Walks the data list in order and returns the saasCourseId of each selected course; an
        // empty result means nothing is selected.
        List<Long> ids=new ArrayList<>();
        for(SassCourse s:getData()){
            if(s.isSelected()){
                ids.add(s.getSaasCourseId());
            }
        }
        return ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, SassCourse item) {
        //课程是否被选
        helper.setVisible(R.id.tv_status,item.getId()!=null);
        // The check icon mirrors isSelected, and both branches set an image so recycled rows show
        // the correct state.
        if(item.isSelected()){
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
        }else{
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
        }
        helper.setText(R.id.tv_name, item.getName());

        //单次价格
        if(item.getRelationType()==CourseRelationType.GROUP_CLASS.value()){
            // Group classes also show the participant limit, and any null value prints as --. For
            // example, price 80, minPrice null and numberLimit 12 give 标准单价：80      最低单价：--
            // 最多人数：12人.
            helper.setText(R.id.tv_duration, "标准单价：" + (item.getPrice()==null?"--":item.getPrice())+"      最低单价：" + (item.getMinPrice()==null?"--":item.getMinPrice())+"      最多人数：" + (item.getNumberLimit()==null?"--":item.getNumberLimit())+"人");
        }else{
            helper.setText(R.id.tv_duration, "标准单价：" + (item.getPrice()==null?"--":item.getPrice())+"      最低单价：" + (item.getMinPrice()==null?"--":item.getMinPrice()));
        }

        ImageTextView itv= (ImageTextView)helper.getView(R.id.itv_course);
        itv.setImageWithFrontStr(item.getPhoto(),item.getName(),3,false);

        //体验课
        if(item.getCourseType()==CourseType.TRIAL.val()){
            helper.setVisible(R.id.iv_trial,true);
        }else{
            // GONE is set directly so the hidden badge takes no room in the row; the group-class
            // badge below follows the same rule.
            helper.getView(R.id.iv_trial).setVisibility(View.GONE);
        }
        //团课
        if(item.getRelationType()==CourseRelationType.GROUP_CLASS.value()){
            helper.setVisible(R.id.iv_one_to_mane,true);
        }else{
            helper.getView(R.id.iv_one_to_mane).setVisibility(View.GONE);
        }
    }


}
