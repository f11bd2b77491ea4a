/*
 * Shows ActionPositionMuscle entries as pill buttons labelled with the name. Each entry's own
 * isSelect flag picks a blue background with white text or grey with colorFont2. Several can be
 * selected at once, and a change shows only after the flag is updated and the rows rebound.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionPositionMuscle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionPositionMuscleAdapter extends BaseQuickAdapter<ActionPositionMuscle, BaseViewHolder> {
    public ActionPositionMuscleAdapter(List<ActionPositionMuscle> data) {
        super(R.layout.action_position_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionPositionMuscle item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        if(item.isSelect()){
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            tv.setBackgroundResource(R.drawable.shape_grey_50_3);
        }
    }
}
