/*
 * Renders the usage history of a course contract, where type 1 entries credit a signed lesson and
 * every other type is shown as a course refund. The item type picks the tag label, the two text
 * lines, both amount fields and one color resource. That color then tints both the outlined tag
 * and its text, and the entry number is shown the same way in both cases.
 */
package com.tortelin.trainer.assistant.adapter.wallet;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.wallet.CourseContractUseItemVO;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class ContractUseListAdapter extends BaseQuickAdapter<CourseContractUseItemVO, BaseViewHolder> {

    public ContractUseListAdapter(List<CourseContractUseItemVO> data) {
        super(R.layout.courseplan_contract_cost_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseContractUseItemVO item) {
        TextView btn = helper.getView(R.id.tv_type);
        // Assigned in both branches and read after them, so the tag's outline and text always
        // share a color.
        int color;
        //itemType：1-签课，其余按退课显示
        if (item.getItemType() == 1) {
            btn.setText("签课");
            color = R.color.colorGreen9;

            helper.setText(R.id.tv_date_and_reason,
                    "上课时间：" + item.getCourseStartTime() + "\n签课时间：" + item.getBizTime());

            // Cleared for type 1 so a recycled row that last showed a refund entry drops its user
            // refund text.
            helper.setText(R.id.tv_user_refund_amount, "");
            helper.setText(R.id.tv_amount, "签课入账" + item.getSignAmount());
        } else {
            btn.setText("退课");
            color = R.color.colorOrange6;
            helper.setText(R.id.tv_date_and_reason,
                    "退课时间：" + item.getBizTime() + "\n退课原因：" + item.getRefundReason());
            helper.setText(R.id.tv_user_refund_amount, "用户退款" + item.getRefundAmount());
            helper.setText(R.id.tv_amount, "优惠退还" + item.getRecoveryAmount());
        }

        // Corner radius and stroke width are given in dp and converted to pixels for the current
        // screen density.
        btn.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setStrokeColor(mContext.getResources().getColor(color))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .build());
        btn.setTextColor(mContext.getResources().getColor(color));

        // Appending "" passes the number as text, so it can never be taken as a string resource
        // id.
        helper.setText(R.id.tv_num, item.getNumber() + "");
    }
}
