/*
 * Renders the sets of a training action's history. The first row is labelled "上次训练". Each row
 * shows reps or hold time and weight, and the rest time is always blank.
 */
package com.tortelin.trainer.assistant.adapter.train;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanActionHistoryAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    public TrainPlanActionHistoryAdapter( @Nullable List<TrainPlanGroup> data) {
        super(R.layout.train_action_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        // Only adapter position 0 gets the label. Every other row is cleared, because views are
        // recycled.
        if(helper.getAdapterPosition()==0){
            helper.setText(R.id.tv_group,"上次训练");
        }else{
            helper.setText(R.id.tv_group,"");
        }
        // A null count means a timed set, which is shown as the hold time followed by its unit.
        if(item.getDoCount()==null){
            helper.setText(R.id.tv_num,item.getDoKeepTime()+item.getDoKeepTimeUnit());
        }else{
            helper.setText(R.id.tv_num,item.getDoCount()+"次");
        }
        // Null and zero weight are both shown as "--". Any other weight is formatted by
        // Utils.doubleSubZeroAndDot and then followed by its unit.
        if(item.getDoWeight()==null||item.getDoWeight()==0){
            helper.setText(R.id.tv_weight,"--");
        }else{
            helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight())+item.getDoWeightUnit());
        }
        helper.setText(R.id.tv_rest_time,"");
    }

}
