/*
 * Binds each sub-action of a compound action to a row with its name and a detail line that joins
 * the amount and unit, the apparatus if one is set, and the weight only if it is positive.
 */
package com.tortelin.trainer.assistant.adapter.train3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 超级组 子级adapter
 */
public class TrainPlanCourseCompoundActionListAdapter extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {

    public TrainPlanCourseCompoundActionListAdapter(@Nullable List<CompositedActionSubAction> data) {
        super(R.layout.train3_action_group_item_edit_child, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompositedActionSubAction item) {

        helper.setText(R.id.tv_action_name,item .getName());
        StringBuilder stringBuilder=new StringBuilder();
        // Number and unit are joined without a space; for example, number 12 with unit reps,
        // apparatus dumbbell and weight 5 with unit kg gives 12reps/dumbbell/5kg.
        stringBuilder.append(""+item.getNumber()+item.getNumberUnit());
        //将器械拼接起来
        if(!TextUtils.isEmpty(item.getApparatus())){
            stringBuilder.append("/"+item.getApparatus());
        }
        //如果是要求重量得动作，才显示重量
        if(item.getWeight()!=null&&item.getWeight()>0){
            stringBuilder.append("/"+item.getWeight()+item.getWeightUnit());
        }

        helper.setText(R.id.tv_action_detail,stringBuilder.toString());
    }


}
