/*
 * Shows plain strings as tags, putting each one into the tv_title view of the
 * action2_apparatus_item_2 row layout. There is no other state or click handling.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionDetailTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActionDetailTagAdapter(List<String> data) {
        super(R.layout.action2_apparatus_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_title);
        tv.setText(item);
    }
}
