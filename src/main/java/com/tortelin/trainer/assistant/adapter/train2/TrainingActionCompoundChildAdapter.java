/*
 * Renders each sub-action of a compound set as one line showing the name, the amount with its
 * unit, and a detail text built from apparatus and weight. onBothSides is fixed at construction
 * and switches the weight to left/right form.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingActionCompoundChildAdapter extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {
    boolean onBothSides = false;

    public TrainingActionCompoundChildAdapter(@Nullable List<CompositedActionSubAction> data, boolean onBothSides) {
        super(R.layout.training2_compound_action_group_item_child, data);
        this.onBothSides = onBothSides;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompositedActionSubAction item) {
        helper.setText(R.id.tv_action_name, item.getName());
        // The number and unit are joined directly, e.g. 10 and "次" give "10次".
        helper.setText(R.id.tv_group, item.getNumber() + item.getNumberUnit());
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getApparatus() != null) {
            stringBuilder.append(item.getApparatus());
        }
        // Only a positive weight is added; null, 0 or a negative weight leave the detail as the
        // apparatus alone. The "· " separator is added only when apparatus text already precedes
        // it.
        if (item.getWeight() != null && item.getWeight() > 0) {
            if (stringBuilder.toString().length() > 0) {
                stringBuilder.append("· ");
            }
            if(onBothSides){
                stringBuilder.append(Utils.doubleSubZeroAndDot(item.getWeight()) + "/"+ Utils.doubleSubZeroAndDot(item.getRightWeight())+item.getWeightUnit());
            } else {
                stringBuilder.append(Utils.doubleSubZeroAndDot(item.getWeight()) + item.getWeightUnit());
            }
        }
        helper.setText(R.id.tv_action_detail, stringBuilder.toString());
        // An empty detail, meaning no apparatus and no positive weight, is hidden with
        // setVisible(false). Because rows are reused, the other branch must set it visible again.
        if (stringBuilder.toString().length() == 0) {
            helper.setVisible(R.id.tv_action_detail, false);
        } else {
            helper.setVisible(R.id.tv_action_detail, true);
        }
    }


}
