/*
 * Lists Course names as pill-shaped choices with one row highlighted. selectPos holds the chosen
 * index, and setSelectPos redraws all rows so the highlight moves to the row whose adapter
 * position matches.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseTypeSortAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    /**
     * Defaults to 0, so the first course appears selected until another index is set.
     */
    private int selectPos = 0;

    public CourseTypeSortAdapter(@Nullable List<Course> data) {
        super(R.layout.questionnaire_tv_delete_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * A full refresh is used because the old and new highlighted rows both need to be rebound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        TextView textView = helper.getView(R.id.tv);
        textView.setText(item.getName());
        // Each branch sets both colour and background, so a recycled row cannot carry over the
        // other state.
        if (selectPos == helper.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            textView.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        } else {
            textView.setBackgroundResource(R.drawable.selectable_grey_50);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
    }

}
