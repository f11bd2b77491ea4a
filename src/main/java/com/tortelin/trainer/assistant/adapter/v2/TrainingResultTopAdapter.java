/*
 * Binds each summary menu item to a tile with its icon, description, value and unit, and shows the
 * arrow only when the item asks for it.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.TrainingResultTopMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingResultTopAdapter extends BaseQuickAdapter<TrainingResultTopMenu, BaseViewHolder> {

    public TrainingResultTopAdapter(@Nullable List<TrainingResultTopMenu> data) {
        super(R.layout.v2_training_result_top_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingResultTopMenu item) {
        helper.setImageResource(R.id.iv, item.getResId());
        helper.setText(R.id.tvDesc, item.getDesc());
        helper.setText(R.id.tvValue, item.getValue());
        helper.setText(R.id.tvUnit, item.getUnit());
        // The arrow's visibility is set on every bind, so a recycled tile never keeps the arrow
        // from a previous item.
        helper.setVisible(R.id.ivArrow, item.isShowArrow());
    }

}
