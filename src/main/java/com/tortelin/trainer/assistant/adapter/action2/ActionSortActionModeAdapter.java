/*
 * Lists action modes by event name and colours the row at pos blue and the rest colorFont2.
 * ActionSortAdapter nests it inside a sort group and sets pos from the group's clicks.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionSortActionModeAdapter extends BaseQuickAdapter<CourseReserveEvent, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int pos = 0;

    public ActionSortActionModeAdapter(List<CourseReserveEvent> data) {
        super(R.layout.action_sort_child_item, data);
    }


    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds all rows so only the new position stays blue.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        helper.setText(R.id.tv, item.getEventName());

        TextView tv = helper.getView(R.id.tv);
        if(pos == helper.getAdapterPosition()){
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
    }
}
