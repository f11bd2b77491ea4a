package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Plain one-tap choice list: a row per string, no selection state. The tap itself is the choice.
 */
public class SelectSingleAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectSingleAdapter2(@Nullable List<String> data) {
        super(R.layout.dialog_choose_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
