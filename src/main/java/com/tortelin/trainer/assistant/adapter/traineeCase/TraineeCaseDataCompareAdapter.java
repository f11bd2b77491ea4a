/*
 * Renders measurement changes for the shared case view as a label and a colored value with its
 * unit. A strictly positive value gets a "+" prefix and the red color. Zero or negative values go
 * through Utils.getDecimal(1, …), get no added sign and are colored green.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseDataCompareAdapter extends BaseQuickAdapter<DataCompare, BaseViewHolder> {

    public TraineeCaseDataCompareAdapter(List<DataCompare> data) {
        super(R.layout.trainee_case_share_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCompare item) {
        helper.setText(R.id.tv_desc, item.getName());

        // A value of 0 fails this test, so an unchanged measurement is rendered in green without a
        // "+".
        if (item.getValue() > 0) {
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append("+" + Utils.doubleSubZeroAndDot(item.getValue()) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed9))
                    .create());
        } else {
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append(Utils.doubleSubZeroAndDot(Utils.getDecimal(1, item.getValue())) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorGreen12))
                    .create());
        }
    }
}
