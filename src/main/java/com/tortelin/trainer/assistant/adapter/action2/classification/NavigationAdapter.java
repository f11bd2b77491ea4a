/*
 * Binds a path of action classifications, one row per level, each showing the classification's
 * name.
 */
package com.tortelin.trainer.assistant.adapter.action2.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionClassification;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NavigationAdapter extends BaseQuickAdapter<ActionClassification, BaseViewHolder> {
    public NavigationAdapter(List<ActionClassification> listData) {
        super(R.layout.classification_navigation_item, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionClassification item) {
        TextView tv = helper.getView(R.id.tv);
        ImageView iv = helper.getView(R.id.iv_arrow);

        tv.setText(item.getName());
        // The last item, where position plus one equals the data size, shows no arrow and
        // colorFont2 text; every earlier item shows an arrow and blue text. For example, with
        // three items, positions 0 and 1 get arrows and position 2 does not.
        if (helper.getAdapterPosition() + 1 == mData.size()) {
            iv.setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }
    }
}
