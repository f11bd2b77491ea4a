/*
 * Lists editable tag strings, putting each into the row's text view. It registers the delete and
 * edit icons as child click targets, so the owner's item-child click listener decides which tag is
 * removed or edited.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureTagEditListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PostureTagEditListAdapter(@Nullable List<String> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
    }
}
