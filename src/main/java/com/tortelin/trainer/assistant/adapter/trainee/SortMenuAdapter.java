/*
 * Presents sort options as a single-choice set of chips. The selected chip is blue with white text
 * and the others are grey. The selection is one index kept in the adapter, and changing it redraws
 * every chip.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortMenuAdapter(List<String> data) {
        super(R.layout.action2_apparatus_item_2, data);
    }

    /**
     * -1 matches no position, so no chip starts selected.
     */
    int selectPos = -1;

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Redraws every row so the previously selected chip loses its highlight at the same time the
     * new one gains it.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_title);

        // Both branches set background and text colour, so a recycled view never keeps the other
        // state's styling.
        if (selectPos == helper.getAdapterPosition()) {
            textView.setBackgroundResource(R.drawable.shape_blue_2);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

        } else {
            textView.setBackgroundResource(R.drawable.shape_grey_2);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
        }

        textView.setText(item);
    }
}
