/*
 * Lists saved Recording entries for management, showing each one's content beside delete and edit
 * icons.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 饮食打卡里常用评论管理的模板类
 */
public class DietClockInCommonCommentListAdapter extends BaseQuickAdapter<Recording, BaseViewHolder> {

    public DietClockInCommonCommentListAdapter(@Nullable List<Recording> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recording item) {
        helper.setText(R.id.tv, item.getContent());
        // Both icons are registered as child click views, so the host gets their taps through the
        // child click listener and tells them apart by view id.
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
    }
}
