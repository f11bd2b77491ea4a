/*
 * Shows a list of strings as pill-shaped options and highlights one of them, the row whose adapter
 * position equals selectPos, with white text on a filled blue background; every other row gets
 * blue text inside a blue outline.
 */
package com.tortelin.trainer.assistant.adapter.trainingSetting;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any setSelectPos call.
     */
    int selectPos = 0;

    public VoiceAdapter(List<String> data) {
        super(R.layout.item_voice, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds every row, because both the previously highlighted row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        if (selectPos == helper.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            tv.setBackgroundResource(R.drawable.shape_blue_border_50);
        }
    }
}
