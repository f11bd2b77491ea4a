/*
 * Lists saved mottos in the shared common-comment row layout, showing each motto's text and
 * forwarding delete, edit and whole-row taps to the adapter's item-child-click callback.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.LocalMotto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingResultMottoListAdapter extends BaseQuickAdapter<LocalMotto,BaseViewHolder> {

    public TrainingResultMottoListAdapter(@Nullable List<LocalMotto> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMotto item) {
        helper.setText(R.id.tv, item.getMotto());
        // Registered on every bind so taps on these views reach the adapter's item-child-click
        // listener.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.rl_item);
    }
}
