/*
 * Single-choice list of strings that marks the row at selectPos with a check icon and blue text.
 * The selection can be set by name or by index, and every change redraws the whole list.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectSingleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectSingleAdapter(@Nullable List<String> data) {
        super(R.layout.dialog_choose_trial_choose_item, data);
    }

    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    int selectPos = -1;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelect(String name) {
        if (!TextUtils.isEmpty(name)) {
            // A name absent from the list gives index -1 and clears the highlight; an empty name
            // leaves the selection unchanged.
            setSelectPos(mData.indexOf(name));
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_check_status, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setVisible(R.id.iv_check_status, false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
        }

    }

    public void setSelect(int expire_times) {
        // -1 is ignored here, so this overload cannot clear a selection.
        if (expire_times != -1) {
            setSelectPos(expire_times);
        }
    }
}
