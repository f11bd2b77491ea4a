/*
 * Binds management menu items to icon-and-title rows, taking the icon from the item's image
 * resource and the title from its string resource id.
 */
package com.tortelin.trainer.assistant.adapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManageMenuAdapter extends BaseQuickAdapter<IndexMenuItem, BaseViewHolder> {

    public ManageMenuAdapter(List<IndexMenuItem> data) {
        super(R.layout.index_menu_background_mine_child_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenuItem item) {
        helper.setImageResource(R.id.iv, item.getImgResId());
        // getTitle holds a string resource id rather than text, so it is resolved here.
        helper.setText(R.id.tv, mContext.getResources().getString(item.getTitle()));

    }
}
