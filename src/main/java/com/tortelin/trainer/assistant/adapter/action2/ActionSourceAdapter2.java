/*
 * Shows action sources grouped under section headers, with headers bound by convertHead and source
 * rows by convert. The source row at adapter position pos gets a blue title, and the rest use the
 * primary font colour.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSourceSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionSourceAdapter2 extends BaseSectionQuickAdapter<ActionSourceSection, BaseViewHolder> {

    /**
     * Compared against adapter positions, which count header rows too, so a source after one
     * header sits at 1. The default 0 falls on a leading header, which convertHead never colours,
     * so no source is highlighted.
     */
    public int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public ActionSourceAdapter2(List<ActionSourceSection> data) {
        super(R.layout.action2_source_item, R.layout.action2_source_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionSourceSection item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        if (pos == helper.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont1));

        }
        tv.setText(item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ActionSourceSection item) {
        helper.setText(R.id.tv_title,item.header);

    }

}
