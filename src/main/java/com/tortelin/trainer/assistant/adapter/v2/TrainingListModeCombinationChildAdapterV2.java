/*
 * Binds each sub-action of a combination action to a row with its name and a detail line built
 * from its count and weights. Null parts are left out; for example, number 10 with unit s and no
 * weight gives 10s.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingListModeCombinationChildAdapterV2 extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {
    public TrainingListModeCombinationChildAdapterV2(@Nullable List<CompositedActionSubAction> data) {
        super(R.layout.v2_training_list_mode_combination_item_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompositedActionSubAction item) {
        helper.setText(R.id.tv_name, item.getName());

        StringBuilder sb = new StringBuilder();
        if (item.getNumber() != null) {
            sb.append(item.getNumber());
            sb.append(item.getNumberUnit());
        }

        if (item.getWeight() != null) {
            // The separator is added only after a count, so a row with only a weight starts with
            // the weight.
            if (sb.length() > 0) {
                sb.append(" | ");
            }

            // With a right weight, the two values are joined by a slash before the unit; otherwise
            // one value is shown.
            if(item.getRightWeight() != null)
            {
                sb.append(Utils.doubleSubZeroAndDot2(item.getWeight()) + "/" + Utils.doubleSubZeroAndDot2(item.getRightWeight()));
                sb.append(item.getWeightUnit());
            }
            else {
                sb.append(Utils.doubleSubZeroAndDot2(item.getWeight()));
                sb.append(item.getWeightUnit());
            }


        }

        helper.setText(R.id.tv_detail, sb.toString());
    }
}
