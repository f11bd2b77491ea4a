/*
 * Binds a sectioned list of hints: header entries show their header text and content entries show
 * their hint text. With the whiteBg option both kinds switch to the colorFont1 text colour on a
 * white background; otherwise the layouts' own colours are kept. The content row at the last index
 * of the data list gets a 15dp bottom margin.
 */
package com.tortelin.trainer.assistant.adapter.physical;

import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhysicalHintAdapter extends BaseSectionQuickAdapter<PhysicalHint, BaseViewHolder> {
    /**
     * Fixed at construction; false through the one-argument constructor.
     */
    boolean whiteBg = false;

    public PhysicalHintAdapter(List<PhysicalHint> data) {
        super(R.layout.physical_hint_item, R.layout.physical_hint_section,data);
    }
    public PhysicalHintAdapter(List<PhysicalHint> data,boolean whiteBg) {
        super(R.layout.physical_hint_item, R.layout.physical_hint_section,data);
        this.whiteBg = whiteBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalHint item) {
        helper.setText(R.id.tv_hint,item.t);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)helper.getView(R.id.tv_hint).getLayoutParams();
        // Every other row is set back to 0 so a reused view does not keep the last row's margin.
        lp.bottomMargin = helper.getAdapterPosition()==mData.size()-1 ? DensityUtils.dip2px(mContext,15) : 0;
        helper.getView(R.id.tv_hint).setLayoutParams(lp);
        if (whiteBg){
            helper.setTextColor(R.id.tv_hint,mContext.getResources().getColor(R.color.colorFont1));
            helper.setBackgroundColor(R.id.ll,mContext.getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PhysicalHint item) {
        helper.setText(R.id.tv,item.header);
        if (whiteBg){
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.colorFont1));
            helper.setBackgroundColor(R.id.ll,mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
