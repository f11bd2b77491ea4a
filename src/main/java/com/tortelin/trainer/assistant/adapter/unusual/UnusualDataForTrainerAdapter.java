/*
 * Binds per-trainer alarm counts to a row that shows the trainer, a styled total and five category
 * counts. convert reads the five counters twice: once as text and once as LinearLayout weights on
 * each category's block. A category's share of the space shared by the blocks therefore follows
 * its share of the counts.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.BizMonitorAlarmByTrainerView;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 按教练统计
 */
public class UnusualDataForTrainerAdapter extends BaseQuickAdapter<BizMonitorAlarmByTrainerView, BaseViewHolder> {


    public UnusualDataForTrainerAdapter(List<BizMonitorAlarmByTrainerView> data) {
        super(R.layout.unusual_data_trainer_item, data);
    }

    /**
     * Changes only the weight on the view's existing LinearLayout.LayoutParams and reapplies them
     * so the next layout pass uses the new value. The cast requires those params to be
     * LinearLayout.LayoutParams, which means ll must sit inside a LinearLayout.
     */
    private void setWeight(LinearLayout ll, int weight) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
        lp.weight = weight;
        ll.setLayoutParams(lp);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizMonitorAlarmByTrainerView item) {
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        TextView tv_body_check = helper.getView(R.id.tv_body_check);
        TextView tv_patrol = helper.getView(R.id.tv_patrol);
        TextView tv_trial_course = helper.getView(R.id.tv_trial_course);
        TextView tv_train_programme = helper.getView(R.id.tv_train_programme);
        TextView tv_plan_course = helper.getView(R.id.tv_plan_course);

        LinearLayout ll_body_check = helper.getView(R.id.ll_body_check);
        LinearLayout ll_patrol = helper.getView(R.id.ll_patrol);
        LinearLayout ll_trial_course = helper.getView(R.id.ll_trial_course);
        LinearLayout ll_train_programme = helper.getView(R.id.ll_train_programme);
        LinearLayout ll_plan_course = helper.getView(R.id.ll_plan_course);

        helper.setText(R.id.tv_trainer_name, item.getTrainerName());
        ImageTextView itv_head = helper.getView(R.id.itv_head);
        itv_head.setImage(item.getTrainerPhoto(), item.getTrainerName());
        // Sum of the five categories; for example, counts of 2, 0, 3, 1 and 4 give a total of 10.
        // The train-course counter is the value that the plan-course view displays.
        int totalNum = item.getBodyCheck() + item.getPatrol() + item.getTrainCourse() + item.getTrialCourse() + item.getTrainProgram();
        // The label and the number are styled separately, at sizes 17 and 19, and only the number
        // is bold.
        tv_total_num.setText(new SpanUtils()
                .append("异常 ").setFontSize(17, true)
                .append(totalNum + "").setFontSize(19, true).setBold()
                .create());
        tv_body_check.setText(item.getBodyCheck() + "");
        tv_patrol.setText(item.getPatrol() + "");
        tv_trial_course.setText(item.getTrialCourse() + "");
        tv_train_programme.setText(item.getTrainProgram() + "");
        tv_plan_course.setText(item.getTrainCourse() + "");
        // Weights are the raw counts, so with counts of 2 and 4 the second block gets twice the
        // first block's share of the free space. A count of zero gives its block no share of that
        // space.
        setWeight(ll_body_check, item.getBodyCheck());
        setWeight(ll_train_programme, item.getTrainProgram());
        setWeight(ll_trial_course, item.getTrialCourse());
        setWeight(ll_plan_course, item.getTrainCourse());
        setWeight(ll_patrol, item.getPatrol());

    }
}
