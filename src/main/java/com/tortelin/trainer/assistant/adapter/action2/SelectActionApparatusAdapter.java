/*
 * Shows apparatus names as single-select chips and outlines the chip at adapter position selectPos
 * in blue. The selection can be set by index or by name; the name form maps an empty name to the
 * first chip and otherwise picks the first matching entry.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectActionApparatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first chip is selected before any setter runs.
     */
    int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public SelectActionApparatusAdapter(List<String> data) {
        super(R.layout.action2_apparatus_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        if (selectPos == helper.getAdapterPosition()) {
            tv.setBackgroundResource(R.drawable.shape_blue_border_2_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
        }
        tv.setText(item);

    }

    /**
     * If no entry equals apparatus, selectPos keeps its old value and the list is not redrawn. For
     * example, with ["none", "barbell"], "barbell" selects 1 and "kettlebell" changes nothing.
     */
    public void setSelectPos(String apparatus) {
        if (TextUtils.isEmpty(apparatus)) {
            selectPos = 0;
            notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).equals(apparatus)) {
                selectPos = i;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
