/*
 * Lists time-sort options. The chosen one is shown with blue text and a check mark, and a divider
 * separates each row from the next, except after the last row. The selection is one index held in
 * the adapter, and the whole list redraws when it changes.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortTimeAdapter(List<String> data) {
        super(R.layout.trainee_list_sort_item, data);
    }

    /**
     * Starts at 0, so the first option is selected until the host changes it.
     */
    int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * notifyDataSetChanged is needed because each row's colour and check mark are set only in
     * convert.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_title);

        if (selectPos == helper.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        }

        textView.setText(item);

        // The last row hides its divider. With 3 options, only the row at position 2 matches
        // mData.size() - 1. Adding an item later needs a rebind of the old last row to bring its
        // divider back.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_line,false);
        } else {
            helper.setVisible(R.id.v_line,true);
        }
    }
}
