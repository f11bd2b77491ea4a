/*
 * Renders past training sessions. Each row has two-size styled text: the session name on the first
 * line, then duration, calories and average heart rate as a percentage of age-based maximum. It
 * also shows the start time and the creator.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainHistoryListAdapter extends BaseQuickAdapter<TrainPlanCourse, BaseViewHolder> {

    public TrainHistoryListAdapter(List<TrainPlanCourse> data) {
        super(R.layout.train_history_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse item) {
        // The percentage stays 0 when the maximum is 0, which avoids dividing by zero.
        int heartRatePercent = 0;
        if (item.getMaxAgeHeartRate() != 0) {
            // intValue truncates the result. For example, an average of 149 against a maximum of
            // 200 gives 74.5, which is shown as 74.
            heartRatePercent = Double.valueOf(item.getAveHeartRate() / (double) item.getMaxAgeHeartRate() * 100.0).intValue();
        }
        String hiit;
        // Zero calories is shown as the placeholder "--kcal". The full-width space after each
        // value separates the fields.
        if (item.getHiit() == 0) {
            hiit = "--kcal　";
        } else {
            hiit = item.getHiit() + "kcal　";
        }
        helper.setText(R.id.tv_val_1,
                new SpanUtils()
                        .append(item.getName() + "\n")
                        .setFontSize(14, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                        .append(item.getDuration() + "min　" + hiit + heartRatePercent + "%")
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                        .create()
        );
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getStartTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_trainer,item.getCreator());
    }
}
