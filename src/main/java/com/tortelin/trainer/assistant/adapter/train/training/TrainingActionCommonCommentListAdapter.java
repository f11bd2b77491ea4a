/*
 * Lists LocalTag rows and registers delete, edit and whole-row taps for the adapter's
 * item-child-click callback. The type passed at construction picks the mode. When it equals
 * TagType.WeightUnit.value(), each row also shows a checkbox, ticked when the row's tag text is in
 * the selected list, and the first rows lose their delete and edit controls. In any other mode,
 * the check, delete and edit views are left untouched by convert.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainingActionCommonCommentListAdapter extends BaseQuickAdapter<LocalTag,BaseViewHolder> {

    int type;

    List<String> selectedTags;

    public TrainingActionCommonCommentListAdapter(@Nullable List<LocalTag> data,int type) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2,data);
        this.type = type;
    }

    /**
     * Creates the list lazily, so it never returns null, even after setSelectedTags(null). The
     * returned list is the adapter's own selection, and changes to it show after the next redraw.
     */
    public List<String> getSelectedTags() {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        return selectedTags;
    }

    /**
     * Stores the caller's list instance itself and redraws every row so the checkboxes follow it.
     */
    public void setSelectedTags(List<String> selectedTags) {
        this.selectedTags = selectedTags;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {
        helper.setText(R.id.tv, item.getTag());

        if (type == TagType.WeightUnit.value()) {
            helper.setVisible(R.id.iv_check, true);
            // Positions 0, 1 and 2 have no delete or edit controls; from position 3 onward both
            // are shown.
            if (helper.getAdapterPosition() <= 2) {
                helper.setVisible(R.id.iv_delete, false);
                helper.setVisible(R.id.iv_edit, false);
            } else {
                helper.setVisible(R.id.iv_delete, true);
                helper.setVisible(R.id.iv_edit, true);
            }

            // Matching is by tag text, so rows with equal text are ticked or cleared together.
            if (getSelectedTags().contains(item.getTag())) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
            }

        }
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit)
        .addOnClickListener(R.id.rl_item);
    }
}
