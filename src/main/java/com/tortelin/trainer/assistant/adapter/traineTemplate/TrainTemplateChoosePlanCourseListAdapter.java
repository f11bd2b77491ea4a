/*
 * Shows TrainPlanCourse4Template items as a numbered checkbox list for choosing courses, drawing
 * each row's icon from the item's selected flag. The bulk helpers set or clear every flag and then
 * call notifyDataSetChanged so all visible checkboxes redraw. getSelectCourse collects the ids of
 * flagged items, and isSelectAll checks that none is unflagged. Taps on the row and on the detail
 * view reach the host through the adapter's child-click callback.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainTemplateChoosePlanCourseListAdapter extends BaseQuickAdapter<TrainPlanCourse4Template,BaseViewHolder> {
    public TrainTemplateChoosePlanCourseListAdapter(List<TrainPlanCourse4Template> data) {
        super(R.layout.train_plan_course_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse4Template item) {
        // One is added to the zero-based adapter position, so the third row reads "3".
        helper.setText(R.id.tv_index,(helper.getAdapterPosition()+1)+"");
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_index));
        helper.setText(R.id.tv_name,item.getName());
        ((TextView)helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        // Status and date text are cleared because this shared row layout has no use for them when
        // choosing.
        helper.setText(R.id.tv_status,"");
        helper.setText(R.id.tv_date,"");
        helper.setVisible(R.id.iv_arrow,false);
        helper.setVisible(R.id.iv_check,true);
        helper.setVisible(R.id.v_detail,true);
        // Both branches set the image because a recycled holder keeps the last icon it showed.
        if(item.isSelected()){
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }
        ((SwipeLayout)helper.getView(R.id.sl)).setSwipeEnabled(false);
        ((TextView)helper.getView(R.id.tv_copy)).setVisibility(View.GONE);
        // Both views report through one child-click listener, and the host tells them apart by
        // view id.
        helper.addOnClickListener(R.id.v_detail);
        helper.addOnClickListener(R.id.rl_item);
    }
    public List<Long> getSelectCourse(){
        List<Long> ids = new ArrayList<>();
        for(TrainPlanCourse4Template course:mData){
            if(course.isSelected()){
                ids.add(course.getId());
            }
        }
        return ids;
    }
    public void cancelAll(){
        for(TrainPlanCourse4Template course:mData){
            course.setSelected(false);
        }
        // Changing the flags alone does not redraw rows; the notify call rebinds every visible
        // holder.
        notifyDataSetChanged();
    }
    public void selectAll(){
        for(TrainPlanCourse4Template course:mData){
            course.setSelected(true);
        }
        notifyDataSetChanged();
    }
    /**
     * Stops at the first unselected course and returns true for an empty list.
     */
    public boolean isSelectAll(){
        for(TrainPlanCourse4Template course :mData){
            if(!course.isSelected()){
                return false;
            }
        }
        return true;
    }
}
