/*
 * Shows PhysicalHint entries as a sectioned list. The section base class picks the
 * action2_introduce_section layout for header entries and action2_introduce_item for the rest.
 * convertHead writes an entry's header into tv_title, and convert writes its content t into tv.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionIntroduceAdapter extends BaseSectionQuickAdapter<PhysicalHint, BaseViewHolder> {

    public ActionIntroduceAdapter(List<PhysicalHint> data) {
        super(R.layout.action2_introduce_item, R.layout.action2_introduce_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalHint item) {
        helper.setText(R.id.tv, item.t);


    }

    @Override
    protected void convertHead(BaseViewHolder helper, PhysicalHint item) {
        helper.setText(R.id.tv_title, item.header);
    }
}
