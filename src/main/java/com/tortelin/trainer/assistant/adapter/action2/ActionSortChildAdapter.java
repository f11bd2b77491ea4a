/*
 * Lists action types as text rows and colours only the row whose adapter position equals pos blue,
 * with every other row in the secondary font colour; setPos moves that highlight and redraws the
 * list.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionSortChildAdapter extends BaseQuickAdapter<ActionType,BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * before any setPos call.
     */
    private int pos = 0;


    public ActionSortChildAdapter(List<ActionType> data) {
        super(R.layout.action_sort_child_item, data);

    }

    public void setPos(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionType item) {
        helper.setText(R.id.tv,item.getName());

        TextView tv = (TextView) helper.getView(R.id.tv);
        if (pos == helper.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }

    }
}
