/*
 * Shows a list of ActionSubDetail entries, binding only each entry's name into tv_action_name of
 * the action2_introduce_action_item_2 layout. No clicks or other fields are handled here.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionDetailItemAdapter extends BaseQuickAdapter<ActionSubDetail, BaseViewHolder> {
    public ActionDetailItemAdapter(List<ActionSubDetail> data) {
        super(R.layout.action2_introduce_action_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionSubDetail item) {
        helper.setText(R.id.tv_action_name, item.getName());
    }
}
