/*
 * Shows a fixed list of sort options and marks the option at pos with a check icon and blue text;
 * every other option gets the default font colour.
 */
package com.tortelin.trainer.assistant.adapter.action;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionSortTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The options in display order; index 0 is the default because pos starts at 0.
     */
    public static List<String> initData() {
        List<String> types = new ArrayList<>();
        types.add("智能排序");
        types.add("最近添加");
        return types;
    }

    int pos = 0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        // Only stores the index; the rows are not redrawn until the caller notifies the adapter.
        this.pos = pos;
    }

    public ActionSortTypeAdapter(List<String> data) {
        super(R.layout.action_sort_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        // Compared with the adapter position, so the highlight follows the index and not the text.
        if (pos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setVisible(R.id.iv_check, false);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont1));
        }
    }
}
