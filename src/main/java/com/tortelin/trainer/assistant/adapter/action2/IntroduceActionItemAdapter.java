/*
 * Lists action sub-details by name with a summary line built from the count and its unit, then the
 * apparatus and weight when present, each part joined by a slash.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntroduceActionItemAdapter extends BaseQuickAdapter<ActionSubDetail,BaseViewHolder> {
    public IntroduceActionItemAdapter( List<ActionSubDetail> data) {
        super(R.layout.action2_introduce_action_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionSubDetail item) {

        helper.setText(R.id.tv_action_name,item.getName());

        // For example, count 10 with unit "reps" and apparatus "barbell" give "10reps/barbell",
        // followed by "/", the weight and its unit when there is a weight. An empty apparatus or a
        // null or non-positive weight drops that part.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getNumber() + item.getNumberUnit());
        if (!TextUtils.isEmpty(item.getApparatus())){
            sb.append("/" + item.getApparatus());
        }
        if (item.getWeight() != null && item.getWeight() > 0){
            sb.append("/" + item.getWeight() + item.getWeightUnit());
        }

        helper.setText(R.id.tv_action_detail,sb.toString());
    }
}
