/*
 * Shows ClubDictVal entries as pill buttons labelled with the event name. Each entry's own
 * isSelect flag picks a blue background with white text or grey with colorFont2. Any number of
 * entries can be selected, and a change shows only after the flag is updated and the list rebound.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubDictVal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionPositionAdapter extends BaseQuickAdapter<ClubDictVal, BaseViewHolder> {
    public ActionPositionAdapter(List<ClubDictVal> data) {
        super(R.layout.action_position_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubDictVal item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getEventName());
        if(item.isSelect()){
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            tv.setBackgroundResource(R.drawable.shape_grey_50_3);
        }
    }
}
