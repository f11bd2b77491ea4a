/*
 * Binds each trainer's completed-course count and course fee into a ranked row of
 * chart_course_fee_item. The rank shown is the adapter position plus one, so whatever order the
 * list holds is the ranking. The first three rows get colored badges and the rest get a plain
 * number.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.teamChart.TrainerCourseFee;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseFeeChartDataAdapter extends BaseQuickAdapter<TrainerCourseFee, BaseViewHolder> {

    public CourseFeeChartDataAdapter(@Nullable List<TrainerCourseFee> data) {
        super(R.layout.chart_course_fee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerCourseFee item) {
        // The badge is made visible and the plain number is hidden before branching because
        // RecyclerView reuses holders. Without this reset, a holder that last showed a
        // fourth-or-later row would keep the badge hidden.
        SuperTextView stv = helper.getView(R.id.stv_num);
        // Rank is 1-based: position 0 shows "1" and position 1 shows "2".
        stv.setCenterString((helper.getAdapterPosition() + 1) + "");
        stv.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.tv_num, false);
        // Positions 0, 1 and 2 each get their own badge color with white text. Normal and pressed
        // colors are set equal so the badge looks the same when pressed.
        if (helper.getAdapterPosition() == 0) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont27));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont27));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 1) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 2) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            // From the fourth row on, the badge is made invisible, which keeps its space, and the
            // rank moves to tv_num. For example, position 3 shows "4" as plain text.
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            stv.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, (helper.getAdapterPosition() + 1) + "");
        }
        // Applies the shape with the colors chosen in whichever branch ran, so it has to come
        // after the branches.
        stv.useShape();

        ImageTextView imageTextView=helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getTrainerPhoto(), item.getTrainerName());
        helper.setText(R.id.tv_name, item.getTrainerName());
        helper.setText(R.id.tv_course_count, item.getCompleteCourse()+"");
        // The fee is concatenated as-is with the 元 suffix; no rounding or formatting happens here.
        helper.setText(R.id.tv_amount, item.getCompleteCourseFee()+"元");
    }

}
