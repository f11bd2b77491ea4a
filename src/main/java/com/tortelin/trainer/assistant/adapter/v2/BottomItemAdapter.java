/*
 * Binds each BottomItem to a row with an optional icon, a name and a description, using one of two
 * row layouts chosen by the constructor.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomItemAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {
    public BottomItemAdapter(@Nullable List<BottomItem> data) {
        super(R.layout.v2_training_bottom_item, data);
    }

    /**
     * Inflates the operate-item layout instead; convert binds the same iv, tv_name and tv ids, so
     * this layout must contain them too.
     */
    public BottomItemAdapter(@Nullable List<BottomItem> data, String operate) {
        super(R.layout.v2_training_operate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomItem item) {
        // A resource id of 0 hides the image, and both branches set visibility so a recycled row
        // never keeps the previous item's icon state.
        if (item.getResId()!=0){
            helper.setVisible(R.id.iv,true);
            helper.setImageResource(R.id.iv,item.getResId());
        }else {
            helper.setVisible(R.id.iv,false);
        }
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv,item.getDesc());
    }
}
