/*
 * Shows a single-choice list of courses in which only the row at selectPos shows the check mark.
 * Changing the selection redraws the whole list.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseChooseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseChooseAdapter(List<Course> data) {
        super(R.layout.dialog_choose_trial_choose_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_name, item.getName());
        if (selectPos==helper.getAdapterPosition()){
            helper.setVisible(R.id.iv_check_status,true);
        }else {
            helper.setVisible(R.id.iv_check_status,false);
        }
    }

    /**
     * Starts at 0, so the first course shows as chosen until another is picked.
     */
    int selectPos=0;

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * A course id of 0 means "none" and keeps the current selection. An id not found in the list
     * also leaves it unchanged.
     */
    public void setSelectCourse(long courseId) {
        if (courseId==0){
            return;
        }
        for (int i=0;i<getData().size();i++){
            if (getData().get(i).getId()==courseId) {
                setSelectPos(i);
                break;
            }
        }
    }
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }


}
