/*
 * Inflates the pie_chart_desc layout once per PieDesc in the list; convert sets no fields, so each
 * row shows the layout as inflated.
 */
package com.tortelin.trainer.assistant.adapter.reservation;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.reservation.PieDesc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PieDescAdapter extends BaseQuickAdapter<PieDesc, BaseViewHolder> {
    public PieDescAdapter(@Nullable List<PieDesc> data) {
        super(R.layout.pie_chart_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PieDesc item) {
    }
}
