/*
 * Shows each string in the list as a single tag label, with no click handling; TestDataListAdapter
 * creates one per row for its split project names.
 */
package com.tortelin.trainer.assistant.adapter.test;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestDataTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestDataTagAdapter(@Nullable List<String> data) {
        super(R.layout.comprehensive_data_item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
    }
}
