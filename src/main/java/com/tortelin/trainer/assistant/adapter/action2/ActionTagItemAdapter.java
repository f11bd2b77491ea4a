/*
 * Shows strings as multi-select tags. Every row whose adapter position appears in selectPos is
 * drawn filled blue with white text, and the rest are drawn grey-bordered.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionTagItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Callers add or remove positions through getSelectPos and must refresh the list themselves,
     * since no method here redraws after a change.
     */
    List<Integer> selectPos = new ArrayList<>();

    public List<Integer> getSelectPos() {
        return selectPos;
    }

    public ActionTagItemAdapter(List<String> data) {
        super(R.layout.action2_tag_item, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        if (selectPos.contains(helper.getAdapterPosition())) {
            tv.setBackgroundResource(R.drawable.shape_blue_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_border_5);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
        tv.setText(item);
    }
}
