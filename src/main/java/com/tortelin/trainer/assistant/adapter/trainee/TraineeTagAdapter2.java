package com.tortelin.trainer.assistant.adapter.trainee;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A trainee's customer labels as read-only tags. The row layout is given by the caller; it must
 * hold a TextView with id tv.
 */
public class TraineeTagAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public TraineeTagAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
