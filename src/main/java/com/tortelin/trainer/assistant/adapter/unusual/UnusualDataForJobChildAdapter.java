/*
 * Lists the alarm names of one trainer's row, each string written into the tv_name label of its
 * own item layout.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The alarm names of one trainer's unusual-data row, one label each.
 */
public class UnusualDataForJobChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UnusualDataForJobChildAdapter(@Nullable List<String> data) {
        super(R.layout.unusual_data_job_child_item, data);
    }

    /**
     * Binding sets only the label text; rows hold no click or selection state of their own.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
