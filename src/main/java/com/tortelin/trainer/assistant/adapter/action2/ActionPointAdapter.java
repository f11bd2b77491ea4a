/*
 * Lists ActionPoint entries read-only, putting each point's title into the tv view of
 * action_point_item. The editable counterpart is ActionPointInputAdapter.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionPointAdapter extends BaseQuickAdapter<ActionPoint, BaseViewHolder> {

    public ActionPointAdapter(List<ActionPoint> data) {
        super(R.layout.action_point_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionPoint item) {
        helper.setText(R.id.tv, item.getTitle());
    }
}
