/*
 * Binds a ranked list of trainee course-fee rows, where list order is the ranking. Each row shows
 * its one-based rank, either as a colored badge for the top three or as plain text for the rest.
 * It also shows an avatar, a name, the total fee, the completed course count, the course name and
 * a masked phone number.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.teamChart.TraineeCourseFee;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCourseFeeChartDataAdapter extends BaseQuickAdapter<TraineeCourseFee, BaseViewHolder> {


    public TraineeCourseFeeChartDataAdapter(List<TraineeCourseFee> data) {
        super(R.layout.chart_trainee_course_fee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeCourseFee item) {
        SuperTextView stv = helper.getView(R.id.stv_num);
        // Rank is adapter position plus one, so position 0 shows "1". The badge is made visible
        // and the plain number hidden here, and the last branch below reverses that. Both states
        // are set on every bind because holders are recycled.
        stv.setCenterString(helper.getAdapterPosition() + 1 + "");
        stv.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.tv_num, false);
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
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            stv.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, (helper.getAdapterPosition() + 1) + "");

        }
        // Applies the shape colors set above to the badge.
        stv.useShape();

        ImageTextView itv = helper.getView(R.id.itv_head);
        itv.setImage(item.getTraineePhoto(), item.getTraineeName());
        // A row without a trainee id is labelled with its training plan name instead of a trainee
        // name.
        if (item.getTraineeId() == null) {
            helper.setText(R.id.tv_name, item.getTrainPlanName());
        } else {
            helper.setText(R.id.tv_name, item.getTraineeName());
        }
        // Only saleType 0 shows a numeric total; any other sale type shows "--".
        if (item.getSaleType() == 0) {
            helper.setText(R.id.tv_total_course_fee, item.getTotalPrice() + "");
        } else {
            helper.setText(R.id.tv_total_course_fee, "--");
        }
        helper.setText(R.id.tv_course_count, item.getCompleteCourse() + "");
        helper.setText(R.id.tv_train_plan_name, item.getCourseName());
        if (TextUtils.isEmpty(item.getTraineePhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else if(item.getTraineePhone().length() >= 11){
            helper.setText(R.id.tv_phone, item.getTraineePhone().substring(0,3) + "****" + item.getTraineePhone().substring(7,item.getTraineePhone().length()));
        }else {
            helper.setText(R.id.tv_phone, item.getTraineePhone());
        }

    }
}
