/*
 * Draws one wallet entry. Flow type 1 is incoming: a plus sign with the received amount and, when
 * present, a fee line with two decimals. Any other flow type is outgoing: a minus sign with the
 * total amount. The avatar shows a profile photo for business type 1, a refund icon for 2 and a
 * withdrawal icon otherwise. The shared status line is written last, so its final text depends on
 * both the flow type and the exception description.
 */
package com.tortelin.trainer.assistant.adapter.wallet;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailItemVO;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletListChildAdapter extends BaseQuickAdapter<TrainerWalletDetailItemVO, BaseViewHolder> {

    public WalletListChildAdapter(List<TrainerWalletDetailItemVO> data) {
        super(R.layout.wallet_list_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerWalletDetailItemVO item) {
        helper.setText(R.id.tv_name, item.getTitle());
        if (item.getFlowType() == 1) {
            helper.setText(R.id.tv_amount, "+" + item.getReceivedAmount());
            if (item.getTotalFeeAmount() != null) {
                helper.setText(R.id.tv_fail, "手续费：¥"+Utils.getDecimal(2, item.getTotalFeeAmount()));
                // Resets the color a recycled row may carry from the exception branch below.
                helper.setTextColor(R.id.tv_fail, mContext.getResources().getColor(R.color.colorFont2));
            } else {
                // Cleared so a recycled row shows no fee from an earlier entry.
                helper.setText(R.id.tv_fail, "");
            }
        } else {
            // Outgoing entries set no fee here; their status line is emptied or replaced below.
            helper.setText(R.id.tv_amount, "-" + item.getTotalAmount());
        }
        helper.setText(R.id.tv_time, item.getTradeTime());

        if (item.getBizType() == 1) {
            ImageUtils.loadUrlWithCircle(item.getProfilePhotoPath(), (ImageView) helper.getView(R.id.riv_head), R.mipmap.ic_default_head);
        } else if (item.getBizType() == 2) {
            ImageUtils.loadRes(R.mipmap.ic_refund, (ImageView) helper.getView(R.id.riv_head));
        } else {
            ImageUtils.loadRes(R.mipmap.ic_withdraw_money, (ImageView) helper.getView(R.id.riv_head));
        }

        // This runs after the fee branch: an exception text replaces the fee line, which an
        // incoming entry keeps otherwise.
        if (TextUtils.isEmpty(item.getExceptionDesc())) {
            if (item.getFlowType() != 1) {
                // Outgoing entry with no exception ends with an empty status line; an incoming one
                // keeps its fee text or blank.
                helper.setText(R.id.tv_fail, "");
            }
        } else {
            // The color is set before the text and overrides the fee color for this bind.
            helper.setTextColor(R.id.tv_fail, mContext.getResources().getColor(R.color.schedule_color_5));
            helper.setText(R.id.tv_fail, item.getExceptionDesc());
        }
    }
}
