/*
 * Shows tags whose selected look comes from each item's own flag, so any number of tags can be
 * selected at once.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiSelectTagAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {

    public AiSelectTagAdapter(List<BottomItem> data) {
        super(R.layout.v2_ai_create_course_select_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomItem item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        // The adapter never changes the flag; a caller must update the item and notify the adapter
        // before the row changes appearance.
        if (item.isSelect()) {
            tv.setBackgroundResource(R.drawable.shape_blue_50_2);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_50_3);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont4));
        }
    }
}
