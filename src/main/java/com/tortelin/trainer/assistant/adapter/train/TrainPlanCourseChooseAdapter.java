/*
 * A single-choice list of training plan courses. Each row shows the course name, and the row at
 * selectPos gets a check icon and blue text. setSelectTrainPlanCourse lets the caller choose a row
 * by course id instead of by position.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanCourseChooseAdapter extends BaseQuickAdapter<TrainPlanCourse, BaseViewHolder> {
    public TrainPlanCourseChooseAdapter(List<TrainPlanCourse> items) {
        super(R.layout.dialog_choose_trial_choose_item,items);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds every row so the old selection loses its check icon and the new one gains it.
        notifyDataSetChanged();
    }

    int selectPos = -1;

    @Override
    protected void convert(BaseViewHolder holder, TrainPlanCourse item) {
        holder.setText(R.id.tv_name, item.getName());
        if (selectPos == holder.getAdapterPosition()) {
            holder.setVisible(R.id.iv_check_status, true);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            holder.setVisible(R.id.iv_check_status, false);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
        }
    }

    /**
     * An id of 0 returns at once and leaves the selection as it was. Otherwise the first course
     * whose id matches is selected, and the loop stops, so any later duplicates are ignored. If no
     * course matches, selectPos stays unchanged and nothing is refreshed.
     */
    public void setSelectTrainPlanCourse(long courseId) {
        if (courseId == 0) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == courseId) {
                setSelectPos(i);
                break;
            }
        }
    }
}
