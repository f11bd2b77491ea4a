/*
 * Binds worktop statistic cards. Each WorktopItemBean supplies an icon resource, a title resource
 * and numbers that convert renders as one styled span. Font sizes depend on whether the activity
 * on top of KJActivityStack counts as a tablet for QMUIDeviceHelper, and that check is made again
 * at each bind.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.index.WorktopItemBean;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexWorktopTopAdapter extends BaseQuickAdapter<WorktopItemBean, BaseViewHolder> {

    public IndexWorktopTopAdapter(List<WorktopItemBean> data) {
        super(R.layout.index_version_2_worktop_top_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorktopItemBean item) {
        helper.setImageResource(R.id.iv, item.getImgResId());
        helper.setText(R.id.tv_title, mContext.getString(item.getTitleResId()));
        // Phones use font sizes 4sp smaller than tablets
        boolean isTablet = QMUIDeviceHelper.isTablet(KJActivityStack.create().topActivity());

        // Without a unit, the card reads as a fraction. For num 3 and total 10 it shows "3/10":
        // "3" and "/" use the large size, "10" a smaller one, and only the number takes
        // colorFont1.
        if (TextUtils.isEmpty(item.getUnit())) {
            helper.setText(R.id.tv_content, new SpanUtils()
                    .append(item.getNum() + "").setFontSize((isTablet ? 28 : 24), true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .append("/").setFontSize((isTablet ? 28 : 24), true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .append(item.getTotal() + "").setFontSize((isTablet ? 24 : 20), true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());
        } else {
            // With a unit, the number is followed by a space and then the unit in a much smaller
            // size. On a phone, num 5 renders "5 " at 24 and the unit at 10.
            helper.setText(R.id.tv_content, new SpanUtils()
                    .append(item.getNum() + " ").setFontSize((isTablet ? 28 : 24), true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .append(item.getUnit()).setFontSize((isTablet ? 14 : 10), true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());
        }
    }
}
