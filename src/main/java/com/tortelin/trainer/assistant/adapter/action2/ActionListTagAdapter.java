/*
 * Shows event names as chips, with the single chip at pos highlighted blue with white text. Every
 * other chip is grey with colorFont15 text.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionListTagAdapter extends BaseQuickAdapter<CourseReserveEvent, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no chip is highlighted at first.
     */
    private int pos = -1;

    public ActionListTagAdapter(List<CourseReserveEvent> data) {
        super(R.layout.action2_apparatus_item_2, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // All rows are rebound, so the previously highlighted chip goes back to grey.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        TextView tv = helper.getView(R.id.tv_title);
        if(pos == helper.getAdapterPosition()){
            tv.setBackgroundResource(R.drawable.shape_blue_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else {
            tv.setBackgroundResource(R.drawable.shape_grey_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
        }
        tv.setText(item.getEventName());
    }
}
