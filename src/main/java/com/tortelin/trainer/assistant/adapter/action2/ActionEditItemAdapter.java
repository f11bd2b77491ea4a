/*
 * Inflates one action2_apparatus_item row per string but binds no values. Rows look exactly as the
 * layout defines them, and the strings only set the row count.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionEditItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActionEditItemAdapter(List<String> data) {
        super(R.layout.action2_apparatus_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
