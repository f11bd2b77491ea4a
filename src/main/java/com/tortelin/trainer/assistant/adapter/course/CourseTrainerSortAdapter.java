/*
 * Lists ClubTrainer names as pill-shaped choices with exactly one row highlighted. The chosen
 * index lives in selectPos. setSelectPos redraws every row, so only the row whose adapter position
 * matches selectPos shows the blue style.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseTrainerSortAdapter extends BaseQuickAdapter<ClubTrainer, BaseViewHolder> {
    /**
     * Starts at 0, so the first trainer is highlighted before any choice is made.
     */
    private int selectPos=0;

    public CourseTrainerSortAdapter(@Nullable List<ClubTrainer> data) {
        super(R.layout.questionnaire_tv_delete_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Refreshes the whole list because both the previously selected row and the new one must be
     * rebound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTrainer item) {
        TextView textView=helper.getView(R.id.tv);
        textView.setText(item.getName());
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // other row's style.
        if(selectPos==helper.getAdapterPosition()){
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            textView.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        }else{
            textView.setBackgroundResource(R.drawable.selectable_grey_50);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
    }

}
