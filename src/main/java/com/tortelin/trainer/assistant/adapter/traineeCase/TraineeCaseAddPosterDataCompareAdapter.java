/*
 * Binds each measurement change to a row of a draggable list, showing its name and a colored value
 * followed by its unit. A strictly positive value gets a leading "+" and one color. Zero and
 * negative values get another color and no added sign.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseAddPosterDataCompareAdapter extends BaseItemDraggableAdapter<DataCompare, BaseViewHolder> {


    public TraineeCaseAddPosterDataCompareAdapter(List<DataCompare> data) {
        super(R.layout.trainee_case_compare_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCompare item) {
        helper.setText(R.id.tv_title, item.getName());

        // Zero fails this test and takes the else branch, so an unchanged measurement gets no "+"
        // and uses the blue color.
        if (item.getValue() > 0) {
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append("+" + Utils.doubleSubZeroAndDot(item.getValue()) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed4))
                    .create());
        } else {
            // Only this branch passes the value through Utils.getDecimal(1, …) before formatting.
            // No sign is added here, so any minus comes from the formatted number itself.
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append(Utils.doubleSubZeroAndDot(Utils.getDecimal(1, item.getValue())) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue))
                    .create());
        }
    }

}
