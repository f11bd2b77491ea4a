/*
 * Renders a numbered index of course-arrangement results. One position is highlighted with a blue
 * background and white text, and the others use a white bordered background. The highlight follows
 * selectPosition, which starts on the first row.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCourseArrangementResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiIndexAdapter extends BaseQuickAdapter<TrainPlanCourseArrangementResult, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    int selectPosition = 0;

    public AiIndexAdapter(List<TrainPlanCourseArrangementResult> data) {
        super(R.layout.v2_ai_course_arrangement_index_item, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Redraws every row so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourseArrangementResult item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_num = helper.getView(R.id.tv_num);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        // Numbers are one-based: the row at position 0 shows "1".
        tv_num.setText("" + (helper.getAdapterPosition() + 1));

        // Both branches set all three styles, so a recycled row never keeps a previous row's
        // highlight.
        if (selectPosition == helper.getAdapterPosition()) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tv_num.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            ll_item.setBackgroundResource(R.drawable.shape_blue_10_2);
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
            tv_num.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
            ll_item.setBackgroundResource(R.drawable.shape_white_border_10);
        }
    }
}
