/*
 * Shows apparatus tags grouped under section headers. Each tag is drawn blue or grey from the
 * selected flag stored on the tag object itself, not from a position, so the selection lives in
 * the data and survives redraws.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ApparatusSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApparatusAdapter extends BaseSectionQuickAdapter<ApparatusSection, BaseViewHolder> {


    public ApparatusAdapter(List<ApparatusSection> data) {
        super(R.layout.action2_apparatus_item, R.layout.action2_apparatus_header, data);
    }

    /**
     * With isOne true, every tag is cleared before the tapped one is toggled, so tapping an
     * already selected tag leaves it selected: true is cleared to false, then flipped back to
     * true. With isOne false only the tapped tag flips. position must point at a tag row, since
     * its t is read.
     */
    public void setSelect(boolean isOne, int position) {
        if (isOne) {
            for (ApparatusSection section : mData) {
                if (!section.isHeader) {
                    section.t.setSelected(false);
                }
            }
        }
        getItem(position).t.setSelected(!getItem(position).t.isSelected());
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApparatusSection item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        if (item.t.isSelected()) {
            tv.setBackgroundResource(R.drawable.shape_blue_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
        }
        tv.setText(item.t.getTag());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ApparatusSection item) {
        helper.setText(R.id.tv_title, item.header);

    }

}
