/*
 * Binds the space home page's top menu entries, each shown as a name label and a local resource
 * icon taken from the item.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpaceIndexTopMenuAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {
    public SpaceIndexTopMenuAdapter(@Nullable List<BottomItem> data) {
        super(R.layout.space_index_top_menu_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BottomItem item) {
        helper.setText(R.id.tv_name, item.getName());
        // The icon is loaded from a resource id rather than a URL, so each item has to carry a
        // valid drawable id.
        ImageUtils.loadRes(item.getResId(), (ImageView) helper.getView(R.id.iv));
    }
}
