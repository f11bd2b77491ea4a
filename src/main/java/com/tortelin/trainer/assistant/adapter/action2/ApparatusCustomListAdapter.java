/*
 * Binds a draggable list of custom apparatus, showing each tag's text and sending clicks on its
 * delete and edit icons to the adapter's child click listener, where the caller decides what they
 * do.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.Apparatus;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApparatusCustomListAdapter extends BaseItemDraggableAdapter<Apparatus, BaseViewHolder> {
    public ApparatusCustomListAdapter(@Nullable List<Apparatus> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Apparatus item) {
        holder.setText(R.id.tv, item.getTag());
        holder.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit);
    }

}
