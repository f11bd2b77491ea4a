package com.tortelin.trainer.assistant.adapter.periodic;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The trainee's rating tags for the trainer in a periodic service report, one cell per tag.
 */
public class TrainerTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrainerTagAdapter(@Nullable List<String> data) {
        super(R.layout.periodic_service_report_item_tag_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
