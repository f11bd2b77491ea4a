/*
 * Binds each saved Recording to a one-line text row showing its content. No child click views are
 * registered here, so taps reach the host only through the adapter's item click listener.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 饮食打卡里常用评论的模板类
 */
public class DietClockInCommonCommentAdapter extends BaseQuickAdapter<Recording, BaseViewHolder> {

    public DietClockInCommonCommentAdapter(@Nullable List<Recording> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recording item) {
        helper.setText(R.id.tv, item.getContent());
    }
}
