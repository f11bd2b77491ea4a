/*
 * Renders a legend for a pie chart, where each row shows a color swatch, a title and a value taken
 * from an UnusualPieDesc.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnusualPieDescAdapter extends BaseQuickAdapter<UnusualPieDesc, BaseViewHolder> {


    public UnusualPieDescAdapter(List<UnusualPieDesc> data) {
        super(R.layout.pie_chart_desc_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnusualPieDesc item) {
        // getColor() holds a color resource id, which is resolved here to the actual color before
        // it is painted on the swatch.
        helper.setBackgroundColor(R.id.v_bg, mContext.getResources().getColor(item.getColor()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_val, item.getVal() + "");

    }
}
