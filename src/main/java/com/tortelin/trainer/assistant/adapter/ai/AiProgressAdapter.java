/*
 * Shows a list of progress steps in which selectPosition marks the step in progress. Earlier steps
 * show a check mark, the current step shows a spinner in blue text, and later steps show neither.
 * Calling add moves progress one step forward.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiProgressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int selectPosition = 0;

    public AiProgressAdapter(List<String> data) {
        super(R.layout.v2_ai_progress_item, data);
    }

    /**
     * Advances to the next step and redraws, which turns the finished step's spinner into a check.
     */
    public void add() {
        selectPosition++;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not refresh the list; the new value appears only after the rows are next redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv, s);
        // With selectPosition 2, rows 0 and 1 are checked, row 2 spins, and rows 3 onward are
        // plain. A selectPosition past the end leaves every row checked.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.setGone(R.id.progress_bar, true);
            helper.setGone(R.id.iv_check, false);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorBlue23));
        } else if (helper.getAdapterPosition() < selectPosition) {
            helper.setGone(R.id.progress_bar, false);
            helper.setGone(R.id.iv_check, true);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont1));
        } else {
            helper.setGone(R.id.progress_bar, false);
            // Later steps hide the check with INVISIBLE, which keeps its space, while the current
            // step removes it with gone.
            helper.setVisible(R.id.iv_check, false);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont1));
        }
    }
}
