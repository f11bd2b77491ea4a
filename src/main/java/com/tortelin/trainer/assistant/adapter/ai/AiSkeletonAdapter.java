/*
 * Repeats a fixed placeholder layout once per list entry; only the list size matters, since the
 * strings are never read.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiSkeletonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AiSkeletonAdapter(List<String> data) {
        super(R.layout.v2_ai_single_timetabling_skeleton, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
