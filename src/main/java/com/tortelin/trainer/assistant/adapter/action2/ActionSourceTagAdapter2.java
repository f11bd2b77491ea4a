/*
 * Shows strings as chips where only the chip at adapter position pos is drawn filled blue with
 * white text and the rest grey; setPos moves the selection and redraws every row.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionSourceTagAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first chip is selected until setPos is called.
     */
    int pos = 0;

    public ActionSourceTagAdapter2(List<String> data) {
        super(R.layout.action2_apparatus_item_2, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        if (pos == helper.getAdapterPosition()) {
            tv.setBackgroundResource(R.drawable.shape_blue_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
        }
        tv.setText(item);
    }
}
