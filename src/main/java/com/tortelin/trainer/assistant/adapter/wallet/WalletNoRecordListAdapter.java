/*
 * Lists contract purchases whose money has not been credited yet. Each row shows the title, the
 * purchased lesson count and the amount paid. It also shows the pending amount as styled text and
 * the remaining lesson count.
 */
package com.tortelin.trainer.assistant.adapter.wallet;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletNotRecordedItemVO;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletNoRecordListAdapter extends BaseQuickAdapter<TrainerWalletNotRecordedItemVO, BaseViewHolder> {

    public WalletNoRecordListAdapter(List<TrainerWalletNotRecordedItemVO> data) {
        super(R.layout.wallet_no_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerWalletNotRecordedItemVO item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_buy_count, "购买课时：" + item.getContractCount() + "课时");
        helper.setText(R.id.tv_real_pay, "实付：" + item.getContractAmount() + "元");
        // One styled string: a 12 sp label and a 15 sp amount, each with its own color; true marks
        // the sizes as sp.
        helper.setText(R.id.tv_amount, new SpanUtils()
                .append("未入账：").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont20))
                .append("¥" + item.getAmount()).setFontSize(15, true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                .create());
        // intValue prints a whole number, so a fractional count such as 2.5 shows as 2.
        helper.setText(R.id.tv_remain, "（"+ item.getContractRemainingCount().intValue() + "课时）");
    }
}
