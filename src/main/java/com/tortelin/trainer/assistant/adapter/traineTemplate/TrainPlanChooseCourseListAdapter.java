/*
 * Binds TrainPlanCourse items into a numbered checkbox list, drawing each row's icon from the
 * item's own selected flag. Selection lives on the items, not the adapter, so selectAll and
 * cancelAll set every flag and rebind, while getSelectCourse and isSelectAll read the flags back.
 * Row and detail taps go to the host as child clicks, and the host toggles the items.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanChooseCourseListAdapter extends BaseQuickAdapter<TrainPlanCourse,BaseViewHolder> {
    public TrainPlanChooseCourseListAdapter(List<TrainPlanCourse> data) {
        super(R.layout.train_plan_course_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse item) {
        // getAdapterPosition is zero-based, so one is added: the first row reads "1". The number
        // follows the row's place in the list, not any field of the course.
        helper.setText(R.id.tv_index,(helper.getAdapterPosition()+1)+"");
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_index));
        helper.setText(R.id.tv_name,item.getName());
        ((TextView)helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        // Status and date are blanked, and the swipe and copy controls are turned off below,
        // because this row layout is used here only for picking.
        helper.setText(R.id.tv_status,"");
        helper.setText(R.id.tv_date,"");
        helper.setVisible(R.id.iv_arrow,false);
        helper.setVisible(R.id.iv_check,true);
        helper.setVisible(R.id.v_detail,true);
        // The icon is set in both branches because a recycled holder would otherwise keep the
        // previous row's image.
        if(item.isSelected()){
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }
        ((SwipeLayout)helper.getView(R.id.sl)).setSwipeEnabled(false);
        ((TextView)helper.getView(R.id.tv_copy)).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.v_detail).addOnClickListener(R.id.rl_item);
    }
    /**
     * Ids come back in list order, and no selection gives an empty list.
     */
    public List<Long> getSelectCourse(){
        List<Long> ids = new ArrayList<>();
        for(TrainPlanCourse course:mData){
            if(course.isSelected()){
                ids.add(course.getId());
            }
        }
        return ids;
    }
    public void cancelAll(){
        for(TrainPlanCourse course:mData){
            course.setSelected(false);
        }
        notifyDataSetChanged();
    }
    public void selectAll(){
        for(TrainPlanCourse course:mData){
            course.setSelected(true);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns at the first unselected course, and an empty list counts as all selected.
     */
    public boolean isSelectAll(){
        for(TrainPlanCourse course :mData){
            if(!course.isSelected()){
                return false;
            }
        }
        return true;
    }
}
