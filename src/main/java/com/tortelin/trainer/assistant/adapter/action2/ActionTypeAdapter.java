/*
 * Lists action types as a tab-like strip. The row at adapter position pos shows blue text and its
 * underline view, while other rows hide the underline and use the secondary font colour; setPos
 * moves the highlight and redraws the list.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionTypeAdapter extends BaseQuickAdapter<ActionType,BaseViewHolder> {

    private int pos = 0;


    public ActionTypeAdapter(List<ActionType> data) {
        super(R.layout.action2_type_item, data);

    }

    public void setPos(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionType item) {
        helper.setText(R.id.tv,item.getName());

        TextView tv = (TextView) helper.getView(R.id.tv);
        View view = helper.getView(R.id.v_line);
        // The underline is set both ways on every bind because a recycled row may still show it
        // from an earlier position.
        if (pos == helper.getAdapterPosition()) {
            view.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            view.setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }

    }
}
