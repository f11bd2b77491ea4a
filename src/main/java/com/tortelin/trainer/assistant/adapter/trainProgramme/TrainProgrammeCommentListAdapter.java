/*
 * Lists full comment texts in a draggable list. Each row registers its delete and edit icons as
 * child click targets, so a child-click listener set on this adapter decides what those taps do.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程包评语列表适配器
 */
public class TrainProgrammeCommentListAdapter extends BaseItemDraggableAdapter<Recording, BaseViewHolder> {


    public TrainProgrammeCommentListAdapter(@Nullable List<Recording> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Recording item) {
        baseViewHolder.setText(R.id.tv, item.getContent());
        // Registering only marks the views as clickable children; the delete and edit actions
        // themselves live in the child-click listener attached to this adapter.
        baseViewHolder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
    }
}
